// Stand-in for the QuadFlask colour picker (com.github.QuadFlask:colorpicker), not served here.
package com.flask.colorpicker

interface OnColorChangedListener {
    fun onColorChanged(selectedColor: Int)
}
