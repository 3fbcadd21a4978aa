/*
 * Turns an avatar view into PNG files and hands them to the user or to the app. Screenshots from
 * CreateBitmapFromView go either to the cache directory for a share chooser or to internal files
 * storage, where the returned path can be kept. Finished bitmaps reach shared storage in one of
 * two ways: a direct file write followed by a media scan, or a MediaStore insert under DCIM and
 * the app name. Both gallery savers report the outcome in the same non-cancelable dialog, and only
 * the success dialog runs the caller's callback.
 */
package com.example.animeavatarmaker.utils

import android.app.AlertDialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.FileProvider
import com.example.animeavatarmaker.R
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object SaveShareImage {

    fun shareToAll(
        path: String,
        context: Context,
        resultLauncher: ActivityResultLauncher<Intent>
    ) {
        val sendIntent = Intent(Intent.ACTION_SEND)
        sendIntent.type = "image/*"
        val fileToShare = File(path)
        // The authority is the package name, so a FileProvider registered with that authority must
        // cover the file's directory; otherwise getUriForFile throws IllegalArgumentException.
        val fileUri = FileProvider.getUriForFile(
            context, context.packageName, fileToShare
        )
        context.grantUriPermission(
            context.packageName,
            fileUri,
            Intent.FLAG_GRANT_READ_URI_PERMISSION
        )
        sendIntent.putExtra(Intent.EXTRA_STREAM, fileUri)
        sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The chooser is started through the launcher, so the result arrives at the caller's
        // registered callback.
        resultLauncher.launch(Intent.createChooser(sendIntent, ""))
    }

    fun createCacheImageForSharing(context: Context, viewForScreenshot: View): String {
        // The millisecond prefix gives each share its own file, so repeated shares do not
        // overwrite one another.
        val cacheDir = File(context.cacheDir, "${System.currentTimeMillis()}_AnimeAvatarShareCache.png")
        FileOutputStream(cacheDir).run {
            val bitmap = CreateBitmapFromView.createAvatarScreenshot(viewForScreenshot)
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, this)
            flush()
            close()
            // The bitmap is recycled after it is written, so it must not be drawn or compressed
            // again.
            bitmap.recycle()
        }
        return cacheDir.absolutePath
    }

    fun saveBelow10(
        path: String,
        bitmap: Bitmap,
        context: Context,
        successSaved: () -> Unit
    ) {
        val dataName = createFileName()
        val dataDirectory = File(path)
        // mkdir creates only the last directory level, and its result is ignored. If the parent is
        // missing, FileOutputStream throws and the error dialog is shown.
        dataDirectory.mkdir()
        val fileDirectory = File(dataDirectory, dataName)
        try {
            val fileOutputStream = FileOutputStream(fileDirectory)
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
            with(fileOutputStream) {
                flush()
                close()
            }
            // The scan makes the new file visible to gallery apps. It runs asynchronously, so the
            // success dialog can appear before the scan finishes.
            MediaScannerConnection.scanFile(
                context, arrayOf(fileDirectory.toString()),
                null
            ) { _, _ -> }
            imageSavedSuccess(context, successSaved)
        } catch (e: Exception) {
            imageSavedError(context)
        }
    }

    fun saveAndroid10AndAbove(bitmap: Bitmap, context: Context, successSaved: () -> Unit) {
        try {
            val dataName = createFileName()
            val resolver = context.contentResolver
            val contentValues = ContentValues()
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, dataName)
            contentValues.put(
                MediaStore.MediaColumns.MIME_TYPE,
                "image/png"
            )
            contentValues.put(
                MediaStore.MediaColumns.RELATIVE_PATH,
                "${Environment.DIRECTORY_DCIM}/${context.getString(R.string.app_name)}"
            )
            // insert returns null when MediaStore refuses the row, and that case leads to the
            // error dialog.
            val imageUri =
                resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            if (imageUri != null) {
                val fos = resolver.openOutputStream(imageUri)
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                // The safe calls are needed because openOutputStream returns a nullable stream.
                with(fos) {
                    this?.flush()
                    this?.close()
                }
                imageSavedSuccess(context, successSaved)
            } else imageSavedError(context)
        } catch (e: Exception) {
            imageSavedError(context)
        }
    }

    fun createCacheImageForRoomDB(
        context: Context,
        viewForScreenshot: View,
        existingPath: String = ""
    ): String {
        // An empty existingPath creates a new millisecond-named file. Otherwise the given name is
        // resolved under filesDir, and that file is rewritten with the new screenshot.
        val file = if (existingPath.isEmpty())
            File(context.filesDir, "IMG_" + System.currentTimeMillis() + ".png")
        else File(context.filesDir, existingPath)
        FileOutputStream(file).run {
            val bitmap = CreateBitmapFromView.createAvatarScreenshot(viewForScreenshot)
            // PNG is lossless, so the quality value of 50 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 50, this)
            flush()
            close()
            bitmap.recycle()
        }
        return file.absolutePath
    }

    private fun imageSavedSuccess(
        context: Context,
        positiveBtnClicked: () -> Unit
    ) {
        val success = context.resources.getString(R.string.success)
        val saveSuccess = context.resources.getString(R.string.image_save_success)
        buildAlertDialog(context, success, saveSuccess, positiveBtnClicked)
    }

    private fun imageSavedError(context: Context) {
        val error = context.resources.getString(R.string.error)
        val saveError = context.resources.getString(R.string.image_save_error)
        // The empty lambda means OK on the error dialog only closes it.
        buildAlertDialog(context, error, saveError) {}
    }

    /**
     * Because the dialog is non-cancelable, only the OK button dismisses it, and the callback runs
     * before the dialog is cancelled.
     */
    private fun buildAlertDialog(
        context: Context, title: String, message: String,
        positiveBtnClicked: () -> Unit
    ) {
        val builder = AlertDialog.Builder(context)
        with(builder) {
            setTitle(title)
            setMessage(message)
            setCancelable(false)
            setPositiveButton(context.resources.getString(R.string.ok)) { dialog, _ ->
                positiveBtnClicked()
                dialog.cancel()
            }
            show()
        }
    }

    /**
     * Gives "IMG__" plus time and date plus ".png", the format both savers write; names have
     * one-second resolution, so two saves in the same second share a name. Locale.US keeps the
     * digits ASCII.
     */
    private fun createFileName(): String {
        val imageName = "IMG_"
        val imgExtension = "png"
        val date =
            SimpleDateFormat("_HHmmss_ddMMyyyy", Locale.US).format(Date())
        return "${imageName}$date.$imgExtension"
    }


}
