package com.example.contentmodule

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode

/**
 * Draws the resource tinted with color, then overlays a color silhouette of it blended with mode.
 */
fun createBitmapWithMode(
    resourceID: Int,
    width: Int,
    height: Int,
    resource: Resources,
    color: Int,
    mode: PorterDuff.Mode
): Bitmap {
    // get bitmap from resources, scaled to the requested size
    val bitmap: Bitmap = BitmapFactory.decodeResource(resource, resourceID).let {
        // Filtering is off, so scaling keeps hard pixel edges.
        Bitmap.createScaledBitmap(it, width, height, false)
    }
    // create an empty bitmap
    val bmOverlay = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val mPaint = Paint().also {
        // add mode property
        it.xfermode = PorterDuffXfermode(mode)
    }
    val colorPaint = Paint().also {
        it.color = color
    }
    // canvas from bmOverlay
    val canvas = Canvas(bmOverlay)
    // draw current bitmap on top of empty bitmap
    canvas.drawBitmap(bitmap, 0f, 0f, colorPaint)
    // draw the colored mask on top using the requested mode
    canvas.drawBitmap(
        createColorMaskBitmap(width, height, color, bitmap),
        0f, 0f, mPaint
    )
    // Recycled only after both draws, since the mask step still reads this bitmap.
    bitmap.recycle()
    return bmOverlay
}

/**
 * Builds a solid color fill cut to the mask's shape.
 */
private fun createColorMaskBitmap(
    width: Int, height: Int, color: Int, maskBitmap: Bitmap,
): Bitmap {
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val paint = Paint().also { it.color = color }
    val maskPaint = Paint()
    // DST_IN keeps the color fill only where the mask is opaque, scaled by the mask's alpha.
    maskPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
    val canvas = Canvas(bitmap)
    canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
    canvas.drawBitmap(maskBitmap, 0f, 0f, maskPaint)
    return bitmap
}
