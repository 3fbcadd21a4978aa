/*
 * Builds GradientDrawable backgrounds from a fill color or a list of gradient colors, plus a shape
 * constant, corner radius and stroke. It also wraps any drawable in a RippleDrawable for touch
 * feedback. The result of either builder can be passed straight to makeRippleDrawable.
 */
package com.example.helpers

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable

object CreateDrawables {

    fun makeDrawable(
        bgColor: Int, radius: Float = 0f, shape: Int,
        strokeWidth: Int = 0, strokeColor: Int = Color.parseColor("#000000")
    ):
            GradientDrawable {
        // A two-stop gradient of one repeated color gives a solid fill. With the default
        // strokeWidth of 0, no border is drawn.
        val drawable = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(bgColor, bgColor)
        )
        drawable.shape = shape
        drawable.cornerRadius = radius
        drawable.setStroke(strokeWidth, strokeColor)
        return drawable
    }

    fun makeDrawableWithGradient(
        bgColor: IntArray, radius: Float = 0f, shape: Int,
        strokeWidth: Int = 0, strokeColor: Int = Color.parseColor("#000000"),
        gradientOrientation :  GradientDrawable.Orientation
    ):
            GradientDrawable {
        // The colors in bgColor become the gradient stops, in order along gradientOrientation.
        val drawable = GradientDrawable(gradientOrientation, bgColor)
        drawable.shape = shape
        drawable.cornerRadius = radius
        drawable.setStroke(strokeWidth, strokeColor)
        return drawable
    }

    fun makeRippleDrawable(drawable : Drawable) : RippleDrawable{
        // A single empty state set matches every view state, so the ripple is always this
        // translucent grey. With a null mask, the ripple is bounded by the content drawable.
        val rippleColor = ColorStateList(
            arrayOf(IntArray(0)),
            intArrayOf(Color.parseColor("#99AAAAAA"))
        )
        return RippleDrawable(rippleColor, drawable, null)
    }
}
