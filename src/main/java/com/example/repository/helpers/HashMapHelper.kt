/*
 * Converts org.json trees into plain Kotlin collections. toMap and toList call each other
 * recursively, so nested objects become HashMaps and nested arrays become Lists at every depth.
 */
package com.example.repository.helpers

import java.util.ArrayList
import java.util.HashMap

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Keys follow the JSONObject's iterator order. If a JSONException is thrown, the loop stops and
 * the entries copied so far are returned.
 */
fun toMap(jsonObject: JSONObject): HashMap<String, Any> {
    val map = HashMap<String, Any>()
    try {
        val keysItr = jsonObject.keys()
        while (keysItr.hasNext()) {
            val key = keysItr.next()
            var value = jsonObject.get(key)
            if (value is JSONArray) {
                value = toList(value)
            } else if (value is JSONObject) {
                value = toMap(value)
            }
            map[key] = value
        }
    } catch (ignore: JSONException) {
        // not going to happen
    }
    return map
}

fun toList(array: JSONArray): List<Any> {
    val list: MutableList<Any> = ArrayList()
    try {
        // Indexes are read in order, so the list keeps the array's element order.
        for (i in 0 until array.length()) {
            var value = array.get(i)
            if (value is JSONArray) {
                value = toList(value)
            } else if (value is JSONObject) {
                value = toMap(value)
            }
            list.add(value)
        }
    } catch (ignore: JSONException) {
        // not going to happen
    }
    return list
}
