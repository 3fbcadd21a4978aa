/*
 * Robolectric tests that drive the launched main activity through its home screen. The first
 * checks that the settings, premium and editor buttons each open their screen, that back returns
 * to home after each one, and that back on home finishes the activity. The second saves one avatar
 * through the editor and checks that the home gallery then shows it and opens the avatar list.
 * Each test launches its own activity, so the two share no screen state.
 */
package com.example.animeavatarmaker.ui.home

import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.example.animeavatarmaker.MainActivity
import com.example.animeavatarmaker.R
import com.example.animeavatarmaker.currentScreen
import com.example.animeavatarmaker.ui.launch
import com.example.animeavatarmaker.ui.avatarRows
import com.example.animeavatarmaker.ui.dialogs.avatarsList.AvatarsListDialog
import com.example.animeavatarmaker.ui.dialogs.premiumShop.PremiumShopDialog
import com.example.animeavatarmaker.ui.dialogs.settings.SettingsDialog
import com.example.animeavatarmaker.ui.editor.EditorFragment
import com.example.animeavatarmaker.ui.playToFinish
import com.example.animeavatarmaker.ui.tap
import com.example.animeavatarmaker.ui.waitFor
import com.example.animeavatarmaker.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {

    /**
     * Back goes to the dialog itself rather than to the activity dispatcher, because a shown
     * dialog takes back presses in its own window. The cast throws ClassCastException if the
     * current screen is not a DialogFragment.
     */
    private fun MainActivity.pressBackOnDialog() {
        (currentScreen() as DialogFragment).requireDialog().onBackPressed()
        idle(1500)
    }

    @Test
    fun homeButtonsOpenTheirScreensAndBackLeavesTheApp() {
        val activity = launch()

        activity.tap(R.id.buttonSettings)
        assertTrue(activity.currentScreen() is SettingsDialog)
        activity.pressBackOnDialog()
        assertTrue(activity.currentScreen() is HomeFragment)

        activity.tap(R.id.buttonOpenPremium)
        assertTrue(activity.currentScreen() is PremiumShopDialog)
        activity.pressBackOnDialog()
        assertTrue(activity.currentScreen() is HomeFragment)

        activity.tap(R.id.buttonOpenEditor)
        val editor = activity.currentScreen() as EditorFragment
        // An editor opened from the home button must get the new-avatar flag set to true in its
        // arguments. requireArguments throws if it got none.
        assertTrue(editor.requireArguments().getBoolean(activity.getString(R.string.isAvatarNewBundleKey)))
        activity.tap(R.id.backButton)
        assertTrue(activity.currentScreen() is HomeFragment)

        // Checking isFinishing first shows that the final back press, and no earlier step, ends
        // the activity.
        assertFalse(activity.isFinishing)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aSavedAvatarShowsOnHomeAndOpensTheList() {
        val activity = launch()
        // Before any avatar is saved, the gallery holder must be hidden.
        assertFalse(activity.findViewById<android.view.View>(R.id.avatarGalleryHolder).isShown)

        activity.playToFinish()
        activity.tap(R.id.buttonInAppGallerySave)
        waitFor { activity.currentScreen() is AvatarsListDialog }
        activity.tap(R.id.buttonCloseDialog)
        activity.onBackPressedDispatcher.onBackPressed(); idle(1500)
        activity.tap(R.id.backButton)
        assertTrue(activity.currentScreen() is HomeFragment)

        // Exactly one stored row, so the single save ran once.
        assertEquals(1, activity.avatarRows().size)
        waitFor { activity.findViewById<ImageView>(R.id.lastAvatar).drawable != null }
        assertTrue(activity.findViewById<android.view.View>(R.id.avatarGalleryHolder).isShown)
        activity.tap(R.id.avatarGalleryHolder)
        assertTrue(activity.currentScreen() is AvatarsListDialog)
    }
}
