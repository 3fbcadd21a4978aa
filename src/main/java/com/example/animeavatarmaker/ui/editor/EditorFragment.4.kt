package com.example.animeavatarmaker.ui.editor

import android.os.Handler
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.animeavatarmaker.BuildConfig
import com.example.animeavatarmaker.adapter.ItemsAdapter
import com.example.animeavatarmaker.databinding.FragmentEditorBinding
import com.example.common.AvatarCategoryEnum
import com.example.common.AvatarItemObject
import com.example.common.GiveRewardVideoData
import com.example.common.WhomToGiveReward
import com.example.common.interfaces.DialogInterface
import com.example.common.interfaces.RandomAvatarDialogInterface
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class EditorFragment : Hilt_EditorFragment(), View.OnClickListener,
    DialogInterface, RandomAvatarDialogInterface {

    private var itemsAdapter: ItemsAdapter? = null

    internal lateinit var binding: FragmentEditorBinding

    internal lateinit var viewModel: EditorViewModel

    private val handler = Handler()
    private lateinit var randomRemainingTimeRunnable: Runnable  // Runnable to update time remaining
    private var runnableInitialize = false
    private var isRunnablePaused = false

    /**
     * Hands out the reward for the watched video according to whomToGiveReward. The reward data is
     * always cleared at the end, so a second call for the same video gives nothing.
     */
    private fun actionAfterRewardVideo() {
        CoroutineScope(Dispatchers.Main).launch {
            when (viewModel.giveRewardVideoData.whomToGiveReward) {
                WhomToGiveReward.AVATAR -> {

                    // Cleared first. Nothing below in this branch reads giveRewardVideoData again.
                    resetReward()
                    viewModel.updateIsPremiumItemPicked(false)
                    viewModel.videoWatchedActionEvent(
                        true,
                        viewModel.avatarCategoryEnumLiveData.value,
                        -1
                    )

                    val avatarDataObject = viewModel.avatarDataObject

                    // Marks every category's currently selected item if it is locked, so the
                    // finished avatar may keep premium pieces.
                    ifItemIsLockedSetRewardVideoFlag(avatarDataObject.outfitItem)
                    ifItemIsLockedSetRewardVideoFlag(avatarDataObject.skinsItem)
                    ifItemIsLockedSetRewardVideoFlag(avatarDataObject.hairItem)
                    ifItemIsLockedSetRewardVideoFlag(avatarDataObject.earsItem)
                    ifItemIsLockedSetRewardVideoFlag(avatarDataObject.emotionsItem)
                    ifItemIsLockedSetRewardVideoFlag(avatarDataObject.eyebrowsItem)
                    ifItemIsLockedSetRewardVideoFlag(avatarDataObject.hairAccessoriesItem)
                    ifItemIsLockedSetRewardVideoFlag(avatarDataObject.mouthsItem)
                    ifItemIsLockedSetRewardVideoFlag(avatarDataObject.wingsItem)
                    ifItemIsLockedSetRewardVideoFlag(avatarDataObject.eyesItem)
                    ifItemIsLockedSetRewardVideoFlag(avatarDataObject.accessoriesItem)
                    ifItemIsLockedSetRewardVideoFlag(avatarDataObject.backgroundsItem)
                    // The 250 ms pause before the finish screen happens only in debug builds.
                    if (BuildConfig.BUILD_TYPE == "debug")
                        delay(250)

                    openFinishScreen()
                }

                WhomToGiveReward.ITEM -> {
                    viewModel.avatarItemObjectLiveData.value?.let { avatarItemObject ->
                        Log.d("AdManagerLogReward", "\nITEM started")
                        // The position is in itemListFiltered, not the full list. If no item has
                        // the rewarded id, firstOrNull gives null and indexOf gives -1, which the
                        // check below skips.
                        val positionUnlocked = avatarItemObject.itemListFiltered
                            .indexOf(avatarItemObject.itemListFiltered.firstOrNull { it.id == viewModel.giveRewardVideoData.itemID })

                        Log.d("AdManagerLogReward", "\nITEM $positionUnlocked")


                        Log.v("ItemUnlockLog", "ITEM id = ${viewModel.giveRewardVideoData.itemID} - pos = $positionUnlocked")
                        if (positionUnlocked != -1) {

                            itemsAdapter?.rewardVideoUnlockedItem(positionUnlocked)
                            // Recomputed rather than set to false, because other premium items may
                            // still be picked.
                            viewModel.updateIsPremiumItemPicked(viewModel.isThereAnyPremiumItems())
                            viewModel.videoWatchedActionEvent(
                                false,
                                viewModel.avatarCategoryEnumLiveData.value,
                                positionUnlocked
                            )
                        }
                    }
                }

                WhomToGiveReward.RANDOM -> {

                    randomNumberUpdated((viewModel.giveRewardVideoData.randomNumberRewarded))
                }

                // No reward target is set, so there is nothing to give.
                null -> {
                }
            }
            resetReward()
        }
    }

    /**
     * Changes the selected item inside the passed object. Does nothing when the selected id is not
     * in itemListFiltered or the item is not locked.
     */
    private fun ifItemIsLockedSetRewardVideoFlag(
        avatarItemObject: AvatarItemObject
    ) {
        val positionUnlocked = avatarItemObject.itemListFiltered
            .indexOf(
                avatarItemObject.itemListFiltered
                    .firstOrNull { it.id == avatarItemObject.selectedItemId }
            )
        if (positionUnlocked != -1 && avatarItemObject.itemListFiltered[positionUnlocked].locked) {
            Log.d("AdManagerLogReward", "\nITEM $positionUnlocked")
            avatarItemObject.itemListFiltered[positionUnlocked].unlockedFromRewardVideo = true
        }
    }


    private fun resetReward() {
        viewModel.giveRewardVideoData = GiveRewardVideoData()
    }

    override fun onPause() {
        // randomRemainingTimeRunnable is lateinit. Reading it before it is assigned would throw,
        // so the flag guards removeCallbacks.
        if (runnableInitialize) {
            isRunnablePaused = true
            Log.v("initTimeRunnable", "OnPause")
            handler.removeCallbacks(randomRemainingTimeRunnable)
        }
        super.onPause()
    }

    override fun onDestroy() {
        Log.v("OnDestroyAnime", "EditorFragment")
        // requireContext throws when the fragment is detached, and binding may never have been
        // set. The catch lets super.onDestroy always run.
        try {
            val context = requireContext()

            // Clear Glide-loaded images
            Glide.with(context).clear(binding.bgImage)
            Glide.with(context).clear(binding.customAvatarView.avatarBgImage)
            Glide.with(context).clear(binding.customAvatarView.avatarHairBackImage)
            // The body and head views use recyclerBmp instead of a Glide clear.
            binding.customAvatarView.avatarBodyImage.recyclerBmp()
            binding.customAvatarView.avatarHeadImage.recyclerBmp()
            Glide.with(context).clear(binding.customAvatarView.avatarOutfitImage)
            Glide.with(context).clear(binding.customAvatarView.avatarEarsImage)
            Glide.with(context).clear(binding.customAvatarView.avatarEmotionImage)
            Glide.with(context).clear(binding.customAvatarView.avatarHairFrontImage)
            Glide.with(context).clear(binding.customAvatarView.avatarHairAccImage)
            Glide.with(context).clear(binding.customAvatarView.avatarWingsImage)
            Glide.with(context).clear(binding.customAvatarView.avatarEyebrowsImage)
            Glide.with(context).clear(binding.customAvatarView.eyeWhiteImage)
            Glide.with(context).clear(binding.customAvatarView.eyeImage)
            Glide.with(context).clear(binding.customAvatarView.eyeSparkleImage)
            Glide.with(context).clear(binding.customAvatarView.eyeLashesImage)
            Glide.with(context).clear(binding.customAvatarView.avatarMouthImage)
            Glide.with(context).clear(binding.customAvatarView.avatarAccessoriesImage)

        } catch (e: Exception) {
            // Context or binding may be unavailable at this point
        }

        super.onDestroy()
    }

    internal fun categoryItemClicked(positionClicked: Int, isCategoryTurnedOff: Boolean) {
        CoroutineScope(Dispatchers.Default).launch {
            // If the list is still scrolling, it is stopped and given 100 ms before the category
            // update is applied on Main.
            if (binding.recyclerViewItems.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                binding.recyclerViewItems.stopScroll()
                delay(100)
            }
            withContext(Dispatchers.Main) {
                categoryItemClickedUpdate(isCategoryTurnedOff, this@EditorFragment, positionClicked)
            }

        }

    }

    /**
     * Only these six categories take a colour; any other category, or null, ignores the click.
     * Head colours the hair item.
     */
    internal fun colorItemClicked(positionClicked: Int, colorPicked: Int) {
        val avatarDataObject = viewModel.avatarDataObject
        when (viewModel.avatarCategoryEnumLiveData.value) {
            AvatarCategoryEnum.Head -> updateColorOnItem(
                avatarDataObject.hairItem,
                positionClicked,
                colorPicked
            )

            AvatarCategoryEnum.HeadAcc -> updateColorOnItem(
                avatarDataObject.hairAccessoriesItem,
                positionClicked,
                colorPicked
            )

            AvatarCategoryEnum.Wings -> updateColorOnItem(
                avatarDataObject.wingsItem,
                positionClicked,
                colorPicked
            )

            AvatarCategoryEnum.Ears -> updateColorOnItem(
                avatarDataObject.earsItem,
                positionClicked,
                colorPicked
            )

            AvatarCategoryEnum.Eyes -> updateColorOnItem(
                avatarDataObject.eyesItem,
                positionClicked,
                colorPicked
            )

            AvatarCategoryEnum.Accessories ->
                updateColorOnItem(
                    avatarDataObject.accessoriesItem,
                    positionClicked,
                    colorPicked
                )

            else -> {
            }
        }
    }

    private fun updateColorOnItem(
        avatarItemObject: AvatarItemObject,
        positionClicked: Int,
        colorPicked: Int
    ) {
        // Both the colour and its position in the palette are stored, then the item is applied
        // again as a normal pick, not a removal.
        avatarItemObject.itemColor = colorPicked
        avatarItemObject.itemColorPosition = positionClicked
        avatarItemClicked(avatarItemObject, isRemoveClicked = false, isFromAdapter = false)
    }
}
