/*
 * Builds the navigation requests that leave the home screen. Each companion function returns a
 * NavDirections pairing a generated action id with an argument Bundle. Four destinations need only
 * the id and use ActionOnlyNavDirections, while the premium shop item dialog uses a private data
 * class that carries four typed arguments.
 */
package com.example.animeavatarmaker.ui.home

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.example.animeavatarmaker.R

class HomeFragmentDirections private constructor() {
  /**
   * Kept private behind the NavDirections interface, so callers can only build it through the
   * companion function. Being a data class, two instances with equal arguments compare equal.
   */
  private data class ActionHomeFragmentToPremiumShopItemDialog(
    public val isItemOrAvatar: Boolean = false,
    public val itemResName: String = "",
    public val skinColorValue: Int = 0,
    public val avatarScreenShotPath: String = "",
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_homeFragment_to_premiumShopItemDialog

    @SuppressLint("RestrictedApi")
    public override fun getArguments(): Bundle {
        // A fresh Bundle is made on each call and all four keys are always written, even at their
        // defaults, so a call with no arguments yields false, "", 0 and "".
        val result = Bundle()
        result.putBoolean("isItemOrAvatar", this.isItemOrAvatar)
        result.putString("itemResName", this.itemResName)
        result.putInt("skinColorValue", this.skinColorValue)
        result.putString("avatarScreenShotPath", this.avatarScreenShotPath)
        return result
      }
  }

  public companion object {
    public fun actionHomeFragmentToEditorFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_editorFragment)

    public fun actionHomeFragmentToSettingsDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_settingsDialog)

    public fun actionHomeFragmentToPremiumShopDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_premiumShopDialog)

    public fun actionHomeFragmentToPremiumShopItemDialog(
      isItemOrAvatar: Boolean = false,
      itemResName: String = "",
      skinColorValue: Int = 0,
      avatarScreenShotPath: String = ""
    ): NavDirections = ActionHomeFragmentToPremiumShopItemDialog(
      isItemOrAvatar,
      itemResName,
      skinColorValue,
      avatarScreenShotPath
      )

    public fun actionHomeFragmentToAvatarListDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_avatarListDialog)
  }
}
