package com.example.animeavatarmaker.ui.editor

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.animation.doOnEnd
import androidx.fragment.app.Fragment
import com.example.animeavatarmaker.R
import com.example.animeavatarmaker.adapter.ItemsAdapter
import com.example.animeavatarmaker.databinding.FragmentEditorBinding
import com.example.animeavatarmaker.ui.buttons.ChipViewStates
import com.example.animeavatarmaker.utils.AvatarEntitySingleton
import com.example.common.AvatarCategoryEnum
import com.example.common.AvatarDataObject
import com.example.common.avatar.AvatarSexEnum
import com.example.common.interfaces.DialogInterface
import com.example.common.interfaces.RandomAvatarDialogInterface
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EditorFragment :
    Fragment(),
    View.OnClickListener,
    DialogInterface,
    RandomAvatarDialogInterface {

    lateinit var viewModel: EditorViewModel
    private var itemsAdapter: ItemsAdapter? = null
    lateinit var binding: FragmentEditorBinding

    private fun flipRandomBadge(
        visibleView: View,
        inVisibleView: View,
        differenceValue: Int
    ) {
        try {
            // The badge back face shows the current count before updateRandomNumber changes it.
            binding.textRandomBadgeBg.text = viewModel.randomRemainingNumberLiveData.value.toString()
            // randomValueToWaitInSeconds is converted to milliseconds. A value of 30 gives 30000.
            viewModel.updateRandomNumber(
                differenceValue.toLong(),
                viewModel.randomValueToWaitInSeconds.times(1000L)
            )
            inVisibleView.visibility = View.VISIBLE
            inVisibleView.alpha = 1f
            // Scales camera distance with screen density so the rotated badge does not distort or
            // clip mid-flip. At density 2.0 this is 16000.
            val scale = 8000 * resources.displayMetrics.density
            if (visibleView.cameraDistance != scale) {
                visibleView.cameraDistance = scale
            }
            if (inVisibleView.cameraDistance != scale) {
                inVisibleView.cameraDistance = scale
            }
            val mSetRightOut =
                AnimatorInflater.loadAnimator(
                    requireContext(),
                    R.animator.flip_out
                ) as AnimatorSet
            mSetRightOut.setTarget(inVisibleView)
            val mSetLeftIn =
                AnimatorInflater.loadAnimator(
                    requireContext(),
                    R.animator.flip_in
                ) as AnimatorSet
            mSetLeftIn.setTarget(visibleView)
            mSetRightOut.start()
            mSetLeftIn.start()
            // The outgoing face is hidden only after its flip finishes, so it stays visible for
            // the whole animation.
            mSetRightOut.doOnEnd {
                inVisibleView.visibility = View.GONE
            }
        } catch (e: Exception) {
            // Any failure, including requireContext on a detached fragment, is only printed, and
            // the badge is left as it was.
            e.printStackTrace()
        }
    }

    //----------------------------------------------------------------------------------------------
    //Random Badge end
    //----------------------------------------------------------------------------------------------

    fun updatePositionInRecyclerView(itemView: View) {
        val currentAvatarItemObjectsLiveData: AvatarCategoryEnum =
            viewModel.avatarCategoryEnumLiveData.value ?: AvatarCategoryEnum.Outfits
        val currentAvatarItemObjects =
            viewModel.findItemObjectViaCategory(currentAvatarItemObjectsLiveData)

        // Find the index of the selectedItemId in the itemListFiltered
        val scrollPosition =
            currentAvatarItemObjects.itemListFiltered.indexOf(
                currentAvatarItemObjects.itemListFiltered.firstOrNull {
                    it.id == currentAvatarItemObjects.selectedItemId
                }
            )

        // Use post to ensure the RecyclerView is laid out before scrolling
        binding.recyclerViewItems.post {
            // When the adapter is null the bound is 0, so no scroll happens. The elvis binds
            // before the comparison.
            if (scrollPosition >= 0 &&
                scrollPosition < itemsAdapter?.itemCount ?: 0
            ) {
                // If the item is found, scroll to its position
                binding.recyclerViewItems.smoothScrollToPosition(scrollPosition)
            }
        }
    }

    //----------------------------------------------------------------------------------------------
    // Save And Read to and from Bundle section
    //----------------------------------------------------------------------------------------------
    private fun readAvatarDataObjectFromArguments(): AvatarDataObject {
        val dto = AvatarDataObject()

        // Populate dto fields with data from the fragment arguments
        arguments?.let { bundle ->
            dto.apply {
                // A missing key yields an empty string for readFromColumnData. Without any
                // arguments the default AvatarDataObject is returned unchanged. The keys come from
                // string resources and must match those used when the bundle was written.
                outfitItem = AvatarEntitySingleton.readFromColumnData(
                    bundle.getString(
                        getString(R.string.dtoOutfitKey),
                        ""
                    )
                )
                skinsItem = AvatarEntitySingleton.readFromColumnData(
                    bundle.getString(
                        getString(R.string.dtoSkinKey),
                        ""
                    )
                )
                hairItem = AvatarEntitySingleton.readFromColumnData(
                    bundle.getString(
                        getString(R.string.dtoHairKey),
                        ""
                    )
                )
                earsItem = AvatarEntitySingleton.readFromColumnData(
                    bundle.getString(
                        getString(R.string.dtoEarKey),
                        ""
                    )
                )
                emotionsItem = AvatarEntitySingleton.readFromColumnData(
                    bundle.getString(
                        getString(R.string.dtoEmotionKey),
                        ""
                    )
                )
                eyebrowsItem = AvatarEntitySingleton.readFromColumnData(
                    bundle.getString(
                        getString(R.string.dtoEyebrowKey),
                        ""
                    )
                )
                hairAccessoriesItem = AvatarEntitySingleton.readFromColumnData(
                    bundle.getString(
                        getString(R.string.dtoHairAccessoriesKey),
                        ""
                    )
                )
                mouthsItem = AvatarEntitySingleton.readFromColumnData(
                    bundle.getString(
                        getString(R.string.dtoMouthKey),
                        ""
                    )
                )
                wingsItem = AvatarEntitySingleton.readFromColumnData(
                    bundle.getString(
                        getString(R.string.dtoWingKey),
                        ""
                    )
                )
                eyesItem = AvatarEntitySingleton.readFromColumnData(
                    bundle.getString(
                        getString(R.string.dtoEyeKey),
                        ""
                    )
                )
                accessoriesItem = AvatarEntitySingleton.readFromColumnData(
                    bundle.getString(
                        getString(R.string.dtoAccessoriesKey),
                        ""
                    )
                )
                backgroundsItem = AvatarEntitySingleton.readFromColumnData(
                    bundle.getString(
                        getString(R.string.dtoBackgroundKey),
                        ""
                    )
                )
            }
        }
        return dto
    }

    //----------------------------------------------------------------------------------------------
    // DialogInterface override section
    //----------------------------------------------------------------------------------------------
    override fun onDialogDismiss(dialogTag: String) {
        when (dialogTag) {
            "ItemGalleryDialogFragment" -> {
                viewModel.setPremiumShopDialogOrGalleryOpen(false)

                // Handle the dismissal of the item gallery dialog here
                val currentAvatarItemObjectsLiveData: AvatarCategoryEnum =
                    viewModel.avatarCategoryEnumLiveData.value ?: AvatarCategoryEnum.Outfits
                val currentAvatarItemObjects =
                    viewModel.findItemObjectViaCategory(currentAvatarItemObjectsLiveData)

                // Find the index of the selectedItemId in the itemListFiltered
                val scrollPosition =
                    currentAvatarItemObjects.itemListFiltered.indexOf(
                        currentAvatarItemObjects.itemListFiltered.firstOrNull {
                            it.id == currentAvatarItemObjects.selectedItemId
                        }
                    )
                // The adapter only needs updating when the gallery changed the selection. An
                // unchanged position skips the notify, scroll and click.
                if (scrollPosition != viewModel.itemPositionThatWasSentToDialog) {
                    itemsAdapter?.selectedId = currentAvatarItemObjects.selectedItemId

                    // Both the new and the previously sent positions are redrawn, each with up to
                    // 5 neighbours on either side, so the old highlight clears and the new one
                    // shows.
                    notifyRangeItems(scrollPosition, listSize = currentAvatarItemObjects.itemListFiltered.size)
                    notifyRangeItems(viewModel.itemPositionThatWasSentToDialog, listSize = currentAvatarItemObjects.itemListFiltered.size)

                    // Use post to ensure the RecyclerView is laid out before scrolling
                    binding.recyclerViewItems.post {
                        binding.recyclerViewItems.scrollToPosition(scrollPosition)
                    }
                    // The second argument is true only for an optional category whose selection is
                    // not in the filtered list and whose selectedItemId is 0.
                    avatarItemClicked(
                        currentAvatarItemObjects,
                        !currentAvatarItemObjects.isMandatory &&
                            scrollPosition == -1 &&
                            currentAvatarItemObjects.selectedItemId == 0
                    )
                }
                // Restores the sex chips to the filter the dialog was opened with. Null leaves
                // both chips enabled, Female leaves only Female enabled and Male leaves only Male
                // enabled. chipViewClicked toggles a chip's state, so each call is guarded by the
                // state it expects.
                if (viewModel.sexFilterThatWasSentToDialog == null) {
                    if (binding.buttonFemale.chipViewState == ChipViewStates.DISABLED) {
                        binding.buttonFemale.chipViewClicked { } // DISABLED means switch it from disabled to ENABLED.
                    }
                    if (binding.buttonMale.chipViewState == ChipViewStates.DISABLED) {
                        binding.buttonMale.chipViewClicked { } // DISABLED means switch it from disabled to ENABLED.
                    }
                } else if (viewModel.sexFilterThatWasSentToDialog == AvatarSexEnum.Female &&
                    binding.buttonMale.chipViewState == ChipViewStates.ENABLED
                ) {
                    if (binding.buttonFemale.chipViewState == ChipViewStates.DISABLED) {
                        binding.buttonFemale.chipViewClicked { } // DISABLED means switch it from disabled to ENABLED.
                    }
                    binding.buttonMale.chipViewClicked { } // ENABLED means switch it from ENABLED to DISABLED
                } else if (viewModel.sexFilterThatWasSentToDialog == AvatarSexEnum.Male &&
                    binding.buttonFemale.chipViewState == ChipViewStates.ENABLED
                ) {
                    if (binding.buttonMale.chipViewState == ChipViewStates.DISABLED) {
                        binding.buttonMale.chipViewClicked { } // DISABLED means switch it from disabled to ENABLED.
                    }
                    binding.buttonFemale.chipViewClicked { } // ENABLED means switch it from ENABLED to DISABLED
                }
            }

            "PremiumItem" -> {
                Toast.makeText(requireContext(), "Premium Item.", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Refreshes the rows within range of centerPosition so their bound state is redrawn.
     */
    private fun notifyRangeItems(
        centerPosition: Int,
        range: Int = 5,
        listSize: Int
    ) {
        // -1 is the "not found" result from indexOf, so there is no row to refresh.
        if (centerPosition == -1) {
            return
        }

        // Clamps the window to the list bounds. With the default range 5 and listSize 20, center 2
        // gives 0..7 and center 18 gives 13..19. An empty list gives end -1, so the loop body
        // never runs.
        val startPosition = if (centerPosition < range) 0 else centerPosition - range
        val endPosition =
            if (centerPosition + range > listSize - 1) listSize - 1 else centerPosition + range

        for (i in startPosition..endPosition) {
            itemsAdapter?.notifyItemChanged(i)
        }
    }

    override fun randomNumberUpdated(value: Long) {
        Log.v("RandomTime", "randomNumberUpdated - " + value)

        // Uses the same seconds-to-milliseconds conversion as the badge flip.
        viewModel.updateRandomNumber(
            value,
            viewModel.randomValueToWaitInSeconds.times(1000L)
        )
    }
}
