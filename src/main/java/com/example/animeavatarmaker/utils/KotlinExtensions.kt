/*
 * View helpers for fading a visibility change and for running code once after layout, plus a
 * global click debounce. isClickInvalid stores its state in one top-level timestamp shared by
 * every caller.
 */
package com.example.animeavatarmaker.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import com.example.common.nextValidClickThreshold

fun View.setVisibility(newVisibility: Int, animationDuration: Long, startDelay: Long = 0, onAnimationEnd: () -> Unit) {

    // A show starts from fully transparent and a hide from fully opaque. The view is made VISIBLE
    // so the fade can be seen, and GONE or INVISIBLE is applied only when the animation ends.
    alpha = if (newVisibility == View.VISIBLE) 0f else 1f
    val show: Boolean = newVisibility == View.VISIBLE
    visibility = View.VISIBLE


    animate()
        .alpha(if (show) 1f else 0f)
        .setDuration(animationDuration)
        .setStartDelay(startDelay)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (this@setVisibility.visibility != newVisibility)
                    visibility = newVisibility
                // The caller's callback runs every time the animation ends, whether or not the
                // visibility had to change.
                onAnimationEnd()
            }
        })
}

fun View.afterMeasured(f: View.() -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            Log.v(
                "AnimeFinish",
                "h1 = " + measuredHeight + " ; w1 = " + measuredWidth
            )
            // Waits for a positive measured size, then unregisters before running f, so f runs
            // exactly once.
            if (measuredWidth > 0 && measuredHeight > 0) {
                viewTreeObserver
                    .removeOnGlobalLayoutListener(this)
                f(this@afterMeasured)
            }
        }
    })
}

var lastValidClickTime: Long = 0

fun isClickInvalid(): Boolean {

    Log.v("isClickInvalid", "Start")

    // Uses <=, so a click exactly nextValidClickThreshold ms after the last accepted one is still
    // rejected. Rejected clicks do not move the timestamp, so the window is always measured from
    // the last accepted click.
    if (SystemClock.elapsedRealtime() - lastValidClickTime <= nextValidClickThreshold) {
        Log.v("isClickInvalid", "Failed")
        return true
    }
    Log.v("isClickInvalid", "Success")
    // The clock is read again here. elapsedRealtime is monotonic, so wall-clock changes do not
    // affect the window.
    lastValidClickTime = SystemClock.elapsedRealtime()
    return false
}
