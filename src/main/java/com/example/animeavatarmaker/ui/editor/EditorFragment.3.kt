package com.example.animeavatarmaker.ui.editor

import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.animeavatarmaker.R
import com.example.animeavatarmaker.adapter.CategoryAdapter
import com.example.animeavatarmaker.adapter.ColorsAdapter
import com.example.animeavatarmaker.adapter.ItemsAdapter
import com.example.animeavatarmaker.adapter.recyclerViewDecoration.HorizontalMarginItemDecoration
import com.example.animeavatarmaker.adapter.recyclerViewSpring.CategorySpring
import com.example.animeavatarmaker.adapter.recyclerViewSpring.ColorSpring
import com.example.animeavatarmaker.adapter.recyclerViewSpring.ItemSpring
import com.example.animeavatarmaker.databinding.FragmentEditorBinding
import com.example.common.WhomToGiveReward
import com.example.common.interfaces.DialogInterface
import com.example.common.interfaces.RandomAvatarDialogInterface
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EditorFragment : Hilt_EditorFragment(), View.OnClickListener, DialogInterface, RandomAvatarDialogInterface {

    internal lateinit var binding: FragmentEditorBinding

    //Adapters
    internal lateinit var colorsAdapter: ColorsAdapter
    private lateinit var itemsAdapter: ItemsAdapter

    //ViewModel
    internal lateinit var viewModel: EditorViewModel

    //Others
    private val categorySpring = CategorySpring()
    private val colorSpring = ColorSpring()
    private val itemSpring = ItemSpring()
    private lateinit var itemLinearLayoutManager: LinearLayoutManager
    private var runnableInitialize = false
    private var isRunnablePaused = false

    /**
     * Needs binding and viewModel to be initialized first. The layout listeners registered here
     * call viewModel after the first layout pass.
     */
    private fun createRecyclerViews(){

        //Create Category Recycler View
        binding.recyclerViewCategory.apply {
            adapter = CategoryAdapter(requireContext(), EditorFragmentCategoryCallback(this@EditorFragment))
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL,false)
        }
        //Create Spring
        categorySpring.createSpring(binding.recyclerViewCategory)

        //Create Color Recycler View
        val colorArray = resources.getIntArray(R.array.avatar_colors)
        colorsAdapter = ColorsAdapter(colorArray, EditorFragmentColorCallback(this@EditorFragment))

        binding.recyclerViewColor.apply {
            adapter = colorsAdapter
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL,false)
        }

        //Create Color Spring
        colorSpring.createSpring(binding.recyclerViewColor)

        //Create Item LM
        itemLinearLayoutManager = LinearLayoutManager(requireContext(),LinearLayoutManager.HORIZONTAL,false)

        //Create Adapter
        itemsAdapter = ItemsAdapter(requireContext(), EditorFragmentItemCallback(this@EditorFragment), EditorFragmentItemClickCallback(this))

        //Create Recycler View
        binding.recyclerViewItems.apply {
            val recyclerViewMovableState: Int = getScrollState()

            adapter = itemsAdapter
            layoutManager = itemLinearLayoutManager

            // With no item animator, adapter changes in the item list are drawn at once, without
            // change or move animations.
            itemAnimator = null
        }

        //Create Spring
        itemSpring.createSpring(binding.recyclerViewItems)

        //Measurement Category
        binding.recyclerViewCategory.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

            override fun onGlobalLayout() {
                // Global layout fires on every layout pass. Removing the listener first makes this
                // measurement run only once.
                binding.recyclerViewCategory.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // The center is half the measured width, so a 1080 px list gives 540.
                viewModel.setRvCategoryCenterWidth(binding.recyclerViewCategory.measuredWidth/2)
            }
        })

        //Measurement Item
        binding.recyclerViewItems.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

            override fun onGlobalLayout() {
                binding.recyclerViewItems.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // A measured size of 0 is stored as 1, so the view model never receives a zero
                // height or center. Otherwise the height is passed as is and the width is halved.
                viewModel.setRvItemHeight(if(binding.recyclerViewItems.measuredHeight == 0) 1 else binding.recyclerViewItems.measuredHeight)
                viewModel.setRvItemCenterWidth(if(binding.recyclerViewItems.measuredWidth == 0) 1 else binding.recyclerViewItems.measuredWidth/2)
            }
        })

        //Measurement Color
        binding.recyclerViewColor.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

            override fun onGlobalLayout() {
                binding.recyclerViewColor.viewTreeObserver.removeOnGlobalLayoutListener(this)
                viewModel.setRvColorCenterWidth(binding.recyclerViewColor.measuredWidth/2)
            }
        })

    }

    private fun setViewTreeObservers() {

        //Color Spacer Right
        binding.rvColorSpacer.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {

            override fun onGlobalLayout() {
                // Removed before adding the decoration. Otherwise every later layout pass would
                // stack another right spacer onto the color list.
                binding.rvColorSpacer.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val rightSpaceWidthColor = binding.rvColorSpacer.measuredWidth

                //Add item decoration(spacer) to the right
                binding.recyclerViewColor.addItemDecoration(
                    HorizontalMarginItemDecoration(0, right = rightSpaceWidthColor)
                )
            }
        })

        //Category Spacer Left
        binding.rvCategorySpacer.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

            override fun onGlobalLayout() {
                binding.rvCategorySpacer.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val leftSpaceWidthCategory = binding.rvCategorySpacer.measuredWidth

                //Add item decoration(spacer) to the left
                binding.recyclerViewCategory.addItemDecoration(HorizontalMarginItemDecoration(0, leftSpaceWidthCategory))
            }
        })

        //Item Spacer Right
        binding.rvItemSpacer.viewTreeObserver.addOnGlobalLayoutListener(
            EditorFragmentRvItemSpacerListener(binding.rvItemSpacer, this))

        //Done Button Description Right Margin according to the button size
        binding.buttonDone.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

            override fun onGlobalLayout() {
                binding.buttonDone.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val leftDoneMargin = binding.buttonDone.measuredWidth / 2

                val layoutParams = binding.layoutButtonDescDone.layoutParams as ConstraintLayout.LayoutParams
                // setMargins takes left, top, right, bottom, so half the button width becomes the
                // description's right margin. A 200 px button gives a 100 px margin.
                layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, leftDoneMargin, layoutParams.bottomMargin)
                // Reassigning the params makes the description layout pick up the new margin.
                binding.layoutButtonDescDone.setLayoutParams(layoutParams)
            }
        })

        //Extra Options Blur Layout
        binding.extraOptionsBlurLayout.viewTreeObserver.addOnGlobalLayoutListener(
            EditorFragmentExtraOptionsListener(binding.extraOptionsBlurLayout, this))

        //Item List Blur Layout
        binding.itemListBlurLayout.viewTreeObserver.addOnGlobalLayoutListener(
            EditorFragmentItemListListener(binding.itemListBlurLayout, this))

        //Category List Blur Layout
        binding.categoryListBlurLayout.viewTreeObserver.addOnGlobalLayoutListener(
            EditorFragmentCategoryListListener(binding.categoryListBlurLayout, this))
    }

    override fun onResume() {
        super.onResume()
        Log.d("AdManagerLogReward", "\nOnResume")

        // The reward is applied only when one is pending, has a recipient other than NOBODY, and
        // neither the premium shop dialog nor the gallery is open.
        if(viewModel.giveRewardVideoData.isRewardedToGive &&
            viewModel.giveRewardVideoData.whomToGiveReward != WhomToGiveReward.NOBODY &&
            !viewModel.isPremiumShopDialogOrGalleryOpen()) {
            actionAfterRewardVideo()
        }
        else if(!viewModel.isPremiumShopDialogOrGalleryOpen()) {
            resetReward()
        }

        // A new time is read only when the runnable was already initialized and then paused. The
        // first resume skips this.
        if(runnableInitialize && isRunnablePaused){
            Log.v("initTimeRunnable", "OnResume Read New Time")
            viewModel.readRandomTimeWhenToGive()
        }

        Log.v("initTimeRunnable", "OnResume")

        // Cleared on every resume, so only a pause that comes after this point triggers the
        // re-read.
        isRunnablePaused = false
    }

}
