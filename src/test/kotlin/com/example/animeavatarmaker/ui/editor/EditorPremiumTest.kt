/*
 * Covers the editor's item gallery and its locked items through the steps in EditorSteps. The
 * gallery tests open ItemGalleryDialog as a child fragment and read its two-column grid. They
 * check that a pick is drawn once the gallery closes, that an ad row appears only when StandIn
 * fills ads, and that a tap after a sex-chip refresh selects nothing. The locked-item tests check
 * that a locked cell shows the unavailable alert without ads, and that it unlocks and draws only
 * after a rewarded video and a pause-resume cycle.
 */
package com.example.animeavatarmaker.ui.editor

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.animeavatarmaker.R
import com.example.animeavatarmaker.ui.dialogs.itemsGallery.ItemGalleryDialog
import com.google.android.gms.ads.StandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog

/** Jobs 6-7 of the editor: the item gallery and locked items. */
@RunWith(RobolectricTestRunner::class)
class EditorPremiumTest {

    @After fun noFill() = StandIn.noFill()

    /**
     * Clicks the gallery button and lets 800 ms pass, then fails unless exactly one gallery sits
     * among the editor's child fragments.
     */
    private fun EditorFragment.openGallery(): ItemGalleryDialog {
        binding.buttonOpenItemGallery.performClick()
        settle(800)
        return childFragmentManager.fragments.filterIsInstance<ItemGalleryDialog>().single()
    }

    private fun ItemGalleryDialog.grid() = requireView().findViewById<RecyclerView>(R.id.recyclerViewItems)
    /**
     * View type 0 marks a native ad row: with four outfits and a filled ad the grid holds 5 rows,
     * one of them of type 0.
     */
    private fun RecyclerView.nativeRows() = (0 until adapter!!.itemCount).count { adapter!!.getItemViewType(it) == 0 }

    @Test
    fun galleryShowsTheCategoryInAGridAndAppliesThePickOnClose() {
        val (_, editor) = openEditor()
        editor.tapCategory(4) // wings, picked in the gallery, drawn once it closes
        var grid = editor.openGallery().grid()
        assertEquals(2, (grid.layoutManager as GridLayoutManager).spanCount)
        tapRow(grid, 0)
        // The pick closes the gallery, and only after that is the wings layer drawn.
        assertTrue(editor.childFragmentManager.fragments.none { it is ItemGalleryDialog })
        assertNotNull(editor.binding.customAvatarView.avatarWingsImage.drawable)

        editor.tapCategory(0) // outfits: four items, an ad row only when ads fill
        StandIn.fillAds()
        grid = editor.openGallery().grid()
        assertEquals(listOf(5, 1), listOf(grid.adapter!!.itemCount, grid.nativeRows()))
        tapRow(grid, 1) // the male outfit
        assertEquals(3, editor.viewModel.avatarDataObject.outfitItem.selectedItemId)

        // a tap that lands as a sex chip refreshes the grid reaches no item, and the gallery stays
        val gallery = editor.openGallery()
        gallery.requireView().findViewById<View>(R.id.buttonFemale).performClick()
        // The first child is clicked right after the chip, before the grid settles, and that is
        // the tap that must select nothing.
        gallery.grid().getChildAt(0).performClick()
        settle(300)
        assertTrue(gallery.isAdded)
        // The outfit is still 3, the pick made before the chip was tapped.
        assertEquals(3, editor.viewModel.avatarDataObject.outfitItem.selectedItemId)
    }

    @Test
    fun lockedItemUnlocksOnlyWithARewardedVideo() {
        val (app, editor) = openEditor()
        val hair = editor.binding.customAvatarView.avatarHairFrontImage
        editor.tapCategory(2)
        val drawn = hair.drawable
        editor.tapItem(1) // hair 2 is locked; no ad fills
        val alert = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(alert.isShowing)
        // Without a fill, the tap shows the reward_video_unavailable message instead of a video.
        assertEquals(editor.getString(R.string.reward_video_unavailable), org.robolectric.Shadows.shadowOf(alert).message.toString())
        alert.dismiss()
        // The selection stays on hair 1, the lock badge stays on cell 1, and the very same
        // drawable object is kept, so nothing was redrawn.
        assertEquals(1, editor.viewModel.avatarDataObject.hairItem.selectedItemId)
        assertTrue(editor.lockShown(1))
        assertTrue(drawn === hair.drawable)

        StandIn.fillAds(reward = true)
        editor.tapItem(1) // starts a load that now fills
        ShadowAlertDialog.getLatestAlertDialog()?.dismiss()
        // The second tap on cell 1, made once the load has filled, is the one that plays the
        // video.
        editor.binding.recyclerViewItems.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        StandIn.noFill() // the video plays and rewards; the load that follows it finds no ad
        settle(500)
        app.pause().resume() // the full-screen ad covered the app while it played, as on a device
        settle(1000)
        // Only after the resume does the reward apply: hair 2 is selected, its lock badge is
        // hidden and a new drawable replaces the old one.
        assertEquals(2, editor.viewModel.avatarDataObject.hairItem.selectedItemId)
        assertFalse(editor.lockShown(1))
        assertFalse(drawn === hair.drawable)
    }

    @Test
    fun aPremiumFirstItemLeavesTheRemoveEntryFreeAndUnlocksAsItself() {
        val (app, editor) = openEditor()
        val wings = editor.viewModel.avatarDataObject.wingsItem
        val drawn = editor.binding.customAvatarView.avatarWingsImage
        // a catalogue that lists the premium wing first: the remove entry, wing 2 (locked), wing 1
        wings.itemListOriginal.reverse()
        wings.itemListFiltered.reverse()
        editor.tapCategory(4)
        // Cell 2 now holds the free wing 1, so it draws. Cell 0 is still the remove entry and
        // clears the wings with id 0, whatever order the catalogue lists.
        editor.tapItem(2)
        assertNotNull(drawn.drawable)
        editor.tapItem(0)
        assertEquals(0, wings.selectedItemId)
        assertNull(drawn.drawable)

        StandIn.fillAds(reward = true)
        editor.tapItem(1) // starts a load that now fills
        ShadowAlertDialog.getLatestAlertDialog()?.dismiss()
        editor.binding.recyclerViewItems.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        StandIn.noFill()
        settle(500)
        app.pause().resume()
        settle(1000)
        // The reward selects wing 2 by its own id, not by the cell it now occupies.
        assertEquals(2, wings.selectedItemId)
        assertNotNull(drawn.drawable)
        assertFalse(editor.lockShown(1))
    }
}
