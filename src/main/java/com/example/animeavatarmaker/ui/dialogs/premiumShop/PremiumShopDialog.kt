/*
 * Shows the premium shop as a non-cancelable dialog with a blurred background and a horizontally
 * auto-scrolling strip of shop items taken from PremiumShopViewModel. onCreate builds the view
 * model through the injected factory and reads the scroll step, delay and direction from
 * resources. onViewCreated then fills the list and starts an endless coroutine that scrolls it in
 * small steps and rotates the list whenever the end is reached. The continue button, the back key
 * and the close button each log an analytics event and then dismiss the dialog.
 */
package com.example.animeavatarmaker.ui.dialogs.premiumShop

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.animeavatarmaker.R
import com.example.animeavatarmaker.adapter.AutoInfinityScrollAdapter
import com.example.animeavatarmaker.databinding.DialogPremiumShopBinding
import com.example.animeavatarmaker.utils.BlurHelper
import com.example.animeavatarmaker.utils.setVisibility
import com.example.common.AutoScrollItemData
import com.example.common.analytics.GoogleAnalyticsValues
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PremiumShopDialog: Hilt_PremiumShopDialog() {

    @Inject
    lateinit var viewModelFactory: PremiumShopViewModelFactory
    private lateinit var binding: DialogPremiumShopBinding
    lateinit var viewModel: PremiumShopViewModel
    private lateinit var autoInfinityScrollAdapter: AutoInfinityScrollAdapter

    /**
     * These are defaults only; onCreate overwrites all three from resources before the scroll loop
     * is started in onViewCreated.
     */
    private var delayBetweenScrollMs = 30L
    private var scrollDx: Int = 5
    private var directionRight = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomDialogTheme)
        viewModel = ViewModelProvider(this, viewModelFactory)[PremiumShopViewModel::class.java]
        // The step is 1% of screen width, truncated; for example, a 1080 px wide screen gives
        // 10.8, so 10 px per tick.
        scrollDx = (resources.displayMetrics.widthPixels * 0.01).toInt()
        delayBetweenScrollMs = resources.getInteger(R.integer.delayBetweenScrollMs).toLong()
        // Passed to canScrollHorizontally, where a positive value checks scrolling toward the end
        // and a negative value checks toward the start.
        directionRight = resources.getInteger(R.integer.directionRight)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogPremiumShopBinding.inflate(LayoutInflater.from(context))
        binding.buttonContinueRectangle.setOnClickListener {
            viewModel.screenActionEvent(GoogleAnalyticsValues.shop_buy, GoogleAnalyticsValues.shopScreen)
            dialogClosing()
        }
        val v = binding.buttonCloseDialog
        // The close click listener is set inside the callback given to setVisibility, not directly
        // on the view, and is tied to the fade-in with its start delay.
        v.setVisibility(
            View.VISIBLE,
            resources.getInteger(R.integer.closeBtnDialogAnimationDuration).toLong(),
            resources.getInteger(R.integer.closeBtnDialogStartDelayDuration).toLong()
        ) {
            v.setOnClickListener {
                viewModel.screenActionEvent(GoogleAnalyticsValues.shop_close, GoogleAnalyticsValues.shopScreen)
                dialogClosing()
            }
        }

        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Turning cancelable off stops the default cancel, so the back key reaches the
        // onBackPressed override, which logs a close event before dismissing.
        this.isCancelable = false
        // The !! throws if the fragment has no activity when the dialog is created.
        return object: Dialog(activity!!, theme) {
            override fun onBackPressed() {
                viewModel.screenActionEvent(GoogleAnalyticsValues.shop_close, GoogleAnalyticsValues.shopScreen)
                dialogClosing()
            }
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is created here because setUpAutoScrollList binds it to the RecyclerView
        // from the inflated binding.
        autoInfinityScrollAdapter = AutoInfinityScrollAdapter(requireContext())
        // shouldShowInShopItems is a getter, so each read builds a freshly shuffled list.
        setUpAutoScrollList(viewModel.shouldShowInShopItems)
        BlurHelper.afterMeasuredBlurBg(binding.content, resources, requireContext(), binding.blurBG.blurBG)
    }
    override fun onResume() {
        super.onResume()
        // The blur runs only between onResume and onPause.
        binding.blurLayout.startBlur()
    }
    override fun onPause() {
        binding.blurLayout.pauseBlur()
        super.onPause()
    }
    override fun onDestroy() {
        // Any exception is swallowed; for example, requireContext throws if the fragment is
        // already detached.
        try { Glide.with(requireContext()).clear(binding.blurBG.blurBG) } catch (_: Exception) { }
        super.onDestroy()
    }

    private fun setUpAutoScrollList(listOfItems: List<AutoScrollItemData>) {
        binding.autoInfinityScrollRV.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = autoInfinityScrollAdapter
        }
        autoInfinityScrollAdapter.submitList(listOfItems)
        // The coroutine runs in the fragment's lifecycleScope and is cancelled with it; the delay
        // in the loop is where cancellation takes effect.
        lifecycleScope.launch {
            autoScrollList()
        }
    }
    private suspend fun autoScrollList() {
        // Each tick either nudges the list by scrollDx pixels or, at the end, rotates the list,
        // then waits.
        while (1 == 1) {
            if (binding.autoInfinityScrollRV.canScrollHorizontally(directionRight)) {
                binding.autoInfinityScrollRV.smoothScrollBy(scrollDx, 0)
            } else {
                val layoutManager = (binding.autoInfinityScrollRV.layoutManager as LinearLayoutManager)
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

                // Rotate the list so the first visible item becomes the head, letting the scroll continue endlessly
                if (firstVisibleItemPosition != RecyclerView.NO_POSITION) {
                    val currentList = autoInfinityScrollAdapter.currentList
                    // For example, with [A, B, C, D, E] and position 2 first visible, the new list
                    // is [C, D, E, A, B].
                    autoInfinityScrollAdapter.submitList(
                        currentList.subList(firstVisibleItemPosition, currentList.size) +
                            currentList.subList(0, firstVisibleItemPosition)
                    )
                }
            }
            // This sets the pace; for example, 10 px every 30 ms is about 333 px per second.
            delay(delayBetweenScrollMs)
        }
    }


    /**
     * This is the single exit used by the continue button, the close button and the back key.
     */
    fun dialogClosing() {
        dismiss()
    }
}
