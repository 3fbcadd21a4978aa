// Stand-in for BlurKit (io.alterac.blurkit:blurkit), not served here: a box blur in plain Kotlin.
package io.alterac.blurkit

import android.content.Context
import android.graphics.Bitmap

class BlurKit private constructor() {

    /**
     * Returns a blurred copy of [src]: three passes of a box blur of the given radius, which come
     * close to a Gaussian blur. [src] itself is left as it was.
     */
    fun blur(src: Bitmap, radius: Int): Bitmap {
        // Runs on the CPU in plain Kotlin, while BlurKit uses RenderScript's intrinsic blur.
        val w = src.width
        val h = src.height
        val pixels = IntArray(w * h)
        src.getPixels(pixels, 0, w, 0, 0, w, h)
        val r = radius.coerceAtLeast(1)
        val tmp = IntArray(w * h)
        repeat(3) {
            boxPass(pixels, tmp, w, h, r, horizontal = true)
            boxPass(tmp, pixels, w, h, r, horizontal = false)
        }
        val out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        out.setPixels(pixels, 0, w, 0, 0, w, h)
        return out
    }

    /** One running-sum pass along rows or columns; edge pixels repeat beyond the borders. */
    private fun boxPass(src: IntArray, dst: IntArray, w: Int, h: Int, r: Int, horizontal: Boolean) {
        val lines = if (horizontal) h else w
        val len = if (horizontal) w else h
        val div = 2 * r + 1
        for (line in 0 until lines) {
            fun at(i: Int): Int {
                val c = i.coerceIn(0, len - 1)
                return src[if (horizontal) line * w + c else c * w + line]
            }
            var a = 0; var red = 0; var g = 0; var b = 0
            for (i in -r..r) {
                val p = at(i)
                a += p ushr 24; red += (p shr 16) and 0xFF; g += (p shr 8) and 0xFF; b += p and 0xFF
            }
            for (i in 0 until len) {
                dst[if (horizontal) line * w + i else i * w + line] =
                    ((a / div) shl 24) or ((red / div) shl 16) or ((g / div) shl 8) or (b / div)
                val pOut = at(i - r)
                val pIn = at(i + r + 1)
                a += (pIn ushr 24) - (pOut ushr 24)
                red += ((pIn shr 16) and 0xFF) - ((pOut shr 16) and 0xFF)
                g += ((pIn shr 8) and 0xFF) - ((pOut shr 8) and 0xFF)
                b += (pIn and 0xFF) - (pOut and 0xFF)
            }
        }
    }

    companion object {
        private var instance: BlurKit? = null

        @JvmStatic
        fun init(context: Context) {
            if (instance == null) instance = BlurKit()
        }

        @JvmStatic
        fun getInstance(): BlurKit =
            instance ?: throw IllegalStateException("BlurKit not initialised: call BlurKit.init(context) first")
    }
}
