// Stand-in for the QuadFlask colour picker's ColorPickerView (com.github.QuadFlask:colorpicker), not served here.
package com.flask.colorpicker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.atan2
import kotlin.math.hypot
import kotlin.math.min

/**
 * A hue/saturation wheel: the angle of a touch gives the hue, its distance from the centre the
 * saturation, and the lightness slider the value. Each touch reports the colour under the finger.
 */
class ColorPickerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val listeners = ArrayList<OnColorChangedListener>()
    private val hsv = floatArrayOf(0f, 0f, 1f)
    private val wheelPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val shadePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun addOnColorChangedListener(listener: OnColorChangedListener) {
        listeners.add(listener)
    }

    fun setColor(color: Int, callback: Boolean) {
        Color.colorToHSV(color, hsv)
        invalidate()
        if (callback) notifyColor()
    }

    internal fun setLightness(value: Float) {
        hsv[2] = value.coerceIn(0f, 1f)
        invalidate()
        notifyColor()
    }

    /**
     * HSVToColor always gives full alpha, so a colour passed to setColor loses its transparency
     * here, whereas the library's picker keeps an alpha value.
     */
    private fun currentColor(): Int = Color.HSVToColor(hsv)

    private fun notifyColor() {
        val color = currentColor()
        listeners.forEach { it.onColorChanged(color) }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                val radius = min(width, height) / 2f
                if (radius <= 0f) return false
                val dx = event.x - width / 2f
                val dy = event.y - height / 2f
                var hue = Math.toDegrees(atan2(dy, dx).toDouble()).toFloat()
                if (hue < 0f) hue += 360f
                hsv[0] = hue
                hsv[1] = (hypot(dx, dy) / radius).coerceIn(0f, 1f)
                invalidate()
                notifyColor()
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val cy = height / 2f
        val radius = min(width, height) / 2f
        if (radius <= 0f) return
        val hues = IntArray(7) { Color.HSVToColor(floatArrayOf(it * 60f % 360f, 1f, 1f)) }
        wheelPaint.shader = SweepGradient(cx, cy, hues, null)
        canvas.drawCircle(cx, cy, radius, wheelPaint)
        shadePaint.shader = RadialGradient(cx, cy, radius, Color.WHITE, Color.TRANSPARENT, Shader.TileMode.CLAMP)
        canvas.drawCircle(cx, cy, radius, shadePaint)
        shadePaint.shader = null
        shadePaint.color = Color.argb(((1f - hsv[2]) * 255).toInt(), 0, 0, 0)
        canvas.drawCircle(cx, cy, radius, shadePaint)
    }
}
