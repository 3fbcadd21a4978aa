/*
 * Uses reflection to count the R.drawable fields whose names start with the given prefix.
 */
package com.example.helpers

object CountResHelper {

    fun getCountResFromPrefix(prefix: String): Int {
        var count = 0
        val fields = R.drawable::class.java.fields
        for (field in fields) {
            if (field.name.startsWith(prefix)) {
                count++
            }
        }
        return count
    }
}
