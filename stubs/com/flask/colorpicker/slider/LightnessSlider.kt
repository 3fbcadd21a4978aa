// Stand-in for the QuadFlask colour picker's LightnessSlider (com.github.QuadFlask:colorpicker), not served here.
package com.flask.colorpicker.slider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.flask.colorpicker.ColorPickerView

/**
 * A bar from black to the full-lightness colour. A touch at a fraction of the width sets the
 * picker's lightness (value) to that fraction.
 */
class LightnessSlider @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var colorPicker: ColorPickerView? = null
    private val hsv = floatArrayOf(0f, 0f, 1f)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setColorPicker(colorPicker: ColorPickerView) {
        this.colorPicker = colorPicker
    }

    fun setColor(color: Int) {
        Color.colorToHSV(color, hsv)
        invalidate()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                if (width <= 0) return false
                hsv[2] = (event.x / width).coerceIn(0f, 1f)
                invalidate()
                colorPicker?.setLightness(hsv[2])
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (width <= 0) return
        val bright = Color.HSVToColor(floatArrayOf(hsv[0], hsv[1], 1f))
        paint.shader = LinearGradient(0f, 0f, width.toFloat(), 0f, Color.BLACK, bright, Shader.TileMode.CLAMP)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
        paint.shader = null
        paint.color = Color.WHITE
        val x = hsv[2] * width
        canvas.drawRect(x - 2f, 0f, x + 2f, height.toFloat(), paint)
    }
}
