/*
 * Draws a rectangle button with a vertical gradient background, up to two icons, and a main and a
 * description text, all configured from XML attributes. Init reads the attributes into fields and
 * recycles them. A posted block then applies the fields once the view has a width, since the
 * corner radius depends on it. After that, updateMainText is the only shown way to change the main
 * label, and it reuses the same visibility rules.
 */
package com.example.animeavatarmaker.ui.buttons

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.example.animeavatarmaker.R
import com.example.animeavatarmaker.databinding.ButtonRectangleBinding
import com.example.helpers.CreateDrawables

class RectangleButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defAttrStyle: Int = 0
) : ConstraintLayout(context, attrs, defAttrStyle) {
    private val binding = ButtonRectangleBinding.inflate(LayoutInflater.from(context), this, true)

    private var viewHeight = 2

    private val blackColor = ContextCompat.getColor(context, R.color.black)

    private var rectangleButtonIconGravity = RectangleButtonIconGravity.START

    private var rectangleButtonBgResName = RectangleButtonBgResName.GREEN

    /**
     * -1 marks that no icon attribute was given.
     */
    private var buttonIconID: Int = -1

    private var buttonIconEndID: Int = -1

    private var buttonMainText = ""
    private var buttonDescText = ""

    private var mainTextSize = 0f
    private var descTextSize = 0f

    init {
        val density = resources.displayMetrics.density

        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.RectangleButton, defAttrStyle, 0)
        // Codes 0, 1 and 2 select START, END and BOTH; anything else falls back to START.
        rectangleButtonIconGravity = when (typedArray.getInt(R.styleable.RectangleButton_iconGravity, 0)){
            0 -> RectangleButtonIconGravity.START
            1 -> RectangleButtonIconGravity.END
            2 -> RectangleButtonIconGravity.BOTH
            else -> RectangleButtonIconGravity.START
        }

        // The attribute is read as an integer code: 1 gives ROSE, 2 gives GRAY, and 0 or any other
        // value gives GREEN.
        rectangleButtonBgResName = when (typedArray.getColor(R.styleable.RectangleButton_rectangleBg, 0)) {
            0 -> RectangleButtonBgResName.GREEN
            1 -> RectangleButtonBgResName.ROSE
            2 -> RectangleButtonBgResName.GRAY
            else -> RectangleButtonBgResName.GREEN
        }

        buttonIconID = typedArray.getResourceId(R.styleable.RectangleButton_iconIdStart, -1)
        buttonIconEndID = typedArray.getResourceId(R.styleable.RectangleButton_iconIdEnd, -1)

        // Dividing the pixel dimension by density turns it back into the unit that
        // TextView.textSize expects; 32px at density 2 becomes 16. A missing attribute stays 0,
        // which updateText treats as hiding the text.
        mainTextSize = typedArray.getDimension(R.styleable.RectangleButton_mainTextSize, 0f) / density
        descTextSize = typedArray.getDimension(R.styleable.RectangleButton_descTextSize, 0f) / density

        buttonMainText = typedArray.getString(R.styleable.RectangleButton_mainText) ?: ""
        buttonDescText = typedArray.getString(R.styleable.RectangleButton_descText) ?: ""
        typedArray.recycle()

        // Runs after the first layout pass, so width is known when the background radius is
        // computed. Text and icons are applied in the same pass.
        post {
            updateButtonBackground()
            updateButtonIcon()
            updateText(binding.buttonText, buttonMainText, mainTextSize)
            updateText(binding.buttonDescText, buttonDescText, descTextSize)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewHeight = h
    }

    private fun updateButtonBackground(){
        // Half the width, rounded to the nearest pixel: width 301 gives 150.5 + 0.5, which
        // truncates to 151.
        val radius = (width/2f + 0.5f).toInt()
        val bgDrawable = CreateDrawables.makeDrawableWithGradient(getGradientColors(), radius.toFloat(), 0, gradientOrientation = GradientDrawable.Orientation.TOP_BOTTOM)
        if (bgDrawable != null) {
            binding.buttonColorBg.apply {
                setImageDrawable(bgDrawable)
                invalidate()
                requestLayout()
            }
        }
    }

    private fun updateButtonIcon(){
        // Any exception while setting an icon is swallowed, leaving that icon as the layout
        // defined it.
        try {
            when (rectangleButtonIconGravity){
                RectangleButtonIconGravity.START -> binding.buttonIcon.setImageResource(buttonIconID)
                RectangleButtonIconGravity.END -> binding.buttonIconEnd.setImageResource(buttonIconEndID)
                RectangleButtonIconGravity.BOTH -> {
                    binding.buttonIcon.setImageResource(buttonIconID)
                    binding.buttonIconEnd.setImageResource(buttonIconEndID)
                }
            }
        }catch (e: Exception){ }
    }

    /**
     * A size of 0 keeps the layout's text size. Empty text or a 0 size sets the view to GONE, and
     * text with a size shows it again.
     */
    private fun updateText(textView: TextView, text: String, textSize: Float){
        textView.text = text
        if (textSize != 0f)
            textView.textSize = textSize

        textView.visibility = if (text == "" || textSize == 0f) GONE else VISIBLE
    }

    fun updateMainText(newText: String){
        // Stored so the field and the label stay in step; the size taken from the attributes is
        // reused.
        buttonMainText = newText
        updateText(binding.buttonText, buttonMainText, mainTextSize)
    }

    private fun getGradientColors(): IntArray{
        return when(rectangleButtonBgResName){
            RectangleButtonBgResName.GREEN -> intArrayOf(
                ContextCompat.getColor(context, R.color.greenRectangleStartColor),
                ContextCompat.getColor(context, R.color.greenRectangleCenterColor),
                ContextCompat.getColor(context, R.color.greenRectangleEndColor)
            )
            RectangleButtonBgResName.ROSE -> intArrayOf(
                ContextCompat.getColor(context, R.color.roseRectangleStartColor),
                ContextCompat.getColor(context, R.color.roseRectangleCenterColor),
                ContextCompat.getColor(context, R.color.roseRectangleEndColor)
            )
            // GRAY passes two equal colours, so the gradient helper draws a flat fill.
            RectangleButtonBgResName.GRAY -> intArrayOf(
                ContextCompat.getColor(context, R.color.dialog_bg_color),
                ContextCompat.getColor(context, R.color.dialog_bg_color)
            )
        }
    }
}
