// Stand-in for BlurKit's BlurLayout (io.alterac.blurkit:blurkit), not served here: a FrameLayout that only tracks whether its blur runs.
package io.alterac.blurkit

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class BlurLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var blurRunning = false

    /**
     * Draws no blur, while BlurKit's layout blurs what lies beneath it.
     */
    fun startBlur() {
        blurRunning = true
        invalidate()
    }

    fun pauseBlur() {
        blurRunning = false
    }
}
