/*
 * Room database whose only table is AvatarEntity; ArrayList and Date columns are stored through
 * TypeConverter.
 */
package com.example.roomdb

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.example.roomdb.converters.TypeConverter
import com.example.roomdb.dao.AvatarDAO
import com.example.roomdb.entities.AvatarEntity

@TypeConverters(TypeConverter::class)
@Database(entities = [AvatarEntity::class], version = 4, autoMigrations = [AutoMigration(from = 3, to = 4)])
abstract class ApplicationDatabase: RoomDatabase() {
    abstract fun getAnimeAvatarDao(): AvatarDAO
}
