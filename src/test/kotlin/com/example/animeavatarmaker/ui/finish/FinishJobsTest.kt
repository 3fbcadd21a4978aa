/*
 * Checks the Finish screen. The first test compares the head's relative size and position in the
 * frame between the editor and Finish, then saves to the in-app list twice and expects one row
 * whose PNG lies under filesDir. The second denies the legacy storage permissions and checks the
 * Share and Save to device paths. Share must send a chooser with a content URI under the app's
 * authority, pointing to a file in cacheDir. Save to device must insert a PNG row into MediaStore
 * under DCIM, write bytes to it and report success, all without asking for any permission.
 */
package com.example.animeavatarmaker.ui.finish

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import com.example.animeavatarmaker.MainActivity
import com.example.animeavatarmaker.R
import com.example.animeavatarmaker.currentScreen
import com.example.animeavatarmaker.ui.launch
import com.example.animeavatarmaker.ui.avatarRows
import com.example.animeavatarmaker.ui.dialogs.avatarsList.AvatarsListDialog
import com.example.animeavatarmaker.ui.editor.EditorFragment
import com.example.animeavatarmaker.ui.doneToFinish
import com.example.animeavatarmaker.ui.playToFinish
import com.example.animeavatarmaker.ui.tap
import com.example.animeavatarmaker.ui.waitFor
import com.example.animeavatarmaker.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
class FinishJobsTest {

    /** Head width and left edge against the frame width. */
    private fun headInFrame(frame: View, head: View) =
        listOf(head.width.toFloat() / frame.width, (head.x - frame.paddingLeft) / frame.width)

    @Test
    fun finishDrawsLikeTheEditorAndSaveStoresTheAvatarOnce() {
        val activity = launch()
        activity.tap(R.id.buttonOpenEditor)
        assertTrue(activity.currentScreen() is EditorFragment)
        val inEditor = headInFrame(activity.findViewById(R.id.avatarFrameContentHolder), activity.findViewById(R.id.avatarHeadImage))

        val avatar = activity.doneToFinish().binding.customAvatarView!!
        // The comparison waits until the outfit and hair layers are drawn on Finish.
        waitFor { avatar.avatarOutfitImage.drawable != null && avatar.avatarHairFrontImage.drawable != null }
        headInFrame(avatar.avatarFrameContentHolder, avatar.avatarHeadImage).zip(inEditor)
            .forEach { (finish, editor) -> assertTrue("$finish vs $editor", abs(finish - editor) < 0.02f) }

        activity.tap(R.id.buttonInAppGallerySave)
        waitFor { activity.currentScreen() is AvatarsListDialog }
        // single() fails unless exactly one row exists, and its value is the path of the saved
        // PNG.
        val (uid, png) = activity.avatarRows().entries.single()
        assertTrue(File(png).length() > 0 && png.startsWith(activity.filesDir.path))

        // back on Finish, a second Save updates the same row
        activity.tap(R.id.buttonCloseDialog)
        activity.tap(R.id.buttonInAppGallerySave)
        waitFor { activity.currentScreen() is AvatarsListDialog }
        assertEquals(setOf(uid), activity.avatarRows().keys)
    }

    /**
     * Collects the visible texts of the latest alert dialog's window, where the save result is
     * reported.
     */
    private fun MainActivity.dialogTexts() = visibleTexts(ShadowAlertDialog.getLatestAlertDialog().window!!.decorView)

    @Test
    fun shareAndSaveToDeviceNeedNoLegacyStoragePermission() {
        val activity = launch()
        activity.playToFinish()
        // Android 13 and later never grant the legacy storage permissions; share and save need none
        shadowOf(activity.application).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

        activity.tap(R.id.buttonShareRectangle)
        // Share starts the chooser for a result, with the send intent in its EXTRA_INTENT and the
        // image in EXTRA_STREAM.
        val chooser = shadowOf(activity).nextStartedActivityForResult.intent
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val image = share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals(listOf(Intent.ACTION_CHOOSER, Intent.ACTION_SEND), listOf(chooser.action, share.action))
        // The URI's authority is the package name, and its last path segment names a non-empty
        // file in cacheDir.
        assertEquals(activity.packageName, image.authority)
        assertTrue(File(activity.cacheDir, image.lastPathSegment!!).length() > 0)

        // the device's media store takes the image written to the row it gives, in the app's folder
        val written = java.io.ByteArrayOutputStream()
        // Fixing the next insert id at 1 lets the test register a stream for the exact URI the
        // insert will return, so the written bytes land in written.
        shadowOf(activity.contentResolver).setNextDatabaseIdForInserts(1)
        shadowOf(activity.contentResolver).registerOutputStream(android.content.ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), written)
        activity.tap(R.id.buttonInDeviceGallerySave)
        assertTrue(written.size() > 0)
        // single() also shows that Save inserted exactly one row.
        val insert = shadowOf(activity.contentResolver).insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.uri)
        assertEquals("image/png", insert.contentValues.getAsString(MediaStore.MediaColumns.MIME_TYPE))
        assertEquals("DCIM/" + activity.getString(R.string.app_name), insert.contentValues.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
        assertEquals(activity.getString(R.string.success), activity.dialogTexts().first())
        // Null here means the flow never requested any permission.
        assertNull(shadowOf(activity).lastRequestedPermission)
    }
}
