package com.example.animeavatarmaker.utils

import android.text.SpannableStringBuilder

object StringUtilHelper {

    // Each "##" in the text is replaced by the value; single '#' characters are dropped.
    fun createStringFromResAndInsertValue(textFromRes: String, values: String): SpannableStringBuilder {
        var newStr = ""
        var charContainer = ""
        textFromRes.forEach { char ->
            if(char.toString() == "#") {
                if(charContainer == "#") newStr += values
            } else newStr += char
            charContainer = char.toString()
        }
        return SpannableStringBuilder(newStr)
    }


}
