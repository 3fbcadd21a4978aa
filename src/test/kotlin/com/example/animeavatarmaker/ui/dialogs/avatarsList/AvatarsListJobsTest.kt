/*
 * Drives the saved-avatars list end to end: an avatar is made and saved from Finish, reopened from
 * its tile, edited and saved again, then deleted, and the last "+" tile starts a fresh avatar.
 * Each step reads the current screen and the stored rows through the shared UI helpers. The test
 * waits on the count of compose clickables because the list redraws after saves and deletes, and
 * it picks tiles by their index in that list.
 */
package com.example.animeavatarmaker.ui.dialogs.avatarsList

import android.app.AlertDialog
import android.view.View
import com.example.animeavatarmaker.R
import com.example.animeavatarmaker.currentScreen
import com.example.animeavatarmaker.ui.launch
import com.example.animeavatarmaker.ui.avatarRows
import com.example.animeavatarmaker.ui.click
import com.example.animeavatarmaker.ui.composeClickables
import com.example.animeavatarmaker.ui.doneToFinish
import com.example.animeavatarmaker.ui.editor.EditorFragment
import com.example.animeavatarmaker.ui.finish.FinishFragment
import com.example.animeavatarmaker.ui.playToFinish
import com.example.animeavatarmaker.ui.screenView
import com.example.animeavatarmaker.ui.tap
import com.example.animeavatarmaker.ui.waitFor
import com.example.animeavatarmaker.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class AvatarsListJobsTest {

    @Test
    fun listOpensAnAvatarForEditingDeletesItAndStartsANewOne() {
        val activity = launch()
        activity.playToFinish()
        activity.tap(R.id.buttonInAppGallerySave)
        waitFor { activity.currentScreen() is AvatarsListDialog }
        // single() fails unless the first Save made exactly one row, and the uid kept here is
        // checked against the editor's argument and the row set later.
        val uid = activity.avatarRows().keys.single()
        // "+", the avatar's tile and its delete button
        waitFor { composeClickables(activity.screenView()).size == 3 }
        var tiles = composeClickables(activity.screenView())

        // an opened avatar: Finish without the save button; Edit hands the editor this avatar
        tiles[1].click()
        // Index 1 is the avatar's own tile, because index 0 is the "+" tile.
        assertTrue(activity.currentScreen() is FinishFragment)
        assertFalse(activity.findViewById<View>(R.id.layoutButtonDescDone).isShown)
        activity.tap(R.id.buttonEdit)
        val editor = activity.currentScreen() as EditorFragment
        // The editor receives the row's uid under avatarUIDKey, and that uid is what lets the next
        // save land on this row.
        assertEquals(uid, editor.requireArguments().getInt(activity.getString(R.string.avatarUIDKey)))

        // saved again from the editor: the same row is updated
        activity.doneToFinish()
        activity.tap(R.id.buttonInAppGallerySave)
        waitFor { activity.currentScreen() is AvatarsListDialog }
        // Equality with a one-element set shows the second save kept the uid and added no second
        // row.
        assertEquals(setOf(uid), activity.avatarRows().keys)
        // getValue throws if the uid is gone, and the stored path must point to a non-empty file,
        // so the image was written again.
        assertTrue(java.io.File(activity.avatarRows().getValue(uid)).length() > 0)

        waitFor { composeClickables(activity.screenView()).size == 3 }
        tiles = composeClickables(activity.screenView())
        // Index 2 is the delete button, which opens a confirmation dialog before anything is
        // removed.
        tiles[2].click()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Both conditions are awaited together because the row removal and the recomposition can
        // finish at different times, and afterwards only the "+" tile is left.
        waitFor { activity.avatarRows().isEmpty() && composeClickables(activity.screenView()).size == 1 }

        composeClickables(activity.screenView()).single().click()
        val newOne = activity.currentScreen() as EditorFragment
        // The "+" tile opens the editor with the new-avatar flag set to true.
        assertTrue(newOne.requireArguments().getBoolean(activity.getString(R.string.isAvatarNewBundleKey)))
    }
}
