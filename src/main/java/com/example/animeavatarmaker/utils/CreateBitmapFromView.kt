/*
 * Renders views into ARGB_8888 bitmaps by drawing them onto a Canvas. It keeps one quarter-scale
 * snapshot in bitmapWithFilter, which BlurHelper reads as its blur source. Call
 * updateBitmapWithFilter before a blur if that blur should use a fresh snapshot.
 */
package com.example.animeavatarmaker.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.example.animeavatarmaker.MainActivity
import com.example.animeavatarmaker.R

object CreateBitmapFromView {

    /**
     * This shared snapshot is null until the first update and is replaced on every later update.
     */
    var bitmapWithFilter: Bitmap? = null

    fun createAvatarScreenshot(view: View): Bitmap {

        // Bitmap.createBitmap throws on a zero dimension, so a view that has not been laid out yet
        // gets a 1x1 bitmap instead.
        val bitmap = if (view.width > 0 && view.height > 0) {
            Bitmap.createBitmap(
                view.width,
                view.height,
                Bitmap.Config.ARGB_8888
            )
        } else {
            Bitmap.createBitmap(
                1,
                1,
                Bitmap.Config.ARGB_8888
            )
        }
        val canvas = Canvas(bitmap)
        view.draw(canvas)

        return bitmap
    }

    fun updateBitmapWithFilter(view: View) {
        bitmapWithFilter = createBgBitmapForDialog(view)
    }

    fun createBgBitmapForDialog(view: View): Bitmap {

        val bitmap = Bitmap.createBitmap(
            view.width, view.height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        view.draw(canvas)

        // Integer division reduces a 1080x1920 view to 270x480, with no filtering. Both sides of
        // the view must be at least 4 pixels, because a zero scaled size throws.
        return Bitmap.createScaledBitmap(bitmap, view.width / 4, view.height / 4, false)
    }

    fun getViewForDialogBlurBitmap(activity: MainActivity?, fragmentRoot: View): View {
        // Falls back to the fragment root when the activity is null or has no mainActivityRoot
        // view.
        return if (activity?.findViewById<ConstraintLayout>(R.id.mainActivityRoot) != null) {
            activity.findViewById(R.id.mainActivityRoot)
        } else {
            fragmentRoot
        }
    }
}
