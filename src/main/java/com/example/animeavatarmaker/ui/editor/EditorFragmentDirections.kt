/*
 * Builds the NavDirections that the editor screen passes to the Navigation component. Each
 * companion function returns an object that pairs an action id from R with an argument Bundle.
 * Actions with no arguments use ActionOnlyNavDirections. The color picker and premium item actions
 * use private data classes whose getArguments writes each property under a fixed string key, and
 * the receiving destinations must read those same keys.
 */
package com.example.animeavatarmaker.ui.editor

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.example.animeavatarmaker.R

/**
 * The private constructor leaves the companion functions as the only entry point.
 */
class EditorFragmentDirections private constructor() {
  companion object {
    fun actionEditorToFinishFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_Editor_to_FinishFragment)

    fun actionEditorToFinishFragmentWithPopUp(): NavDirections =
        ActionOnlyNavDirections(R.id.action_Editor_to_FinishFragment_with_popUp)

    fun actionEditorToHome(): NavDirections = ActionOnlyNavDirections(R.id.action_Editor_to_Home)

    /**
     * These defaults match the data class defaults, so a call with no arguments gives a Bundle
     * with colorValue 0 and predefinedColorPosition -1.
     */
    fun actionEditorToColorPickerDialogFragment(colorValue: Int = 0, predefinedColorPosition: Int =
        -1): NavDirections = ActionEditorToColorPickerDialogFragment(colorValue,
        predefinedColorPosition)

    fun actionEditorFragmentToPremiumItemDialog(isItemOrAvatar: Boolean = false,
        itemResName: String = "", skinColorValue: Int = 0, avatarScreenShotPath: String = ""):
        NavDirections = ActionEditorFragmentToPremiumItemDialog(isItemOrAvatar, itemResName,
        skinColorValue, avatarScreenShotPath)
  }

  /**
   * As a data class, two instances built with equal arguments compare equal.
   */
  private data class ActionEditorToColorPickerDialogFragment(
    public val colorValue: Int = 0,
    public val predefinedColorPosition: Int = -1,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_Editor_to_ColorPickerDialogFragment

    @SuppressLint("RestrictedApi")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("colorValue", this.colorValue)
        result.putInt("predefinedColorPosition", this.predefinedColorPosition)
        return result
      }
  }

  private data class ActionEditorFragmentToPremiumItemDialog(
    public val isItemOrAvatar: Boolean = false,
    public val itemResName: String = "",
    public val skinColorValue: Int = 0,
    public val avatarScreenShotPath: String = "",
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_editorFragment_to_premiumItemDialog

    @SuppressLint("RestrictedApi")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("isItemOrAvatar", this.isItemOrAvatar)
        result.putString("itemResName", this.itemResName)
        result.putInt("skinColorValue", this.skinColorValue)
        result.putString("avatarScreenShotPath", this.avatarScreenShotPath)
        return result
      }
  }
}
