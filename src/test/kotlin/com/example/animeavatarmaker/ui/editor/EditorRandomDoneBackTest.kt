/*
 * Exercises the editor's random button, Done and Back. The random test pushes a remote
 * configuration through MainActivityViewModel.cacheData so the counter starts at 1 and random is
 * gated by video. It spends that one spin, checks that the next tap opens RandomAvatarDialog with
 * a countdown and a video button, and checks that four hours of looper time refill the counter.
 * The Done test checks that Finish receives the same avatar and that a premium pick sends Done to
 * PremiumShopItemDialog instead.
 */
package com.example.animeavatarmaker.ui.editor

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.example.animeavatarmaker.MainActivityViewModel
import com.example.animeavatarmaker.R
import com.example.animeavatarmaker.currentScreen
import com.example.animeavatarmaker.idle
import com.example.animeavatarmaker.startApp
import com.example.animeavatarmaker.ui.dialogs.premiumShopItem.PremiumShopItemDialog
import com.example.animeavatarmaker.ui.dialogs.randomAvatar.RandomAvatarDialog
import com.example.animeavatarmaker.ui.finish.FinishFragment
import com.example.animeavatarmaker.ui.home.HomeFragment
import com.example.animeavatarmaker.visibleTexts
import com.example.common.remoteRandomForVideo
import com.example.common.remoteRandomStartNumber
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** Jobs 8-10 of the editor: random, Done, Back. */
@RunWith(RobolectricTestRunner::class)
class EditorRandomDoneBackTest {

    /**
     * Taps random, then waits 2500 ms of real time for background work and 1600 ms of looper time
     * for the spin animation, so new picks are applied before the caller asserts.
     */
    private fun EditorFragment.spin() {
        binding.buttonRandom.performClick()
        settle(2500)
        idle(1600) // the spin ends
    }

    @Test
    fun randomSpendsTheCounterThenOffersTheWaitAndTheVideoAndTheWaitRefills() {
        val app = startApp()
        // the remote configuration gates random by video and starts the counter at 1
        val config = ViewModelProvider(app.get())[MainActivityViewModel::class.java]
        // The empty lambda is the completion callback, and settle lets the new values reach
        // observers before the editor opens.
        config.cacheData(mapOf(remoteRandomForVideo to true, remoteRandomStartNumber to 1)) {}
        settle(500)
        try {
            app.get().findViewById<View>(R.id.buttonOpenEditor).performClick()
            settle(2500)
            val editor = app.get().currentScreen() as EditorFragment
            val badge = editor.binding.textRandomBadge
            // The badge is visible and shows the starting count of 1.
            assertEquals(listOf(View.VISIBLE, "1"), listOf(badge.visibility, badge.text.toString()))
            val hair = editor.binding.customAvatarView.avatarHairFrontImage.drawable
            editor.spin()
            assertEquals("0", badge.text.toString())
            // A different drawable on the front-hair layer shows the spin redrew it.
            assertNotEquals(hair, editor.binding.customAvatarView.avatarHairFrontImage.drawable)
            // the outfit strip marks the new pick only (rows on screen)
            val outfit = editor.viewModel.avatarDataObject.outfitItem
            // Compares the filtered index of the selected outfit with the first four bound rows
            // whose selected indicator is shown, so a single-element match means no earlier pick
            // stays marked.
            assertEquals(listOf(outfit.itemListFiltered.indexOfFirst { it.id == outfit.selectedItemId }), (0 until 4).filter {
                editor.binding.recyclerViewItems.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<View>(R.id.itemSelectedIndicator)?.isShown == true })

            // With the counter at 0, this tap opens the dialog instead of spinning.
            editor.binding.buttonRandom.performClick()
            settle(500)
            idle(1000)
            val dialog = editor.childFragmentManager.fragments.filterIsInstance<RandomAvatarDialog>().single()
            val texts = visibleTexts(dialog.requireView())
            // A countdown showing 03:59: means the four-hour wait has just begun.
            assertTrue(texts.toString(), texts.any { it.contains("03:59:") })
            assertTrue(dialog.requireView().findViewById<View>(R.id.buttonRandomRewardVideo).isShown)
            dialog.requireView().findViewById<View>(R.id.buttonCloseDialog).performClick()
            // Four hours plus two seconds of looper time is just past the end of the wait.
            idle(4L * 3600 * 1000 + 2000) // the wait runs out
            settle(1000)
            // After the wait the badge reads 10, not the configured start of 1.
            assertEquals("10", badge.text.toString())
        } finally {
            // Puts video gating off and the start number at 20 before the test ends, whether it
            // passes or fails.
            config.cacheData(mapOf(remoteRandomForVideo to false, remoteRandomStartNumber to 20)) {}
            settle(300)
        }
    }

    @Test
    fun doneGoesToFinishWithThisAvatarButAsksForTheRewardForLockedItems() {
        val (app, editor) = openEditor()
        editor.binding.doneButton.performClick()
        settle(1500)
        val finish = app.get().currentScreen() as FinishFragment
        // Finish has the editor's avatar data: the same hair id and a drawn hair layer.
        assertEquals(editor.viewModel.avatarDataObject.hairItem.selectedItemId, finish.viewModel.avatarDataObject.hairItem.selectedItemId)
        assertNotNull(finish.binding.customAvatarView!!.avatarHairFrontImage.drawable)

        // Back from Finish leads to an editor, which the test keeps as again.
        finish.requireActivity().onBackPressedDispatcher.onBackPressed()
        settle(1000)
        val again = app.get().currentScreen() as EditorFragment
        // spin until a locked item is picked: Done turns premium
        while (again.viewModel.isSomeOfTheItemsPremiumLiveData.value != true) again.spin()
        again.binding.doneButton.performClick()
        settle(1000)
        // With a premium item picked, Done opens the premium item dialog rather than Finish.
        val premium = app.get().currentScreen() as PremiumShopItemDialog
        premium.requireView().findViewById<View>(R.id.buttonUnlockWithRewardVideo).performClick()
        settle(500)
        // No ad fills in this test, so unlocking shows the unavailable message.
        assertEquals(again.getString(R.string.reward_video_unavailable),
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        ShadowAlertDialog.getLatestAlertDialog().dismiss()
        idle(3000) // the close button fades in
        // Closing the dialog returns to the editor and does not go on to Finish.
        premium.requireView().findViewById<View>(R.id.buttonCloseDialog).performClick()
        settle(1000)
        assertTrue(app.get().currentScreen() is EditorFragment)
    }

    @Test
    fun backLeavesTheNewAvatarForThePreviousScreen() {
        val (app, editor) = openEditor()
        editor.binding.backButton.performClick()
        settle(500)
        assertTrue(app.get().currentScreen() is HomeFragment)
    }
}
