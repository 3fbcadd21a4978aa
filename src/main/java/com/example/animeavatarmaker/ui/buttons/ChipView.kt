/*
 * Shows a selectable chip with text, an optional icon and colours that follow its ENABLED or
 * DISABLED state, all set from XML attributes. Colours and content are applied in a posted block,
 * so the pill-shaped background can use the measured height. A chip can be linked to other chips
 * through addChipView. chipViewClicked uses those links to decide whether a click may deselect the
 * chip, and reports the new state to a callback.
 */
package com.example.animeavatarmaker.ui.buttons

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.example.animeavatarmaker.R
import com.example.animeavatarmaker.databinding.ViewChipBinding
import com.example.helpers.CreateDrawables

class ChipView @JvmOverloads constructor(context: Context,
                                         attrs: AttributeSet? = null,
                                         defAttrStyle: Int = 0
): ConstraintLayout(context, attrs, defAttrStyle){
    private val binding = ViewChipBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Other chips consulted on click. This list is filled only by addChipView, so when it is empty
     * a selected chip cannot be deselected by a click.
     */
    private val chipViews = ArrayList<ChipView>()

    private val whiteColor = ContextCompat.getColor(context, R.color.white)
    private val blackColor = ContextCompat.getColor(context, R.color.black)

    //chip config
    private var selectedTextColor = whiteColor
    private var unSelectedTextColor = blackColor
    private var selectedBgColor = blackColor
    private var unSelectedBgColor = whiteColor
    private var tintIconWithTextSelectedOrUnSelectedColor = true

    /**
     * ENABLED is the selected look; assigning this field directly changes no colours until
     * updateChipStateUI runs.
     */
    var chipViewState : ChipViewStates = ChipViewStates.ENABLED

    //content
    private var textChip = ""
    private var imageResource : Drawable? = null

    init {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.ChipView, defAttrStyle, 0)
        try {
            textChip = typedArray.getString(R.styleable.ChipView_text) ?: ""
            imageResource = typedArray.getDrawable(R.styleable.ChipView_iconDrawable)
            selectedTextColor = typedArray.getColor(R.styleable.ChipView_selectedTextColor, whiteColor)
            unSelectedTextColor = typedArray.getColor(R.styleable.ChipView_unSelectedTextColor, blackColor)
            selectedBgColor = typedArray.getColor(R.styleable.ChipView_selectedBgColor, blackColor)
            unSelectedBgColor = typedArray.getColor(R.styleable.ChipView_unSelectedBgColor, whiteColor)
            tintIconWithTextSelectedOrUnSelectedColor = typedArray.getBoolean(R.styleable.ChipView_tintIcon, true)
            // Attribute value 1 means DISABLED; 0 and any unknown value give ENABLED.
            chipViewState = when(typedArray.getInt(R.styleable.ChipView_chipState, 0)){
                0 -> ChipViewStates.ENABLED
                1 -> ChipViewStates.DISABLED
                else -> ChipViewStates.ENABLED
            }

            post {
                displayText()
                displayImage()
                updateChipStateUI()
            }
        }finally {
            typedArray.recycle()
        }
    }

    private fun displayText(){
        binding.chipText.text = textChip
    }

    private fun displayImage(){
        // With no iconDrawable attribute the icon is GONE, so the text can take its space.
        binding.chipIcon.visibility = if (imageResource == null) GONE else VISIBLE
        if (imageResource != null)
            binding.chipIcon.setImageDrawable(imageResource)
    }

    fun chipViewClicked(chipViewClicked: (isSelected: Boolean) -> Unit){
        // A selected chip is only deselected when at least one linked chip is still ENABLED. If
        // none is, nothing changes and the callback is not called.
        if (chipViewState == ChipViewStates.ENABLED){
            var isSelected: ChipViewStates = ChipViewStates.ENABLED

            for (chipView in chipViews){
                if (chipView.chipViewState == ChipViewStates.ENABLED){
                    isSelected = ChipViewStates.DISABLED
                    break
                }
            }

            if (isSelected == ChipViewStates.DISABLED) {
                toggleChipState()
                updateChipStateUI()
                chipViewClicked(chipViewState == ChipViewStates.ENABLED)
            }
        }
        else{
            // An unselected chip is always selected on click, and the callback receives true.
            toggleChipState()
            updateChipStateUI()
            chipViewClicked(chipViewState == ChipViewStates.ENABLED)
        }
    }

    private fun toggleChipState(){
        chipViewState = when(chipViewState){
            ChipViewStates.ENABLED -> ChipViewStates.DISABLED
            ChipViewStates.DISABLED -> ChipViewStates.ENABLED
        }
    }

    private fun updateChipStateUI(){
        val textColor = when(chipViewState){
            ChipViewStates.ENABLED -> selectedTextColor
            ChipViewStates.DISABLED -> unSelectedTextColor
        }

        val bgColor = when(chipViewState){
            ChipViewStates.ENABLED -> selectedBgColor
            ChipViewStates.DISABLED -> unSelectedBgColor
        }

        binding.apply {

            val drawable = createDrawable(bgColor)
            if (drawable != null)
                bgImage.setImageDrawable(drawable)

            chipText.setTextColor(textColor)

            // When the tintIcon attribute is false, the icon keeps its own colours.
            if (tintIconWithTextSelectedOrUnSelectedColor)
                chipIcon.setColorFilter(textColor)
        }
    }

    private fun createDrawable(@ColorInt bgColor: Int): GradientDrawable?{
        // A radius of half the height rounds the ends fully: height 48 gives radius 24. This must
        // run after layout, since height is 0 before it.
        return CreateDrawables.makeDrawable(bgColor, height/2f, 0)
    }

    fun addChipView(chipView: ChipView){
        chipViews.add(chipView)
    }
}
