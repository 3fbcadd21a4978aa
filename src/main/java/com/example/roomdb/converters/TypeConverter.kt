/*
 * Lets Room store ArrayList<String> columns as JSON text through Gson, and Date columns as
 * epoch-millisecond Long values; each pair converts in opposite directions.
 */
package com.example.roomdb.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.ArrayList
import java.util.Date

class TypeConverter {
    @TypeConverter
    fun fromString(value: String): ArrayList<String> {
        // TypeToken keeps the generic element type, which a plain class literal would erase.
        val listType = object : TypeToken<ArrayList<String>>() {}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun fromArrayList(list: ArrayList<String>): String {
        return Gson().toJson(list)
    }


    @TypeConverter
    fun fromTimestamp(value: Long): Date = Date(value)

    @TypeConverter
    fun dateToTimestamp(date: Date): Long = date.time
}
