/*
 * Blurs a background bitmap into an ImageView using BlurKit and shows the result with Glide. The
 * source is the shared snapshot in CreateBitmapFromView.bitmapWithFilter when it has been set, and
 * the app_bg drawable otherwise. afterMeasuredBlurBg waits until the container has been laid out
 * before doing the full-image blur once. blurViewFromBitmapOrColor blurs only the bottom strip of
 * the same source.
 */
package com.example.animeavatarmaker.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.util.Log
import android.view.ViewTreeObserver
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.example.animeavatarmaker.R

import io.alterac.blurkit.BlurKit

object BlurHelper {

    fun afterMeasuredBlurBg(
        content: ConstraintLayout,
        resources: Resources,
        context: Context,
        blurView: ImageView
    ) {
        content.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                Log.v(
                    "AnimeFinish",
                    "h1 = " + content.measuredHeight + " ; w1 = " + content.measuredWidth
                )
                // Layout passes that report a zero size are ignored, so the listener stays
                // registered until both sides are positive. Removing it before blurring stops
                // later layout passes from blurring again.
                if (content.measuredWidth > 0 && content.measuredHeight > 0) {
                    content.viewTreeObserver
                        .removeOnGlobalLayoutListener(this)
                    blurView(resources, context, blurView)
                }
            }
        })
    }

    private fun blurView(resources: Resources, context: Context, blurView: ImageView) {
        // The shared snapshot is used whenever it is non-null; the drawable is decoded only as a
        // fallback.
        val headerBitmap = CreateBitmapFromView.bitmapWithFilter ?: BitmapFactory.decodeResource(
            resources,
            R.drawable.app_bg
        )

        try {
            // BlurKit finishes the blur before Glide is called, so an exception thrown by BlurKit
            // is also caught below.
            Glide.with(context)
                .load(BlurKit.getInstance().blur(headerBitmap, 25))
                .into(blurView);
        } catch (e: Exception) {
            // A failed blur leaves the view unchanged
        }
    }

    fun blurViewFromBitmapOrColor(
        resources: Resources,
        context: Context,
        blurView: ImageView,
        bitmap: Bitmap?
    ) {
        val headerBitmap = CreateBitmapFromView.bitmapWithFilter ?: BitmapFactory.decodeResource(
            resources,
            R.drawable.app_bg
        )

        // Keeps the bottom 15 percent of the source. For a 1000-pixel-tall source the strip starts
        // at row 850 and is 150 rows high. Both values are truncated, so a height of 1001 still
        // gives 850 and 150, and the last row is left out.
        val croppedBitmap = Bitmap.createBitmap(
            headerBitmap,
            0,
            (headerBitmap.height * .85f).toInt(),
            headerBitmap.width,
            (headerBitmap.height * .15f).toInt()
        )

        try {
            Glide.with(context)
                .load(BlurKit.getInstance().blur(croppedBitmap, 25))
                .into(blurView);
        } catch (e: Exception) {
            // Unlike blurView, this method logs the failure instead of dropping it silently.
            e.printStackTrace()
        }
    }

    private fun cropBitmap(blurView: ImageView, color: Int): Bitmap {
        val croppedBitmap = Bitmap.createBitmap(
            blurView.width,
            blurView.height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(croppedBitmap)
        canvas.drawColor(color)

        return croppedBitmap
    }
}
