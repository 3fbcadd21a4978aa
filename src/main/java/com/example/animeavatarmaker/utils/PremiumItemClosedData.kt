/*
 * Holds two flags and converts them to and from a JSON string with the keys isClosed and
 * isVideoButtonClicked. fromStringToObject is an instance method that ignores the receiver's own
 * values and returns a new object.
 */
package com.example.animeavatarmaker.utils

import org.json.JSONException
import org.json.JSONObject

data class PremiumItemClosedData(var isClosed: Boolean = false, var isVideoButtonClicked: Boolean = false) {

    fun toJsonString(): String {

        var jsonString = ""

        try {
            val jsonObject = JSONObject()

            jsonObject.put("isClosed", isClosed)
            jsonObject.put("isVideoButtonClicked", isVideoButtonClicked)

            jsonString = jsonObject.toString()

        } catch (e: JSONException) {
            // If serialization fails, the caller gets an empty string.
            jsonString = ""
        }

        return jsonString
    }

    fun fromStringToObject(data: String): PremiumItemClosedData {

        lateinit var premiumItemClosedData: PremiumItemClosedData

        try {

            val contentJson = JSONObject(data)

            // getBoolean throws when a key is missing or not a boolean. Any parse failure,
            // including an empty string, gives an object with both flags false.
            val isClosed = contentJson.getBoolean("isClosed")
            val isVideoButtonClicked = contentJson.getBoolean("isVideoButtonClicked")

            premiumItemClosedData = PremiumItemClosedData(isClosed, isVideoButtonClicked)

        } catch (e: JSONException) {

            premiumItemClosedData = PremiumItemClosedData(false, false)
        }

        return premiumItemClosedData
    }
}
