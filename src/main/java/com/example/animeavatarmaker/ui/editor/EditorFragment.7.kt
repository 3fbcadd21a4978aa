package com.example.animeavatarmaker.ui.editor

import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.example.animeavatarmaker.MainActivity
import com.example.animeavatarmaker.R
import com.example.animeavatarmaker.databinding.FragmentEditorBinding
import com.example.animeavatarmaker.ui.dialogs.randomAvatar.RandomAvatarDialog
import com.example.animeavatarmaker.utils.CreateBitmapFromView
import com.example.animeavatarmaker.utils.PremiumItemClosedData
import com.example.animeavatarmaker.utils.SaveShareImage
import com.example.animeavatarmaker.utils.isClickInvalid
import com.example.common.AvatarCategoryEnum
import com.example.common.GiveRewardVideoData
import com.example.common.WhomToGiveReward
import com.example.common.analytics.GoogleAnalyticsValues
import com.example.common.avatar.AvatarSexEnum
import com.example.common.interfaces.DialogInterface
import com.example.common.interfaces.RandomAvatarDialogInterface
import dagger.hilt.android.AndroidEntryPoint

/**
 * Editor screen that handles every button through one click listener and also serves as the
 * callback target for its dialogs.
 */
@AndroidEntryPoint
class EditorFragment : Fragment(), View.OnClickListener, DialogInterface,
    RandomAvatarDialogInterface {

    private lateinit var binding: FragmentEditorBinding

    private lateinit var viewModel: EditorViewModel

    private var isRandomRunning = false

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.buttonColorPicker.id -> {
                // Falls back to Hair when no category has been selected yet.
                val category = viewModel.avatarCategoryEnumLiveData.value
                    ?: AvatarCategoryEnum.Hair
                val itemObject = viewModel.findItemObjectViaCategory(category)
                val mainActivity =
                    activity as MainActivity
                // Captures a blurred snapshot of the editor content before the dialog opens, for
                // use as the dialog background.
                CreateBitmapFromView.updateBitmapWithFilter(
                    CreateBitmapFromView.getViewForDialogBlurBitmap(
                        mainActivity,
                        binding.contentEditor
                    )
                )
                openColorPickerDialog(v, itemObject.itemColor, itemObject.itemColorPosition)
            }

            binding.buttonFemale.id -> {
                filterList(binding.buttonFemale, AvatarSexEnum.Male)
            }

            binding.buttonMale.id -> {
                filterList(binding.buttonMale, AvatarSexEnum.Female)
            }

            binding.backButton.id -> {
                viewModel.screenActionEvent(
                    GoogleAnalyticsValues.editor_back,
                    GoogleAnalyticsValues.editorScreen
                )
                val adUnitId = resources.getString(R.string.backAdName)
                showInterstitial(adUnitId, EditorAction.BACK, false)
            }

            binding.doneButton.id -> {
                if (isClickInvalid()) return

                // Only navigate from the editor itself. If a second tap lands after another
                // destination is already on top, navigating would fail because the action is not
                // available there.
                val destinationCheck = v.findNavController().currentDestination
                if (destinationCheck?.id != R.id.editorFragment) return


                viewModel.screenActionEvent(
                    GoogleAnalyticsValues.editor_done,
                    GoogleAnalyticsValues.editorScreen
                )

                // An explicit false sends the user to the interstitial path. A null value, not yet
                // computed, falls through to the reward flow below.
                if (viewModel.isSomeOfTheItemsPremiumLiveData.value == false) {
                    val name = resources.getString(R.string.backAdName)
                    showInterstitial(name, EditorAction.NEXT, false)
                    return
                }
                viewModel.giveRewardVideoData =
                    GiveRewardVideoData(WhomToGiveReward.AVATAR)

                if (viewModel.hasVideoPopupNext) {
                    // The premium dialog returns its result as a JSON string under
                    // "playRewardVideo". The observer is tied to the view lifecycle, so it stops
                    // when the view is destroyed.
                    findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>(
                        "playRewardVideo"
                    )?.observe(viewLifecycleOwner) {
                        val premiumItemClosedData =
                            PremiumItemClosedData().fromStringToObject(it)
                        Log.v(
                            "ItemUnlockLog",
                            "isClosed = " + premiumItemClosedData.isClosed + " - " + "isVideoClicked = " + premiumItemClosedData.isVideoButtonClicked
                        )
                        if (premiumItemClosedData.isClosed) {
                            if (premiumItemClosedData.isVideoButtonClicked) {
                                tryToPlayRewardVideoAd { }
                            } else {
                                // The reward is reset only when the dialog was closed without
                                // pressing the video button and the flag set before navigating is
                                // still on.
                                if (viewModel.isPremiumShopDialogOrGalleryOpen)
                                    resetReward()
                            }
                            if (viewModel.isPremiumShopDialogOrGalleryOpen)
                                viewModel.isPremiumShopDialogOrGalleryOpen = false

                            // Clear the result so the dialog state is not handled again
                            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                                "playRewardVideo", PremiumItemClosedData().toJsonString()
                            )
                        }
                    }
                    val mainActivity = activity as MainActivity
                    CreateBitmapFromView.updateBitmapWithFilter(
                        CreateBitmapFromView.getViewForDialogBlurBitmap(
                            mainActivity,
                            binding.contentEditor
                        )
                    )
                    // This flag is set before navigating so that the result observer above can
                    // tell a closed premium dialog from other results.
                    viewModel.isPremiumShopDialogOrGalleryOpen = true
                    val premiumItemDialogArgs =
                        EditorFragmentDirections.actionEditorFragmentToPremiumItemDialog(
                            false,
                            filePath = SaveShareImage.createCacheImageForSharing(
                                requireContext(),
                                binding.customAvatarView.avatarFrameContentHolder
                            )
                        )
                    findNavController().navigate(
                        premiumItemDialogArgs
                    )
                    return
                }

                tryToPlayRewardVideoAd { }
            }

            binding.buttonRandom.id -> {
                Log.v("RandomTime", "BntDone Started")
                // Ignores taps while a random animation is already running.
                if (isRandomRunning) return

                // When random is gated by video, it runs directly only if isRandomAvailable.
                // Otherwise the offer dialog is shown.
                if (viewModel.randomFromVideoLiveData.value == true) {
                    if (viewModel.isRandomAvailable) {
                        prepareRandomAction()
                    } else {
                        Log.v("RandomTime", "BntDone Dialog")
                        // Applies the same destination guard as the done button, so the dialog is
                        // not stacked on a screen other than the editor.
                        val destinationCheck = v.findNavController().currentDestination
                        if (destinationCheck?.id != R.id.editorFragment) return


                        val mainActivity = activity as MainActivity
                        CreateBitmapFromView.updateBitmapWithFilter(
                            CreateBitmapFromView.getViewForDialogBlurBitmap(
                                mainActivity,
                                binding.contentEditor
                            )
                        )

                        RandomAvatarDialog.newInstance().show(this.childFragmentManager, null)
                    }
                } else {
                    prepareRandomAction()
                }
            }

            binding.buttonOpenItemGallery.id -> {
                val mainActivity = activity as MainActivity
                CreateBitmapFromView.updateBitmapWithFilter(
                    CreateBitmapFromView.getViewForDialogBlurBitmap(
                        mainActivity,
                        binding.contentEditor
                    )
                )
                openItemGallery(v)
            }
        }
    }

    private fun runRandomRotateView() {
        // Stops a second rotation from starting while one is in progress.
        if (isRandomRunning) return

        rotateView(binding.buttonRandom.iconView)
    }

    private fun prepareRandomAction() {
        // A null value counts as "no ad" and starts the rotation immediately.
        if (viewModel.randomAdShowLiveData.value == true) {
            val adUnitId = resources.getString(R.string.randomAdName)
            showInterstitial(adUnitId, EditorAction.RANDOM, false)
        } else {
            runRandomRotateView()
        }
    }
}
