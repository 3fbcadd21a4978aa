/*
 * Shows a full-screen grid of avatar items for the editor's current category, with male/female
 * filter chips and native ad rows mixed into the list. It shares the EditorViewModel of its parent
 * fragment, so filters, the selected item and pending reward data live there and not in the
 * dialog. Every close path (close button, back press, picking an unlocked item, a granted reward)
 * runs through dialogClosing, which notifies dismissListener and then dismisses. Tapping a locked
 * item stores GiveRewardVideoData and either opens the premium item dialog or plays a rewarded
 * video; the unlock itself happens later in onResume, once onEarnedReward has set the flag.
 */
package com.example.animeavatarmaker.ui.dialogs.itemsGallery

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.ads.admanager.AdManager
import com.ads.admanager.AdManagerAdapter
import com.ads.commonmanagers.listeners.IAdListener
import com.ads.commonmanagers.listeners.INativeListener
import com.ads.commonmanagers.listeners.IRewardListener
import com.bumptech.glide.Glide
import com.example.animeavatarmaker.MainActivityViewModel
import com.example.animeavatarmaker.R
import com.example.animeavatarmaker.adapter.GalleryItemsAdapter
import com.example.animeavatarmaker.adapter.recyclerViewSpring.ItemGallerySpring
import com.example.animeavatarmaker.databinding.DialogItemGalleryBinding
import com.example.animeavatarmaker.ui.buttons.ChipView
import com.example.animeavatarmaker.ui.editor.EditorFragmentDirections
import com.example.animeavatarmaker.ui.editor.EditorViewModel
import com.example.animeavatarmaker.utils.BlurHelper
import com.example.animeavatarmaker.utils.PremiumItemClosedData
import com.example.common.AvatarCategoryEnum
import com.example.common.AvatarItemObject
import com.example.common.GiveRewardVideoData
import com.example.common.WhomToGiveReward
import com.example.common.numberInRow
import com.example.common.analytics.GoogleAnalyticsValues
import com.example.common.avatar.AvatarSexEnum
import com.example.common.avatar.Item
import com.example.common.interfaces.DialogInterface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements View.OnClickListener only for the two gender chips; other buttons use lambdas.
 */
class ItemGalleryDialog : DialogFragment(), View.OnClickListener {
    companion object {
        const val TAG = "ItemGalleryDialogFragment"

        fun newInstance() = ItemGalleryDialog()
    }

    /**
     * Filled in onAttach from the parent fragment; stays null when the parent does not implement
     * DialogInterface.
     */
    var dismissListener: DialogInterface? = null
    private var itemGalleryAdapter: GalleryItemsAdapter? = null
    private var gridManager: GridLayoutManager? = null
    lateinit var binding: DialogItemGalleryBinding
    private val itemGallerySpring = ItemGallerySpring()

    var rvHeight = 0
    var backUpItemWidth = 0
    var onScrolledX = 0

    /**
     * Scoped to the parent fragment so this dialog and the editor share one instance;
     * requireParentFragment throws if the dialog is not hosted as a child fragment.
     */
    private val sharedViewModel: EditorViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    private val mainActivityViewModel by activityViewModels<MainActivityViewModel>()
    /**
     * Set true just before navigating to the premium item dialog and cleared when that dialog
     * reports it closed; while true, a close without the video button also resets the pending
     * reward.
     */
    var isPremiumShopDialogOpen = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the theme is already in place when onCreateDialog reads it.
        setStyle(STYLE_NORMAL, R.style.CustomDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogItemGalleryBinding.inflate(LayoutInflater.from(context))
        // The close button takes the same back-ad path as the back key.
        binding.buttonCloseDialog.setOnClickListener {
            showBackAd()
        }
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Not cancelable, so touching outside does nothing; the overridden onBackPressed routes
        // the back key through showBackAd instead of dismissing directly.
        this.isCancelable = false
        return object : Dialog(activity as Context, theme) {
            override fun onBackPressed() {
                showBackAd()
            }
        }
    }

    private fun showBackAd() {
        // showAd returns false when no ad was shown, and then afterBackAd runs at once; otherwise
        // afterBackAd waits for the listener's dismissed or failed callback, while shown and
        // clicked only report to the view model.
        if(!AdManager.showAd(resources.getString(R.string.backAdName), requireActivity(), object : IAdListener {
                override fun onAdDismissed(name: String) {
                    sharedViewModel.takeoverHide(name)
                    afterBackAd()
                }

                override fun onAdFailedToShow(adError: String?) {
                    afterBackAd()
                }

                override fun onAdShowed(name: String) {
                    sharedViewModel.takeoverShow(name)
                }

                override fun onAdClicked(name: String) {
                    sharedViewModel.takeoverClick(name)
                }
            })) {
            afterBackAd()
        }
    }

    private fun afterBackAd() {
        sharedViewModel.screenActionEvent(
            GoogleAnalyticsValues.gallery_close,
            GoogleAnalyticsValues.itemGalleryScreen
        )
        dialogClosing()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonMale.setOnClickListener(this)
        binding.buttonFemale.setOnClickListener(this)
        // The two chips are registered with each other in both directions.
        binding.buttonMale.addChipView(binding.buttonFemale)
        binding.buttonFemale.addChipView(binding.buttonMale)
        // Starts with an empty AvatarItemObject; real items arrive through updateList, and taps
        // come back through avatarItemClicked.
        itemGalleryAdapter = GalleryItemsAdapter(requireContext(), ::avatarItemClicked, AvatarItemObject(), R.layout.native_ad_item_gallery)
        gridManager = GridLayoutManager(requireContext(), numberInRow)

        binding.recyclerViewItems.apply {
            adapter = itemGalleryAdapter
            layoutManager = gridManager
            // With no item animator, list replacements appear without change animations.
            itemAnimator = null
        }

        // onStart true also restores the chip that matches the filter saved in the view model.
        sharedViewModel.avatarItemObjectLiveData.value?.let { obj ->
            updateList(obj, true)
        }

        // Falls back to Hair when no category is set; the gender chips are hidden for categories
        // whose item object has no filter.
        val avatarCategoryFromFragment = sharedViewModel.avatarCategoryEnumLiveData.value ?: AvatarCategoryEnum.Hair
        val avatarItemObject = sharedViewModel.findItemObjectViaCategory(avatarCategoryFromFragment)
        if (!avatarItemObject.isFilterAvailable) {
            binding.layoutGender.visibility = View.GONE
        }
        BlurHelper.afterMeasuredBlurBg(binding.content, resources, requireContext(), binding.blurBG.blurBG)
    }

    override fun onResume() {
        super.onResume()
        Log.d("AdManagerLogReward", "G-OnResume")
        // onResume also runs when a rewarded video closes; a reward is applied only if
        // onEarnedReward set the flag and a target is still set, otherwise the pending data is
        // cleared so it cannot carry over to a later resume.
        if((sharedViewModel.giveRewardVideoData.isRewardedToGive && (sharedViewModel.giveRewardVideoData.whomToGiveReward != WhomToGiveReward.NOBODY))) {
            actionAfterRewardVideo()
        } else {
            resetReward()
        }
        binding.blurLayout.startBlur()
    }

    override fun onPause() {
        // Blur is paused before super.onPause and restarted in onResume.
        binding.blurLayout.pauseBlur()
        super.onPause()
    }

    private fun updateList(avatarItemObjectList: AvatarItemObject, onStart : Boolean = false) {
        // The list is first shown with false and set again with true once native ads are ready;
        // both times the adapter's returned position is scrolled to.
        itemGalleryAdapter?.updateItemList(avatarItemObjectList, false) {
            binding.recyclerViewItems.scrollToPosition(it)
        }
        if (onStart) {
            // Uses the same pairing as onClick: a saved Female filter toggles buttonMale, a saved
            // Male filter toggles buttonFemale, each with an empty callback so no filtering runs
            // from here.
            if(sharedViewModel.sexFilterThatWasSentToDialog == AvatarSexEnum.Female) {
                binding.buttonMale.chipViewClicked {}
            } else if(sharedViewModel.sexFilterThatWasSentToDialog == AvatarSexEnum.Male) {
                binding.buttonFemale.chipViewClicked {}
            }
        }

        // Requests 5 native ads under the name "native"; the span lookup is installed before the
        // list is redrawn, so ad rows lay out correctly on the first pass.
        AdManager.prepareNativeAds(requireActivity(), "native", 5, object : INativeListener {
            override fun onNativeReady(howManyAds: Int) {
                setSpanSizeLookup()
                Log.v("ItemGalleryDialog", "onNativeReady")
                itemGalleryAdapter?.updateItemList(avatarItemObjectList, true) {
                    binding.recyclerViewItems.scrollToPosition(it)
                }
            }

            override fun onNativeNotReady() {}
        })
    }

    /**
     * Native ad positions span the whole row and items take one cell; with numberInRow 3, an ad at
     * any position gets span 3 and each item gets 1.
     */
    private fun setSpanSizeLookup() {
        if (gridManager != null && itemGalleryAdapter != null) {
            gridManager!!.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (itemGalleryAdapter!!.getItemViewType(position) == AdManagerAdapter.NATIVE_AD_VIEW_TYPE) {
                        gridManager!!.spanCount
                    } else {
                        1
                    }
                }
            }
        }
    }

    private fun avatarItemClicked(avatarItemObject: AvatarItemObject, isRemoveSelected: Boolean, isFromAdapter: Boolean) {
        // With isRemoveSelected the first filtered item is used; otherwise the item whose id
        // matches selectedItemId, and a missing match (-1) ends the call without closing.
        val selectedItemObjectIndex = if (!isRemoveSelected) avatarItemObject.itemListFiltered.indexOfFirst { it.id == avatarItemObject.selectedItemId } else 0
        if(selectedItemObjectIndex == -1)
            return
        val itemObject = avatarItemObject.itemListFiltered[selectedItemObjectIndex]

        // A locked item that was not unlocked by video is diverted only when the current
        // destination is editorFragment and the tap came from the adapter; in every other case it
        // falls through and closes like a normal pick.
        if (itemObject.locked && !itemObject.isUnlockedFromRewardVideo) {
            if (findNavController().currentDestination?.id == R.id.editorFragment && isFromAdapter) {
                sharedViewModel.giveRewardVideoData = GiveRewardVideoData(
                    whomToGiveReward = WhomToGiveReward.ITEM,
                    itemID = itemObject.id
                )

                // The view model decides whether a popup comes before the video or the video plays
                // directly.
                if (sharedViewModel.getHasVideoPopupItem()) {
                    openPremiumItemDialog(itemObject, avatarItemObject)
                }
                else {
                    tryToPlayRewardVideoAd {}
                }
                // Returning here keeps the gallery open while the popup or video is shown.
                return
            }
        }
        sharedViewModel.screenActionEvent(
            GoogleAnalyticsValues.gallery_item,
            GoogleAnalyticsValues.itemGalleryScreen
        )
        dialogClosing()
    }

    private fun openPremiumItemDialog(itemObject: Item, avatarItemObject: AvatarItemObject) {
        // Listens for the premium dialog's result under "playRewardVideo": closed with the video
        // button plays the rewarded video, closed otherwise resets the reward while the popup flag
        // is set, and in both cases a default PremiumItemClosedData string is written back to the
        // previous entry under the same key.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("playRewardVideo")?.observe(viewLifecycleOwner) { s ->
            val result = PremiumItemClosedData().fromStringToObject(s)
            Log.v("ItemUnlockLog", "isClosed = ${result.isClosed} - isVideoClicked = ${result.isVideoButtonClicked}")
            if (result.isClosed) {
                if (result.isVideoButtonClicked) {
                    tryToPlayRewardVideoAd {}
                } else if (isPremiumShopDialogOpen) {
                    resetReward()
                }
                if (isPremiumShopDialogOpen) {
                    isPremiumShopDialogOpen = false
                }
                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                    "playRewardVideo",
                    PremiumItemClosedData().toJsonString()
                )
            }
        }
        isPremiumShopDialogOpen = true
        sharedViewModel.screenActionEvent(
            GoogleAnalyticsValues.gallery_pro_item,
            GoogleAnalyticsValues.itemGalleryScreen
        )
        // Passes the thumbnail only when thumbData is a String (else an empty string), and the
        // item color only when the category has colors (else black).
        findNavController().navigate(
            EditorFragmentDirections.actionEditorFragmentToPremiumItemDialog(
                true,
                (itemObject.thumbData as? String) ?: "",
                if (avatarItemObject.hasColor) avatarItemObject.itemColor else Color.BLACK
            )
        )
    }

    private fun dialogClosing() {
        // The listener is told before dismiss so the parent can react while this dialog still
        // exists.
        dismissListener?.onDialogDismiss(TAG)
        dismiss()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // buttonMale filters by Female and buttonFemale by Male; updateList uses the same
            // pairing when restoring state.
            binding.buttonMale.id  -> {
                filterList(binding.buttonMale, AvatarSexEnum.Female)
            }
            binding.buttonFemale.id -> {
                filterList(binding.buttonFemale, AvatarSexEnum.Male)
            }
        }
    }

    private fun filterList(chipView : ChipView, sexPicked : AvatarSexEnum) {
        // isClicked true clears the filter and shows itemListOriginal; false saves sexPicked and
        // keeps only items of that sex; the adapter is then refreshed and scrolled to the selected
        // item's new index.
        chipView.chipViewClicked { isClicked ->
            if (isClicked) {
                sharedViewModel.sexFilterThatWasSentToDialog = null
                sharedViewModel.avatarItemObjectLiveData.value?.let {
                    sharedViewModel.updateItemObjectFilteredList(list = it.itemListOriginal)
                }
            } else {
                sharedViewModel.sexFilterThatWasSentToDialog = sexPicked
                sharedViewModel.avatarItemObjectLiveData.value?.let { obj ->
                    sharedViewModel.updateItemObjectFilteredList(obj.itemListOriginal.filter { it.avatarSexEnum == sexPicked })
                }
            }

            sharedViewModel.avatarItemObjectLiveData.value?.let { avatarItemObject ->
                updateList(avatarItemObject, false)
                val selectedItemIndex = avatarItemObject.itemListFiltered.indexOfFirst { it.id == avatarItemObject.selectedItemId }
                binding.recyclerViewItems.scrollToPosition(selectedItemIndex)
            }
        }
    }

    private fun updatePositionInRecyclerView(itemView: View) {
        // Falls back to Outfits when no category is set; the smooth scroll is posted so it runs
        // after the pending layout pass.
        val avatarCategoryEnum = sharedViewModel.avatarCategoryEnumLiveData.value ?: AvatarCategoryEnum.Outfits
        val avatarItemObject = sharedViewModel.findItemObjectViaCategory(avatarCategoryEnum)
        val selectedItemObjectIndex = avatarItemObject.itemListFiltered.indexOfFirst { it.id == avatarItemObject.selectedItemId }

        binding.recyclerViewItems.post {
            binding.recyclerViewItems.smoothScrollToPosition(selectedItemObjectIndex)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A null parent casts to null; a parent that does not implement DialogInterface throws
            // ClassCastException, which is caught so the listener stays null.
            dismissListener = parentFragment as DialogInterface?
        } catch (e: ClassCastException) {
            // parent fragment does not listen for dismissal
        }
    }

    override fun onDestroy() {
        try {
            // Exceptions are ignored here, for example requireContext failing when detached or
            // binding never having been inflated.
            Glide.with(requireContext()).clear(binding.blurBG.blurBG)
        } catch (_: Exception) {

        }
        super.onDestroy()
    }

    /**
     * Reports through the callback whether the video started: not ready, or showReward returning
     * false, both report false, reset the reward and show an alert with a different message; only
     * a shown ad reports true.
     */
    private fun tryToPlayRewardVideoAd(isRewardAdAvailable: (Boolean) -> Unit) {
        if (AdManager.isVideoRewardReady(resources.getString(R.string.videoAdName), requireActivity())) {
            if (!AdManager.showReward(
                    resources.getString(R.string.videoAdName),
                    requireActivity(),
                    object : IRewardListener {
                        override fun onAdShowed(adName: String) {
                            Log.d("AdManagerLogReward", "\nListener:ShowedReward - $adName")
                            sharedViewModel.takeoverShow(adName)
                        }

                        override fun onEarnedReward(adName: String) {
                            Log.d("AdManagerLogReward", "\nListener:EarnedReward")
                            // Only sets the flag; the unlock runs in onResume once the ad has
                            // closed and the fragment resumes.
                            sharedViewModel.giveRewardVideoData.isRewardedToGive = true
                        }

                        override fun onAdDismissed(adName: String) {
                            Log.d("AdManagerLogReward", "\nListener:DismissedReward - $adName")
                            sharedViewModel.takeoverHide(adName)
                        }

                        override fun onAdFailedToShow(adError: String?) {
                            Log.d("AdManagerLogReward", "\nListener:ErrorReward - $adError")
                            // Clearing the target makes the next onResume reset the reward instead
                            // of applying it.
                            sharedViewModel.giveRewardVideoData.whomToGiveReward = WhomToGiveReward.NOBODY
                            sharedViewModel.giveRewardVideoData.isRewardedToGive = false
                        }

                        override fun onAdClicked(name: String) {
                            sharedViewModel.takeoverClick(name)
                        }
                    })
            ) {
                isRewardAdAvailable(false)
                resetReward()
                showAlertDialogRewardVideo(requireContext().resources.getString(R.string.reward_video_error_showing))
            }
            else {
                isRewardAdAvailable(true)
            }
        }
        else {
            isRewardAdAvailable(false)
            resetReward()
            showAlertDialogRewardVideo(requireContext().resources.getString(R.string.reward_video_unavailable))
        }
    }

    private fun resetReward() {
        // Replaces the pending reward with a freshly constructed default object instead of editing
        // the shared one.
        sharedViewModel.giveRewardVideoData = GiveRewardVideoData()
    }

    private fun showAlertDialogRewardVideo(message: String) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(requireContext().resources.getString(R.string.alert))
        builder.setMessage(message)
        // The OK button has no action and just closes the alert.
        builder.setPositiveButton(requireContext().resources.getString(R.string.ok)) { _, _ -> }
        builder.show()
    }

    private fun actionAfterRewardVideo() {
        // Runs on the main dispatcher, since it touches the adapter and dismisses the dialog.
        CoroutineScope(Dispatchers.Main).launch {
            when (sharedViewModel.giveRewardVideoData.whomToGiveReward) {
                // Only ITEM is handled here; for any other target the pending reward data is left
                // as it is.
                WhomToGiveReward.NOBODY -> {}
                WhomToGiveReward.ITEM -> {
                    sharedViewModel.avatarItemObjectLiveData.value?.let { avatarItemObject ->
                        Log.d("ItemUnlockLog", "G-ITEM started")
                        // The rewarded item is looked up by its stored id in the filtered list, so
                        // if the current filter hides it the index is -1 and no unlock or
                        // analytics event happens.
                        val itemObjectIndex = avatarItemObject.itemListFiltered.indexOfFirst { it.id == sharedViewModel.giveRewardVideoData.itemID }
                        Log.d("ItemUnlockLog", "G-ITEM $itemObjectIndex")
                        if (itemObjectIndex != -1) {
                            itemGalleryAdapter?.rewardVideoUnlockedItem(itemObjectIndex)
                            sharedViewModel.videoWatchedActionEvent(
                                isAvatarUnlocked = false,
                                avatarEnum = sharedViewModel.avatarCategoryEnumLiveData.value,
                                index = itemObjectIndex
                            )
                        }
                    }
                    // Closing and reset happen for ITEM even when the item was not found, so the
                    // reward is used up either way.
                    dialogClosing()
                    resetReward()
                }
                else -> {}
            }
        }
    }
}
