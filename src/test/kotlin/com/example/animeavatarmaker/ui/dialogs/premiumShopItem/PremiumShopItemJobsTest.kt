/*
 * Follows a locked editor item through the premium item dialog to a rewarded unlock. A cached
 * remote flag turns the dialog on, StandIn is told to fill rewarded ads, and the app is started.
 * The test then taps strip items until one opens the dialog, waits for its preview, unlocks by
 * video and checks the editor's filtered list. The flag and the ad fill are reset after each test
 * so later tests in the same JVM start from defaults.
 */
package com.example.animeavatarmaker.ui.dialogs.premiumShopItem

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.example.animeavatarmaker.R
import com.example.animeavatarmaker.currentScreen
import com.example.animeavatarmaker.idle
import com.example.animeavatarmaker.startApp
import com.example.animeavatarmaker.utils.lastValidClickTime
import com.example.animeavatarmaker.ui.editor.EditorFragment
import com.example.animeavatarmaker.ui.screenView
import com.example.animeavatarmaker.ui.tap
import com.example.animeavatarmaker.ui.waitFor
import com.example.repository.dataStore.PreferencesManager
import com.google.android.gms.ads.StandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PremiumShopItemJobsTest {

    /**
     * Writes the JSON as the cached remote data through PreferencesManager, blocking until done so
     * the app started afterwards reads it.
     */
    private fun remoteEdits(json: String) =
        runBlocking { PreferencesManager(RuntimeEnvironment.getApplication()).updateCacheData(json) }

    /**
     * Runs after every test, passing or failing, so the dialog flag and the ad fill do not carry
     * into the next test.
     */
    @After
    fun reset() {
        remoteEdits("")
        StandIn.noFill()
    }

    @Test
    fun aLockedItemShowsInTheDialogAndUnlockWithVideoHandsTheEditorItsResult() {
        // the remote flag that makes a locked item open this dialog first
        remoteEdits("""{"hasVideoPopupItem":"true"}""")
        StandIn.fillAds(reward = true)
        // Zeroes the shared lastValidClickTime, which earlier tests in this JVM may have set,
        // before any tap.
        lastValidClickTime = 0
        val app = startApp()
        val activity = app.get()
        activity.tap(R.id.buttonOpenEditor)
        val items = activity.findViewById<RecyclerView>(R.id.recyclerViewItems)
        val editor = activity.currentScreen() as EditorFragment
        fun unlocked() = editor.viewModel.avatarItemObjectLiveData.value!!.itemListFiltered.any { it.locked && it.isUnlockedFromRewardVideo }
        // a video left loaded by an earlier test in this JVM may not reward: the user then tries again
        for (attempt in 1..2) {
            // Taps walk the attached rows until one opens the dialog, and each tap gets 1500 ms of
            // looper time for the dialog to appear.
            for (i in 0 until items.childCount) {
                items.getChildAt(i).performClick(); idle(1500)
                if (activity.currentScreen() is PremiumShopItemDialog) break
            }
            assertTrue(activity.currentScreen() is PremiumShopItemDialog)
            val dialog = activity.screenView()
            val item = dialog.findViewById<ImageView>(R.id.itemPreview)
            // Depending on the item, either the image preview gets a drawable or the skin preview
            // is shown, so either one counts as loaded.
            waitFor { item.isShown && item.drawable != null || dialog.findViewById<View>(R.id.itemSkinPreview).isShown }

            activity.tap(R.id.buttonUnlockWithRewardVideo)
            assertTrue(activity.currentScreen() is EditorFragment)
            // Pausing and resuming runs the lifecycle callbacks the app gets when a full-screen
            // ad's screen returns.
            app.pause().resume() // the video's own screen covered the app and closed
            idle(1500)
            // Returns on the first unlock; otherwise the second pass repeats the flow, and the
            // final assert reports the failure.
            if (unlocked()) return
        }
        assertTrue(unlocked())
    }
}
