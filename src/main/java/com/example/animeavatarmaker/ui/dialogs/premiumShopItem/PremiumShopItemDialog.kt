/*
 * Shows a premium item or an avatar screenshot in a full-style dialog with two exits: unlocking
 * through a reward video, or closing. onCreate sets the theme, builds the view model from the
 * injected factory and loads tuning values, then onCreateView inflates the layout and wires the
 * buttons. The close button and the back key share one flag, which is set only inside the callback
 * passed to the close button's reveal, so neither can close the dialog earlier. Both exits go
 * through dialogClosing, which hands the result to the previous screen and dismisses. The blur
 * layout is started in onResume and paused in onPause.
 */
package com.example.animeavatarmaker.ui.dialogs.premiumShopItem

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ads.admanager.AdManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.example.animeavatarmaker.R
import com.example.animeavatarmaker.databinding.DialogPremiumShopWithItemBinding
import com.example.animeavatarmaker.utils.BlurHelper
import com.example.animeavatarmaker.utils.PremiumItemClosedData
import com.example.animeavatarmaker.utils.setVisibility
import com.example.common.AutoScrollItemData
import com.example.common.analytics.GoogleAnalyticsValues
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PremiumShopItemDialog : Hilt_PremiumShopItemDialog() {

    /**
     * Set by the close button's reveal callback and read by the back handler in onCreateDialog.
     * Until it is true, pressing back does nothing.
     */
    var isBackButtonFinishedAnimation: Boolean = false
    private lateinit var viewModel: PremiumShopItemDialogViewModel

    @Inject
    lateinit var viewModelFactory: PremiumShopItemDialogViewModelFactory

    private lateinit var binding : DialogPremiumShopWithItemBinding

    // Defaults
    private var delayBetweenScrollMs = 30L   // timing
    /**
     * These starting values are replaced in onCreate by resource values and a size based on the
     * screen.
     */
    private var scrollDx = 5
    private var directionRight = 1


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.CustomDialogTheme
        )
        viewModel = ViewModelProvider(this, viewModelFactory)[PremiumShopItemDialogViewModel::class.java]
        delayBetweenScrollMs = resources.getInteger(R.integer.delayBetweenScrollMs).toLong()
        // One percent of the screen width, truncated. For example, 1080 px gives 10.8, which
        // becomes 10.
        scrollDx = (requireContext().resources.displayMetrics.widthPixels * 0.01).toInt()
        directionRight = resources.getInteger(R.integer.directionRight)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated without a parent, and the container argument is not used.
        binding = DialogPremiumShopWithItemBinding.inflate(LayoutInflater.from(context))
        binding.buttonUnlockWithRewardVideo.setOnClickListener {
            // If the ad named by the string resource is ready, the analytics event is logged and
            // the dialog closes with playRewardVideo set to true. Playing the video is left to the
            // screen that reads that result. Otherwise an alert is shown and the dialog stays
            // open.
            if (AdManager.isVideoRewardReady(resources.getString(R.string.videoAdName), requireActivity())) {
                viewModel.screenActionEvent(GoogleAnalyticsValues.shop_video, GoogleAnalyticsValues.shopScreen)
                dialogClosing(true)
            } else {
                showAlertDialogRewardVideo(requireContext().resources.getString(R.string.reward_video_unavailable))
            }
        }
        // The click listener is attached only inside this callback, right after the flag is set.
        // This keeps the button and the back key in step.
        binding.buttonCloseDialog.setVisibility(View.VISIBLE, animationDuration = resources.getInteger(R.integer.closeBtnDialogAnimationDuration).toLong(), startDelay = resources.getInteger(R.integer.closeBtnDialogStartDelayDuration).toLong()) {
            isBackButtonFinishedAnimation = true
            binding.buttonCloseDialog.setOnClickListener {
                viewModel.screenActionEvent(GoogleAnalyticsValues.shop_close, GoogleAnalyticsValues.shopScreen)
                dialogClosing()
            }
        }

        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Turning off cancelable blocks the default dismissal, so closing goes only through the
        // overridden onBackPressed and the buttons.
        setCancelable(false)
        return object : Dialog(activity as Context, theme) {
            // This does not call super, so the back key never dismisses the dialog directly. It
            // always goes through dialogClosing, which also posts the result.
            override fun onBackPressed() {
                if (isBackButtonFinishedAnimation) {
                    viewModel.screenActionEvent(GoogleAnalyticsValues.shop_close, GoogleAnalyticsValues.shopScreen)
                    dialogClosing()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args: PremiumShopItemDialogArgs by navArgs()

        // RoundedCorners takes its radius in pixels, and it is applied after the center crop.
        val options = RequestOptions().transform(CenterCrop(), RoundedCorners(14))
        if (args.isItemOrAvatar) {
            val resName = args.itemResName
            // Skin thumbnails have no drawable preview. Instead the skin preview view is tinted
            // with skinColorValue.
            if (resName.startsWith("skin_thumb_")) {
                binding.itemSkinPreview.setSkinColor(args.skinColorValue)
                binding.itemSkinPreview.setVisibility(View.VISIBLE, animationDuration = 500L){

                }
            } else {
                // getIdentifier looks the drawable up by name at runtime and returns 0 when no
                // drawable has that name.
                val imageResId = resources.getIdentifier(
                    resName,
                    "drawable",
                    requireContext().packageName
                )
                Glide.with(requireContext()).load(imageResId).apply(options).into(binding.itemPreview)
                binding.itemPreview.setVisibility(View.VISIBLE, animationDuration = 500L){

                }
            }
        } else {
            val image = args.avatarScreenShotPath
            // If the path is empty, nothing is loaded and the preview view is left as it is.
            if (image.isNotEmpty()) {
                Glide.with(requireContext()).load(image).apply(options).into(binding.itemPreview)
                binding.itemPreview.setVisibility(View.VISIBLE, animationDuration = 500L){

                }
            }
        }

        // blurBG.blurBG is the same view that onDestroy clears from Glide.
        BlurHelper.afterMeasuredBlurBg(
            binding.content,
            resources, requireContext(), binding.blurBG.blurBG
        )
    }

    private fun setUpAutoScrollList(autoScrollItemData: List<AutoScrollItemData>) {
    }

    override fun onResume() {
        super.onResume()
        binding.blurLayout.startBlur()

    }

    override fun onPause() {
        // Blur is paused before super.onPause, the reverse of onResume, which starts it after
        // super.
        binding.blurLayout.pauseBlur()
        super.onPause()
    }

    override fun onDestroy() {
        // requireContext throws if the fragment is no longer attached. Catching everything here
        // makes sure super.onDestroy still runs.
        try {
            Glide.with(requireContext()).clear(binding.blurBG.blurBG)
        } catch (e: Exception) {}
        super.onDestroy()
    }

    private fun dialogClosing(playRewardVideo: Boolean = false) {
        // The result goes to the previous back stack entry as JSON under "playRewardVideo".
        // isClosed is always true, and isVideoButtonClicked is true only when closing from the
        // reward video button. If there is no previous entry, nothing is written, but the dialog is still
        // dismissed.
        findNavController().previousBackStackEntry?.savedStateHandle?.set(
            "playRewardVideo",
            PremiumItemClosedData(isClosed = true, isVideoButtonClicked = playRewardVideo).toJsonString()
        )
        dismiss()
    }

    private fun showAlertDialogRewardVideo(message: String) {
        val dialog = AlertDialog.Builder(requireContext())
        dialog.setTitle(requireContext().resources.getString(R.string.alert))
        dialog.setMessage(message)
        // The listener is empty, so pressing OK only dismisses the alert, which is what
        // AlertDialog buttons do by default.
        dialog.setPositiveButton(requireContext().resources.getString(R.string.ok)) { dialogInterface, _ ->
        }
        dialog.show()
    }
}
