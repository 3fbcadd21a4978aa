/*
 * Custom view that tints the head bitmap with a skin color. A resize scales the decoded bitmap to
 * the view size and allocates an offscreen result bitmap and canvas. Each draw fills that canvas
 * with the color, multiplies the head over it and copies the result out. setSkinColor logs the new
 * color and redraws, and recyclerBmp frees both bitmaps.
 */
package com.example.helpers.customViews

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.util.Log
import android.view.View
import com.example.helpers.R

class HeadColoredItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var widthView = 0
    private var heightView = 0
    private var paintItemColor = Paint(Paint.ANTI_ALIAS_FLAG)
    private var result: Bitmap? = null
    private lateinit var paintMask: Paint
    private lateinit var newPaint: Paint
    var mask: Bitmap? = null
    private var tempCanvas: Canvas? = null

    init {
        paintItemColor.isAntiAlias = true
        // Under MULTIPLY, white leaves the head bitmap's own colors unchanged until setSkinColor
        // is called, since 255 times Dc over 255 is Dc.
        paintItemColor.color = Color.parseColor("#FFFFFF")

        paintMask = Paint(Paint.ANTI_ALIAS_FLAG)
        paintMask.xfermode = PorterDuffXfermode(PorterDuff.Mode.MULTIPLY)
        paintMask.isAntiAlias = true
        newPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        newPaint.isAntiAlias = true
    }

    fun setSkinColor(skinColor: Int) {
        // Drops the alpha byte for the log, so 0xFFFAE7D0 logs as #FAE7D0.
        val strSkinColor = String.format("#%06X", (0xFFFFFF and skinColor))
        Log.v("SkinColor", "Head c = $strSkinColor")
        paintItemColor.color = skinColor;
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(w, h, oldWidth, oldHeight)
        widthView = w
        heightView = h
        // No bitmap can have a zero side; the view draws nothing until it has a size again.
        if (w == 0 || h == 0) return
        mask = BitmapFactory.decodeResource(context.resources, R.drawable.head)
        if (mask != null) {
            // Rescaled without filtering to the exact view size so the mask matches result pixel
            // for pixel.
            mask = Bitmap.createScaledBitmap(mask!!, widthView, heightView, false)
        }

        result = Bitmap.createBitmap(widthView, heightView, Bitmap.Config.ARGB_8888)
        tempCanvas =  result?.let{ Canvas(it)}
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // With an opaque color, the fill replaces the previous frame's result before the multiply
        // runs.
        tempCanvas?.drawRect(
            0.0f, 0.0f,
            widthView.toFloat(), heightView.toFloat(), paintItemColor
        )

        mask?.let{ tempCanvas?.drawBitmap(it, 0f, 0f, paintMask) }
        result?.let{ canvas.drawBitmap(it, 0f, 0f, newPaint) }
    }

    /**
     * The fields still point at the recycled bitmaps afterwards; only a later onSizeChanged
     * replaces them.
     */
    fun recyclerBmp() {
        mask?.recycle()
        result?.recycle()
    }
}
