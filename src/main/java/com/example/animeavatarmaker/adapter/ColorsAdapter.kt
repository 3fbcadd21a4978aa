/*
 * Shows a row of color swatches from colorList, with one swatch always selected, starting at index
 * 0. A tap on a different swatch moves the selection through updateSelectedPosition and then
 * reports both the index and its color to newColorSelected. A tap on the already selected swatch
 * does nothing. Outside code can call updateSelectedPosition directly to change the highlight
 * without triggering the callback. Each holder has the same spring animations as the category
 * list, returning rotation and translation to zero.
 */
package com.example.animeavatarmaker.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import androidx.recyclerview.widget.RecyclerView
import com.example.animeavatarmaker.databinding.ItemColorBinding

class ColorsAdapter(
    private val colorList: IntArray,
    private val newColorSelected: (Int, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Index into colorList of the highlighted swatch; nothing in this class sets it to -1.
     */
    private var selectedPosition = 0

    class ColorViewHolder(
        private val itemBinding: ItemColorBinding,
        val newColorSelected: (Int) -> Unit
    ) : RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * Holds the latest velocity reported by the rotation spring's update listener.
         */
        var currentVelocity = 0f
        var rotation: SpringAnimation
        var translationX: SpringAnimation
        var translationY: SpringAnimation

        fun bind(
            selectedPosition: Int,
            colorList: IntArray
        ) {
            val iPosition = absoluteAdapterPosition
            itemBinding.colorSelectedIndicator.visibility =
                if (iPosition == selectedPosition) View.VISIBLE else View.GONE
            // Fills the swatch with the color at this row's position, which stays within colorList
            // because the item count equals its size.
            itemBinding.colorItemPreview.setCircleColor(colorList[iPosition])

        }

        init {
            itemView.setOnClickListener {
                newColorSelected(absoluteAdapterPosition)
            }
            // Rotation is damped at 0.2, while the translations use 0.5; all three springs settle
            // at 0.
            rotation = SpringAnimation(itemView, SpringAnimation.ROTATION)
                .setSpring(
                    SpringForce().setFinalPosition(0f).setDampingRatio(0.2f)
                        .setStiffness(200f)
                )
                .addUpdateListener { _, _, velocity -> currentVelocity = velocity }
            translationX = SpringAnimation(itemView, SpringAnimation.TRANSLATION_X)
                .setSpring(
                    SpringForce().setFinalPosition(0f).setDampingRatio(0.5f)
                        .setStiffness(200f)
                )
            translationY = SpringAnimation(itemView, SpringAnimation.TRANSLATION_Y)
                .setSpring(
                    SpringForce().setFinalPosition(0f).setDampingRatio(0.5f)
                        .setStiffness(200f)
                )
        }
    }

    /**
     * Returns false and rebinds nothing when the position is unchanged. Otherwise it rebinds both
     * rows and returns true, e.g. moving from 1 to 4 refreshes rows 1 and 4. It never calls
     * newColorSelected.
     */
    fun updateSelectedPosition(newPosition: Int): Boolean {

        if (newPosition == selectedPosition) {
            return false
        } else {
            val oldPosition = selectedPosition
            selectedPosition = newPosition
            notifyItemChanged(oldPosition)
            notifyItemChanged(selectedPosition)
            return true
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding =
            ItemColorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Skips repeat taps so they neither rebind nor report. After the update, selectedPosition
        // equals iPosition, so the callback receives that index and its color.
        val newSelectedPosition: (iPosition: Int) -> Unit = { iPosition ->
            if (iPosition != selectedPosition) {
                updateSelectedPosition(iPosition)
                newColorSelected(selectedPosition, colorList[selectedPosition])
            }
        }
        return ColorViewHolder(itemBinding, newSelectedPosition)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only ColorViewHolder instances are created, so this cast always succeeds.
        holder as ColorViewHolder
        holder.bind(selectedPosition, colorList)
    }

    override fun getItemCount(): Int {
        return colorList.size
    }
}
