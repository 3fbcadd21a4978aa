/*
 * Carries the colour picker's two navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle, under the keys "colorValue" and "predefinedColorPosition". A missing key falls
 * back to the constructor defaults, 0 and -1, so an empty bundle gives ColorPickerDialogArgs(0,
 * -1).
 */
package com.example.animeavatarmaker.ui.dialogs.colorPicker

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class ColorPickerDialogArgs(
  val colorValue: Int = 0,
  val predefinedColorPosition: Int = -1
) : NavArgs {
  @Suppress("CAST_NULL_TO_NON_NULL_TYPE")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("colorValue", this.colorValue)
    result.putInt("predefinedColorPosition", this.predefinedColorPosition)
    return result
  }

  @Suppress("CAST_NULL_TO_NON_NULL_TYPE")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["colorValue"] = this.colorValue
    result["predefinedColorPosition"] = this.predefinedColorPosition
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ColorPickerDialogArgs {
      // Sets the class loader before reading, so parcelled values in the bundle can be resolved
      // with this app's classes.
      bundle.classLoader = ColorPickerDialogArgs::class.java.classLoader
      val __colorValue : Int
      if (bundle.containsKey("colorValue")) {
        __colorValue = bundle.getInt("colorValue")
      } else {
        __colorValue = 0
      }
      val __predefinedColorPosition : Int
      if (bundle.containsKey("predefinedColorPosition")) {
        __predefinedColorPosition = bundle.getInt("predefinedColorPosition")
      } else {
        __predefinedColorPosition = -1
      }
      return ColorPickerDialogArgs(__colorValue, __predefinedColorPosition)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ColorPickerDialogArgs {
      val __colorValue : Int?
      if (savedStateHandle.contains("colorValue")) {
        __colorValue = savedStateHandle["colorValue"]
        // A key that is present but holds null is rejected, unlike a missing key, which gets the
        // default.
        if (__colorValue == null) {
          throw IllegalArgumentException("Argument \"colorValue\" of type integer does not support null values")
        }
      } else {
        __colorValue = 0
      }
      val __predefinedColorPosition : Int?
      if (savedStateHandle.contains("predefinedColorPosition")) {
        __predefinedColorPosition = savedStateHandle["predefinedColorPosition"]
        if (__predefinedColorPosition == null) {
          throw IllegalArgumentException("Argument \"predefinedColorPosition\" of type integer does not support null values")
        }
      } else {
        __predefinedColorPosition = -1
      }
      return ColorPickerDialogArgs(__colorValue, __predefinedColorPosition)
    }
  }
}
