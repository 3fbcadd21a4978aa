/*
 * Shows a fixed number of category icons and highlights at most one of them. The adapter owns the
 * selection in selectedPosition, which starts at 0. A click in a holder calls the lambda built in
 * onCreateViewHolder, which reports the choice, updates selectedPosition and rebinds the old and
 * new rows. Each row's icon drawable is looked up by name from a string prefix plus its position.
 * Each holder also carries spring animations that ease rotation and translation back to zero.
 */
package com.example.animeavatarmaker.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import androidx.recyclerview.widget.RecyclerView
import com.example.animeavatarmaker.R
import com.example.animeavatarmaker.databinding.ItemCategoryBinding

class CategoryAdapter(private val context: Context, private val newCategorySelected: (Int, Boolean) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Index of the highlighted category, or -1 after the highlighted item is tapped again.
     */
    private var selectedPosition = 0

    class CategoryViewHolder(
        private val itemBinding: ItemCategoryBinding,
        val newCategorySelected: (Int) -> Unit
    ) :
        RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * Holds the latest velocity reported by the rotation spring's update listener.
         */
        var currentVelocity = 0f
        var rotation: SpringAnimation
        var translationX: SpringAnimation
        var translationY: SpringAnimation


        fun bind(selectedPosition: Int, context: Context) {
            // The row's own adapter position decides its highlight and its icon name, not the
            // position passed to onBindViewHolder.
            val iPosition = absoluteAdapterPosition
            itemBinding.categorySelectedIndicator.visibility = if (iPosition == selectedPosition) View.VISIBLE else View.GONE
            // For example, if row 3 is selected its drawable is named selectedCategoryPrefix
            // followed by 3, otherwise categoryPrefix followed by 3.
            val drawableName = if (iPosition == selectedPosition) {
                context.getString(R.string.selectedCategoryPrefix) + iPosition
            } else {
                context.getString(R.string.categoryPrefix) + iPosition
            }
            itemBinding.categoryImage.setImageResource(
                context.resources.getIdentifier(
                    drawableName,
                    "drawable",
                    context.packageName
                )
            )
        }


        init {
            itemView.setOnClickListener {
                newCategorySelected(absoluteAdapterPosition)
            }
            // All three springs settle at 0. Rotation uses a damping ratio of 0.2 against 0.5 for
            // the translations, so it oscillates more before it settles.
            rotation = SpringAnimation(itemView, SpringAnimation.ROTATION)
                .setSpring(SpringForce().setFinalPosition(0f).setDampingRatio(0.2f).setStiffness(200f))
                .addUpdateListener { _, _, velocity -> currentVelocity = velocity }
            translationX = SpringAnimation(itemView, SpringAnimation.TRANSLATION_X)
                .setSpring(SpringForce().setFinalPosition(0f).setDampingRatio(0.5f).setStiffness(200f))
            translationY = SpringAnimation(itemView, SpringAnimation.TRANSLATION_Y)
                .setSpring(SpringForce().setFinalPosition(0f).setDampingRatio(0.5f).setStiffness(200f))
        }
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding =
            ItemCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The Boolean is computed before the state changes, so it tells whether the tapped item
        // was already selected. Example: with 2 selected, tapping 5 calls back (5, false) and
        // selects 5, while tapping 2 calls back (2, true) and sets the selection to -1.
        val newSelectedPosition: (iPosition: Int) -> Unit = { iPosition ->
            newCategorySelected(iPosition, iPosition == selectedPosition)
            val oldPosition = selectedPosition
            selectedPosition = if (iPosition == selectedPosition) -1 else iPosition
            //reset old selection
            notifyItemChanged(oldPosition)
            notifyItemChanged(selectedPosition)

        }
        return CategoryViewHolder(itemBinding, newSelectedPosition)
    }

    /**
     * The holder reads its own position, so only the shared selection needs to be passed in.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as CategoryViewHolder
        holder.bind(selectedPosition, context)
    }

    /**
     * The count comes from an integer resource, so drawables must exist for every position under
     * both name prefixes.
     */
    override fun getItemCount(): Int {
        return context.resources.getInteger(R.integer.categorySize)
    }

}
