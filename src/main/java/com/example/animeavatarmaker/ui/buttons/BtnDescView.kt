/*
 * Draws a rounded button from a layout binding, taking its label and two hide-icon flags from XML
 * attributes. The text reaches the label through the textChip setter. The background shape and
 * icon spacing are applied in a posted block, after the view has a measured height.
 */
package com.example.animeavatarmaker.ui.buttons

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.example.animeavatarmaker.R
import com.example.animeavatarmaker.databinding.ButtonDescBinding
import com.example.helpers.CreateDrawables

class BtnDescView @JvmOverloads constructor(context: Context,
                                            attrs: AttributeSet? = null,
                                            defAttrStyle: Int = 0
) : ConstraintLayout(context, attrs, defAttrStyle){
    /**
     * Declared before textChip and init so the setter can already reach the label when init
     * assigns the text.
     */
    private val binding = ButtonDescBinding.inflate(LayoutInflater.from(context), this, true)

    private var textChip = ""
        set(value) {
            field = value
            displayText()
        }

    init {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.BtnDescView, defAttrStyle, 0)
        try {
            textChip = typedArray.getString(R.styleable.BtnDescView_textDesc) ?: ""

            val startIcon = typedArray.getBoolean(R.styleable.BtnDescView_hideStartIcon, false)
            val endIcon = typedArray.getBoolean(R.styleable.BtnDescView_hideEndIcon, false)

            val margin = context.resources.getDimension(R.dimen.btnDescTextMargin).toInt()

            // Posted because the corner radius is half the height, which is 0 until layout; a
            // 40px-high button gets radius 20.
            post{
                //background
                val bgDrawable = CreateDrawables.makeDrawable(ContextCompat.getColor(context, R.color.dialog_bg_color), (height)/2f, 0)
                if (bgDrawable != null)
                    binding.buttonBgColor.setImageDrawable(bgDrawable)

                //text margin
                val textParams = binding.buttonText.layoutParams as LayoutParams
                // A hidden start icon is removed with GONE, and the margin on the text's start
                // side takes its place. Otherwise the icon stays INVISIBLE and still takes up its
                // room.
                val startIconVisibility = if (startIcon) {
                    textParams.setMargins(margin, textParams.topMargin, textParams.rightMargin, textParams.bottomMargin)
                    View.GONE
                } else
                    View.INVISIBLE

                binding.buttonIconStart.visibility = startIconVisibility

                val endIconVisibility = if (endIcon) {
                    textParams.setMargins(textParams.leftMargin, textParams.topMargin, margin, textParams.bottomMargin)
                    View.GONE
                } else
                    View.INVISIBLE

                binding.buttonIconEnd.visibility = endIconVisibility

                binding.buttonText.layoutParams = textParams
            }
        }finally {
            // Recycled right after the attributes are read; the posted block only uses the values
            // already copied into locals.
            typedArray.recycle()
        }
    }

    private fun displayText(){
        binding.buttonText.apply {
            text = textChip
            invalidate()
            requestLayout()
        }
    }
}
