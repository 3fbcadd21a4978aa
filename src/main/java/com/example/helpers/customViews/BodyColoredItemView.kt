/*
 * Custom view that paints a body silhouette in a chosen skin color. On resize it renders the body
 * drawable for the current sex into a mask bitmap, and it allocates an offscreen result bitmap
 * with its own canvas. Each draw fills that canvas with the skin color, multiplies the mask over
 * it and copies the result to the screen. setSkinColor and isUpdateNeeded change these inputs and
 * trigger a redraw, while recyclerBmp frees both bitmaps.
 */
package com.example.helpers.customViews

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.example.common.avatar.AvatarSexEnum
import com.example.helpers.R

class BodyColoredItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var widthView = 0
    private var heightView = 0
    /**
     * Defaults to Female, so the woman body is the mask until isUpdateNeeded receives another
     * value.
     */
    private var avatarSexEnum = AvatarSexEnum.Female
    private var paintItemColor = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Offscreen bitmap where the color and mask are composed; tempCanvas draws into it.
     */
    private var result: Bitmap? = null
    private lateinit var paintMask: Paint
    private lateinit var newPaint: Paint
    var mask: Bitmap? = null
    private var tempCanvas: Canvas? = null

    init {
        paintItemColor.isAntiAlias = true
        paintItemColor.color = Color.parseColor("#fae7d0")

        paintMask = Paint(Paint.ANTI_ALIAS_FLAG)
        paintMask.xfermode = PorterDuffXfermode(PorterDuff.Mode.MULTIPLY)
        paintMask.isAntiAlias = true
        newPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        newPaint.isAntiAlias = true
    }

    fun setSkinColor(skinColor: Int) {
        Log.v("SkinColor", "Body c = " + String.format("#%06X", 0xFFFFFF and skinColor))
        paintItemColor.color = skinColor
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(w, h, oldWidth, oldHeight)
        widthView = w
        heightView = h
        Log.v("BodyCustomView", "w = $widthView ; h = $heightView")
        // The mask is built before the 1x1 clamp below. For a zero side it is therefore null,
        // while result still gets created.
        mask = createMaskBitmap()
        // keep the result bitmap at least 1x1
        if (widthView <= 0) {
            widthView = 1
        }
        if (heightView <= 0) {
            heightView = 1
        }
        result = Bitmap.createBitmap(widthView, heightView, Bitmap.Config.ARGB_8888)
        tempCanvas = result?.let { Canvas(it) }
    }

    private fun createMaskBitmap(): Bitmap? {
        return convertToBitmap(
            ContextCompat.getDrawable(context, getBodyRes()),
            widthView,
            heightView
        )
    }

    private fun convertToBitmap(
        drawable: Drawable?,
        widthPixels: Int,
        heightPixels: Int
    ): Bitmap? {
        // Bitmap.createBitmap rejects zero sizes, so a view that has no size yet gets no mask.
        if (widthPixels == 0 || heightPixels == 0)
            return null
        val mutableBitmap = Bitmap.createBitmap(widthPixels, heightPixels, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(mutableBitmap)
        // The drawable is stretched to the requested size, so the mask lines up with result pixel
        // for pixel.
        drawable?.setBounds(0, 0, widthPixels, heightPixels)
        drawable?.draw(canvas)

        return mutableBitmap
    }

    private fun getBodyRes(): Int {
        // Any value other than Male falls back to the woman body.
        return when (avatarSexEnum) {
            AvatarSexEnum.Male -> R.drawable.man_body
            AvatarSexEnum.Female -> R.drawable.woman_body
            else -> R.drawable.woman_body
        }
    }

    /**
     * Returns true only when the sex actually changes, and only then rebuilds the mask and
     * redraws. Repeated calls with the same value do nothing.
     */
    fun isUpdateNeeded(avatarSexEnum: AvatarSexEnum): Boolean {
        if (this.avatarSexEnum != avatarSexEnum) {
            this.avatarSexEnum = avatarSexEnum
            this.mask = createMaskBitmap()
            invalidate()
            return true
        }
        return false
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The rect is refilled every frame, so an opaque skin color covers the previous result.
        // MULTIPLY then gives alpha Sa*Da and color Sc*Dc per pixel. A mask pixel with alpha 0
        // stays transparent, and a mask channel of 128 roughly halves the skin channel, so the
        // body shading is kept.
        tempCanvas?.drawRect(
            0.0f, 0.0f,
            widthView.toFloat(), heightView.toFloat(), paintItemColor
        )
        mask?.let { tempCanvas?.drawBitmap(it, 0f, 0f, paintMask) }
        // Before the first onSizeChanged, result is null and nothing reaches the screen.
        result?.let { canvas.drawBitmap(it, 0f, 0f, newPaint) }
    }

    fun recyclerBmp() {
        mask?.recycle()
        result?.recycle()
    }
}
