/*
 * Holds the four navigation arguments for the premium shop item dialog and converts them to and
 * from a Bundle or a SavedStateHandle. Both reading methods fall back to false, "", 0 and "" when
 * a key is absent, which matches the constructor defaults. They throw IllegalArgumentException
 * when a key is present but holds null. The writers and readers use the same key strings, so
 * writing an instance and reading it back gives an equal data class value.
 */
package com.example.animeavatarmaker.ui.dialogs.premiumShopItem

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PremiumShopItemDialogArgs(
    val isItemOrAvatar: Boolean = false,
    val itemResName: String = "",
    val skinColorValue: Int = 0,
    val avatarScreenShotPath: String = ""
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        // Each field is stored under a key equal to its property name, and fromBundle reads
        // exactly these keys, so renaming a key on only one side makes the other side silently
        // fall back to its default.
        val result = Bundle()
        result.putBoolean("isItemOrAvatar", this.isItemOrAvatar)
        result.putString("itemResName", this.itemResName)
        result.putInt("skinColorValue", this.skinColorValue)
        result.putString("avatarScreenShotPath", this.avatarScreenShotPath)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        // Uses the same keys as toBundle, stored in a fresh handle that fromSavedStateHandle reads
        // back.
        val result = SavedStateHandle()
        result.set("isItemOrAvatar", this.isItemOrAvatar)
        result.set("itemResName", this.itemResName)
        result.set("skinColorValue", this.skinColorValue)
        result.set("avatarScreenShotPath", this.avatarScreenShotPath)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PremiumShopItemDialogArgs {
            // The bundle's class loader is set before any value is read, so later unparcelling
            // uses this class's loader.
            bundle.classLoader = PremiumShopItemDialogArgs::class.java.classLoader
            val __isItemOrAvatar : Boolean
            // An absent key yields false; getBoolean returns a primitive, so this branch needs no
            // null check.
            if (bundle.containsKey("isItemOrAvatar")) {
                __isItemOrAvatar = bundle.getBoolean("isItemOrAvatar")
            } else {
                __isItemOrAvatar = false
            }
            val __itemResName : String?
            if (bundle.containsKey("itemResName")) {
                __itemResName = bundle.getString("itemResName")
                // containsKey is true even when null was stored, for example after
                // putString("itemResName", null), and that case is rejected instead of being
                // defaulted to "".
                if (__itemResName == null) {
                    throw IllegalArgumentException("Argument \"itemResName\" is marked as non-null but was passed a null value.")
                }
            } else {
                __itemResName = ""
            }
            val __skinColorValue : Int
            if (bundle.containsKey("skinColorValue")) {
                // getInt returns a primitive, so only absence is handled, and it maps to 0.
                __skinColorValue = bundle.getInt("skinColorValue")
            } else {
                __skinColorValue = 0
            }
            val __avatarScreenShotPath : String?
            if (bundle.containsKey("avatarScreenShotPath")) {
                __avatarScreenShotPath = bundle.getString("avatarScreenShotPath")
                if (__avatarScreenShotPath == null) {
                    throw IllegalArgumentException("Argument \"avatarScreenShotPath\" is marked as non-null but was passed a null value.")
                }
            } else {
                __avatarScreenShotPath = ""
            }
            return PremiumShopItemDialogArgs(__isItemOrAvatar, __itemResName, __skinColorValue,
                    __avatarScreenShotPath)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PremiumShopItemDialogArgs {
            val __isItemOrAvatar : Boolean?
            if (savedStateHandle.contains("isItemOrAvatar")) {
                // Unlike the Bundle path, the handle returns a nullable boxed value, so a stored
                // null is rejected even for this boolean.
                __isItemOrAvatar = savedStateHandle["isItemOrAvatar"]
                if (__isItemOrAvatar == null) {
                    throw IllegalArgumentException("Argument \"isItemOrAvatar\" of type boolean does not support null values")
                }
            } else {
                __isItemOrAvatar = false
            }
            val __itemResName : String?
            if (savedStateHandle.contains("itemResName")) {
                __itemResName = savedStateHandle["itemResName"]
                if (__itemResName == null) {
                    throw IllegalArgumentException("Argument \"itemResName\" is marked as non-null but was passed a null value")
                }
            } else {
                __itemResName = ""
            }
            val __skinColorValue : Int?
            if (savedStateHandle.contains("skinColorValue")) {
                // An explicitly stored null throws here, while a missing key gives 0.
                __skinColorValue = savedStateHandle["skinColorValue"]
                if (__skinColorValue == null) {
                    throw IllegalArgumentException("Argument \"skinColorValue\" of type integer does not support null values")
                }
            } else {
                __skinColorValue = 0
            }
            val __avatarScreenShotPath : String?
            if (savedStateHandle.contains("avatarScreenShotPath")) {
                __avatarScreenShotPath = savedStateHandle["avatarScreenShotPath"]
                if (__avatarScreenShotPath == null) {
                    throw IllegalArgumentException("Argument \"avatarScreenShotPath\" is marked as non-null but was passed a null value")
                }
            } else {
                __avatarScreenShotPath = ""
            }
            return PremiumShopItemDialogArgs(__isItemOrAvatar, __itemResName, __skinColorValue,
                    __avatarScreenShotPath)
        }
    }
}
