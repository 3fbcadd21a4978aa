/*
 * A compound view that inflates a square button layout into itself and shows a background image
 * and an icon image. The constructor reads both drawable ids from XML attributes and posts the
 * first drawing to run later on the UI thread's message queue. changeBtnBg and changeIconID store
 * a new id and redraw at once. An id of -1 means nothing is set, so that image is left as the
 * layout defines it.
 */
package com.example.animeavatarmaker.ui.buttons

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.example.animeavatarmaker.R
import com.example.animeavatarmaker.databinding.ButtonSquareBinding

class SquareButton  @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): ConstraintLayout(context,attrs, defStyleAttr){
    /**
     * Passing this with attachToParent true makes this view the parent of the inflated children,
     * so no addView call is needed.
     */
    private val binding: ButtonSquareBinding = ButtonSquareBinding.inflate(LayoutInflater.from(context),this, true)
    /**
     * -1 is the unset marker checked by both update methods; getResourceId returns it when the
     * attribute is missing.
     */
    private var buttonBgRes: Int =-1
    private var buttonIconID: Int =-1


    init {

        val theme: Resources.Theme = context.theme
        theme.obtainStyledAttributes(
            attrs, R.styleable.SquareButton, defStyleAttr, 0
        ).apply {

            try {
                // Index 1 holds the icon, index 0 the background
                buttonIconID = getResourceId(R.styleable.SquareButton_buttonIcon, -1)
                buttonBgRes=getResourceId(R.styleable.SquareButton_buttonBg, -1)

                post{
                    updateButtonBgRes()
                    updateButtonIcon()
                }
            } finally {
                // Recycling in finally frees the TypedArray even if a read throws; the posted
                // lambda reads only the fields, not the array.
                recycle()
            }
        }
    }
    /**
     * Gives callers direct access to the icon view; a later changeIconID call replaces whatever
     * image they set.
     */
    fun getIconView(): ImageView{
        return binding.buttonIcon
    }
    private fun updateButtonBgRes(){
        if(buttonBgRes!=-1) {
            // A new drawable may change size as well as pixels, so both a redraw and a new layout
            // pass are requested.
            binding.buttonColorBg.setImageResource(buttonBgRes)
            binding.buttonColorBg.invalidate()
            binding.buttonColorBg.requestLayout()
        }
    }
    private fun updateButtonIcon(){
        if(buttonIconID!=-1) {
            binding.buttonIcon.setImageResource(buttonIconID)
            binding.buttonIcon.invalidate()
            binding.buttonIcon.requestLayout()
        }
    }

    fun changeBtnBg(newBgResId: Int){
        buttonBgRes=newBgResId
        updateButtonBgRes()
    }
    fun changeIconID(btnId: Int){
        buttonIconID=btnId
        updateButtonIcon()
    }
}
