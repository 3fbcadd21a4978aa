package com.example.animeavatarmaker.ui.editor

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.example.animeavatarmaker.R
import com.example.animeavatarmaker.databinding.FragmentEditorBinding
import com.example.common.AvatarCategoryEnum
import com.example.common.AvatarItemObject
import com.example.common.GiveRewardVideoData
import com.example.common.WhomToGiveReward
import com.example.common.interfaces.DialogInterface
import com.example.common.interfaces.RandomAvatarDialogInterface
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EditorFragment : Fragment(), View.OnClickListener,
    DialogInterface, RandomAvatarDialogInterface {

    private lateinit var binding: FragmentEditorBinding
    private lateinit var viewModel: EditorViewModel

    // Selects the item, asks for a reward video or premium dialog when a locked item is picked
    // on the editor screen, otherwise updates the avatar views of the item's category.
    fun avatarItemClicked(avatarItemObject: AvatarItemObject, isRemoveClicked: Boolean = false, isFromAdapter: Boolean = false) {
        // Remove always uses position 0; otherwise the item is looked up by selectedItemId in the
        // filtered list, and an id that is not in that list gives -1.
        val selectedItemPosition = if (isRemoveClicked == true) 0 else avatarItemObject.itemListFiltered.indexOfFirst { it.id == avatarItemObject.selectedItemId }
        // An id missing from the filtered list ends the call here, before any event or view
        // change.
        if (selectedItemPosition == -1)
            return

        // The selection event fires even for a locked item that is not drawn afterwards.
        viewModel.itemSelectedActionEvent(viewModel.avatarCategoryEnumLiveData.value, selectedItemPosition)
        val item = avatarItemObject.itemListFiltered[selectedItemPosition]
        // The reward target is set before the lock check, so the reward video or premium dialog
        // that follows refers to this item.
        viewModel.setGiveRewardVideoData(GiveRewardVideoData(WhomToGiveReward.ITEM, id = item.id))

        Log.v("ItemUnlockLog", "id = ${item.id} - pos = $selectedItemPosition")
        // Only clicks coming from the adapter are gated, so calls with isFromAdapter false draw a
        // locked item directly.
        if (item.locked && !item.isUnlockedFromRewardVideo && isFromAdapter == true) {
            val currentDestination = findNavController().currentDestination
            // The lock gate applies only while the editor is the current destination; elsewhere a
            // locked item falls through and is drawn.
            if (currentDestination != null && currentDestination.id == R.id.editorFragment) {
                if (viewModel.hasVideoPopupItem)
                    showItemPremiumDialog(item, avatarItemObject)
                else {
                    tryToPlayRewardVideoAd { }
                }
                // A locked item returns here, so the avatar views keep the previous item.
                return
            }
        }

        viewModel.ifNeededUpdatePremiumItemState()
        when (avatarItemObject.avatarCategoryEnum) {
            AvatarCategoryEnum.Outfits -> {
                // The body stays hidden while the outfit and any body rescale are applied, then
                // reappears 50 ms later.
                binding.customAvatarView.avatarBodyImage.visibility = View.INVISIBLE
                updateAvatarUI(binding.customAvatarView.avatarOutfitImage, item, avatarItemObject.hasColor, avatarItemObject.itemColor)

                if (binding.customAvatarView.avatarBodyImage.isUpdateNeeded(item.avatarSexEnum)) //Check if the body needs to be updated
                    viewModel.scaleAndPositionBody(binding.customAvatarView.avatarBodyImage, item.avatarSexEnum)


                Handler(Looper.getMainLooper()).postDelayed({
                    binding.customAvatarView.avatarBodyImage.visibility = View.VISIBLE
                }, 50L)
            }
            AvatarCategoryEnum.Skins -> {
                binding.customAvatarView.apply {
                    // Skins only recolour head and body with itemColor; the selected item's image
                    // is not used.
                    avatarHeadImage.setSkinColor(avatarItemObject.itemColor)
                    avatarBodyImage.setSkinColor(avatarItemObject.itemColor)
                }
            }
            AvatarCategoryEnum.Hair -> {
                updateAvatarUI(binding.customAvatarView.avatarHairFrontImage, item, avatarItemObject.hasColor, avatarItemObject.itemColor)
                // Any missing scale, translation or prefix is passed as 0.0.
                updateAvatarSpecificUI(binding.customAvatarView.avatarHairBackImage, true, item.backScale?.x ?: 0.0, item.backScale?.y
                    ?: 0.0, item.backTranslation?.x ?: 0.0, item.backTranslation?.y
                    ?: 0.0, item.hairBackPrefix ?: 0.0, avatarItemObject.itemColor)
            }
            AvatarCategoryEnum.HairAccessories -> {
                // Only removable categories clear their view on remove; the other categories draw
                // the item at position 0 instead.
                if (isRemoveClicked == false)
                    updateAvatarUI(binding.customAvatarView.avatarHairAccImage, item, avatarItemObject.hasColor, avatarItemObject.itemColor)
                else
                    clearView(binding.customAvatarView.avatarHairAccImage)
            }
            AvatarCategoryEnum.Eyes -> {
                updateAvatarSpecificUI(binding.customAvatarView.eyeWhiteImage, false, item.whiteScale?.x ?: 0.0, item.whiteScale?.y
                    ?: 0.0, item.whiteTranslation?.x
                    ?: 0.0, item.whiteTranslation?.y ?: 0.0, item.eyeWhitePrefix
                    ?: 0.0, avatarItemObject.itemColor)
                updateAvatarUI(binding.customAvatarView.eyeImage, item, avatarItemObject.hasColor, avatarItemObject.itemColor)
                updateAvatarSpecificUI(binding.customAvatarView.eyeSparkleImage, false, item.sparkleScale?.x ?: 0.0, item.sparkleScale?.y
                    ?: 0.0, item.sparkleTranslation?.x
                    ?: 0.0, item.sparkleTranslation?.y ?: 0.0, item.eyeSparklePrefix
                    ?: 0.0, avatarItemObject.itemColor)
                updateAvatarSpecificUI(binding.customAvatarView.eyeLashesImage, false, item.lashesScale?.x ?: 0.0, item.lashesScale?.y
                    ?: 0.0, item.lashesTranslation?.x
                    ?: 0.0, item.lashesTranslation?.y ?: 0.0, item.eyeLashesPrefix
                    ?: 0.0, avatarItemObject.itemColor)
            }
            AvatarCategoryEnum.Eyebrows -> {
                updateAvatarUI(binding.customAvatarView.avatarEyebrowsImage, item, avatarItemObject.hasColor, avatarItemObject.itemColor)
            }
            AvatarCategoryEnum.Mouths -> {
                updateAvatarUI(binding.customAvatarView.avatarMouthImage, item, avatarItemObject.hasColor, avatarItemObject.itemColor)
            }
            AvatarCategoryEnum.Ears -> {
                if (isRemoveClicked == false)
                    updateAvatarUI(binding.customAvatarView.avatarEarsImage, item, avatarItemObject.hasColor, avatarItemObject.itemColor)
                else
                    clearView(binding.customAvatarView.avatarEarsImage)
            }
            AvatarCategoryEnum.Emotions -> {
                if (isRemoveClicked == false)
                    updateAvatarUI(binding.customAvatarView.avatarEmotionImage, item, avatarItemObject.hasColor, avatarItemObject.itemColor)
                else
                    clearView(binding.customAvatarView.avatarEmotionImage)
            }
            AvatarCategoryEnum.Wings -> {
                if (isRemoveClicked == false) {
                    updateAvatarUI(binding.customAvatarView.avatarWingsImage, item, avatarItemObject.hasColor, avatarItemObject.itemColor)

                    // True only when the prefix is a String naming an existing drawable, since
                    // getIdentifier returns 0 for an unknown name.
                    val isBackWings = item.wingBackPrefix is String && resources.getIdentifier((item.wingBackPrefix) as String? ?: "", "drawable", requireContext().packageName) != 0
                    val isFrontWings = item.wingFrontPrefix is String && resources.getIdentifier((item.wingFrontPrefix) as String? ?: "", "drawable", requireContext().packageName) != 0

                    // Back wings win when both prefixes resolve; with neither, the prefix passed
                    // is 0.0.
                    updateAvatarSpecificUI(binding.customAvatarView.avatarWingsBackOrFrontImage, true, item.extraScale?.x ?: 0.0, item.extraScale?.y
                        ?: 0.0, item.extraTranslation?.x ?: 0.0, item.extraTranslation?.y
                        ?: 0.0, if (isBackWings) item.wingBackPrefix ?: 0.0 else if (isFrontWings) item.wingFrontPrefix
                        ?: 0.0 else 0.0, avatarItemObject.itemColor)
                    // Front wings sit 0.5 above the main wings image; back wings share its Z.
                    binding.customAvatarView.avatarWingsBackOrFrontImage.translationZ = binding.customAvatarView.avatarWingsImage.translationZ + if (isFrontWings) 0.5f else 0f
                } else {
                    clearView(binding.customAvatarView.avatarWingsImage)
                    clearView(binding.customAvatarView.avatarWingsBackOrFrontImage)
                }

            }
            AvatarCategoryEnum.Accessories -> {
                if (isRemoveClicked == false)
                    updateAvatarUI(binding.customAvatarView.avatarAccessoriesImage, item, avatarItemObject.hasColor, avatarItemObject.itemColor)
                else
                    clearView(binding.customAvatarView.avatarAccessoriesImage)
            }
            AvatarCategoryEnum.Backgrounds -> {
                clearView(binding.customAvatarView.avatarBgImage)

                // resId is 0 when contentData is not a String or names no drawable.
                val resId = if (item.contentData is String) resources.getIdentifier((item.contentData) as String? ?: "", "drawable", requireContext().packageName) else 0
                try {
                    Glide.with(requireContext()).load(resId).transition(DrawableTransitionOptions.withCrossFade()).into(binding.customAvatarView.avatarBgImage)
                } catch (e: IllegalArgumentException) {
                    binding.customAvatarView.avatarBgImage.setImageResource(resId)
                }
            }
            else -> {}
        }

        // The reset runs last, after the views have been updated from the list.
        if (isRemoveClicked == true)
            avatarItemObject.resetAvatar()
    }


}
