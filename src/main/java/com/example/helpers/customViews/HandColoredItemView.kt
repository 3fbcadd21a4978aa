/*
 * Custom view that tints the skin_thumb bitmap with a skin color. On resize it decodes the bitmap,
 * scales it to the view size, and creates an offscreen result bitmap with a canvas. Each draw
 * fills that canvas with the color, multiplies the mask over it and copies the result to the
 * screen.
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
import android.view.View
import com.example.helpers.R

class HandColoredItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var widthView = 0
    private var heightView = 0
    private var paintItemColor = Paint()
    private var result: Bitmap? = null
    private var paintMask = Paint()
    private var newPaint = Paint()
    var mask: Bitmap? = null
    private var tempCanvas: Canvas? = null

    init {
        paintItemColor.isAntiAlias = true;

        paintItemColor.color = Color.parseColor("#fae7d0");
    }

    fun setSkinColor(skinColor: Int) {
        paintItemColor.color = skinColor;
        // postInvalidate lets the color be changed from a thread other than the UI thread.
        postInvalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(w, h, oldWidth, oldHeight)
        widthView = w
        heightView = h
        // No bitmap can have a zero side; the view draws nothing until it has a size again.
        if (w == 0 || h == 0) return
        // The bitmap is decoded again on every size change. It is then rescaled without filtering
        // to exactly the view size, so it aligns with result at the origin.
        mask = BitmapFactory.decodeResource(context.resources, R.drawable.skin_thumb)
        if (mask != null) {
            mask = Bitmap.createScaledBitmap(mask!!, widthView, heightView, false);
        }
        result = Bitmap.createBitmap(widthView, heightView, Bitmap.Config.ARGB_8888);
        // The paints are recreated on each resize. MULTIPLY keeps the color only where the mask is
        // opaque and shades it by the mask's channels.
        paintMask = Paint(Paint.ANTI_ALIAS_FLAG)
        paintMask.xfermode = PorterDuffXfermode(PorterDuff.Mode.MULTIPLY);
        newPaint = Paint();
        newPaint.isAntiAlias = true
        paintMask.isAntiAlias = true;
        result?.let{ tempCanvas =  Canvas(it) }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Refilling before the multiply keeps results from stacking up across frames when the skin
        // color is opaque.
        tempCanvas?.drawRect(
            0.0f, 0.0f,
            widthView.toFloat(), heightView.toFloat(), paintItemColor
        )
        mask?.let{ tempCanvas?.drawBitmap(it, 0f, 0f, paintMask) }
        result?.let{ canvas.drawBitmap(it, 0f, 0f, newPaint) }
    }

}
