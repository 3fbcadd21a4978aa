/*
 * setCircleColor changes the one Paint and calls invalidate, so the next onDraw paints the circle
 * in that colour.
 */
package com.example.helpers.customViews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * A round colour swatch: draws one filled circle of the colour set with [setCircleColor].
 */
class ColorItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * White until setCircleColor is first called.
     */
    private val paintCircle = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }

    fun setCircleColor(color: Int) {
        paintCircle.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The radius is half the shorter side: a 100 by 60 view gets a circle centred at (50, 30)
        // with radius 30.
        canvas.drawCircle(width / 2f, height / 2f, minOf(width, height) / 2f, paintCircle)
    }
}
