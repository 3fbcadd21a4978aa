package com.example.animeavatarmaker.ui.editor

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.ads.admanager.AdManager
import com.example.animeavatarmaker.R
import com.example.animeavatarmaker.adapter.ColorsAdapter
import com.example.animeavatarmaker.adapter.ItemsAdapter
import com.example.animeavatarmaker.databinding.FragmentEditorBinding
import com.example.animeavatarmaker.ui.buttons.ChipView
import com.example.animeavatarmaker.utils.AvatarEntitySingleton
import com.example.common.AvatarCategoryEnum
import com.example.common.analytics.GoogleAnalyticsValues
import com.example.common.avatar.AvatarSexEnum
import com.example.common.avatar.Item
import com.example.common.interfaces.DialogInterface
import com.example.common.interfaces.RandomAvatarDialogInterface
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EditorFragment : Fragment(), View.OnClickListener, DialogInterface, RandomAvatarDialogInterface {


    lateinit var binding: FragmentEditorBinding
    lateinit var viewModel: EditorViewModel

    var colorsAdapter: ColorsAdapter? = null
    private var itemsAdapter: ItemsAdapter? = null

    // the action to run once the interstitial ad is done (or was not shown)
    private var editorAction: EditorAction? = null


    private fun openFinishScreen() {

        // Each category item is turned into column data so it can travel in the bundle.
        val outfitObjectsNamesList =
            AvatarEntitySingleton.createColumnData(viewModel.avatarDataObject.outfitItem)
        val avatarSkinObjectsNamesList =
            AvatarEntitySingleton.createColumnData(viewModel.avatarDataObject.skinsItem)
        val avatarHairObjectsNamesList =
            AvatarEntitySingleton.createColumnData(viewModel.avatarDataObject.hairItem)
        val avatarEarsObjectsNamesList =
            AvatarEntitySingleton.createColumnData(viewModel.avatarDataObject.earsItem)
        val avatarEmotionObjectsNamesList =
            AvatarEntitySingleton.createColumnData(viewModel.avatarDataObject.emotionsItem)
        val avatarEyebrowObjectsNamesList =
            AvatarEntitySingleton.createColumnData(viewModel.avatarDataObject.eyebrowsItem)
        val avatarHairAccessoriesObjectsNameList =
            AvatarEntitySingleton.createColumnData(viewModel.avatarDataObject.hairAccessoriesItem)
        val avatarMouthObjectsNamesList =
            AvatarEntitySingleton.createColumnData(viewModel.avatarDataObject.mouthsItem)
        val avatarWingObjectsNamesList =
            AvatarEntitySingleton.createColumnData(viewModel.avatarDataObject.wingsItem)
        val avatarEyeObjectsNamesList =
            AvatarEntitySingleton.createColumnData(viewModel.avatarDataObject.eyesItem)
        val avatarAccessoriesObjectsNamesList =
            AvatarEntitySingleton.createColumnData(viewModel.avatarDataObject.accessoriesItem)
        val avatarBackgroundObjectsNamesList =
            AvatarEntitySingleton.createColumnData(viewModel.avatarDataObject.backgroundsItem)

        // The finish screen is told that the avatar is new and that it should show the save
        // button.
        val bundle = bundleOf(

            getString(R.string.isAvatarNewBundleKey) to true,

            getString(R.string.shouldShowSaveBtnKey) to true,

            getString(R.string.avatarUIDKey) to viewModel.avatarUID,

            getString(R.string.dtoOutfitKey) to outfitObjectsNamesList,
            getString(R.string.dtoSkinKey) to avatarSkinObjectsNamesList,
            getString(R.string.dtoHairKey) to avatarHairObjectsNamesList,
            getString(R.string.dtoEarKey) to avatarEarsObjectsNamesList,
            getString(R.string.dtoEmotionKey) to avatarEmotionObjectsNamesList,
            getString(R.string.dtoEyebrowKey) to avatarEyebrowObjectsNamesList,
            getString(R.string.dtoHairAccessoriesKey) to avatarHairAccessoriesObjectsNameList,
            getString(R.string.dtoMouthKey) to avatarMouthObjectsNamesList,
            getString(R.string.dtoWingKey) to avatarWingObjectsNamesList,
            getString(R.string.dtoEyeKey) to avatarEyeObjectsNamesList,
            getString(R.string.dtoAccessoriesKey) to avatarAccessoriesObjectsNamesList,
            getString(R.string.dtoBackgroundKey) to avatarBackgroundObjectsNamesList
        )

        // The editor is switched back to the first category before leaving.
        categoryItemClicked(0, false)

        // Editing an existing avatar uses the action that pops the editor. A new avatar uses the
        // plain action.
        if (!viewModel.isNewAvatarInMaking()) {
            findNavController().navigate(
                R.id.action_Editor_to_FinishFragment_with_popUp,
                bundle
            )
        } else {
            findNavController().navigate(
                R.id.action_Editor_to_FinishFragment,
                bundle
            )
        }
    }


    //--------------------------------------------------------------------------------------------
    //    Ad
    //--------------------------------------------------------------------------------------------

    private fun showInterstitial(adID: String, action: EditorAction, isHW: Boolean = true) {
        // The action is stored before showAd, so the no-ad path below can read it.
        editorAction = action

        // when no ad is shown, run the pending action right away
        if (!AdManager.showAd(adID, requireActivity(), null)) {
            // When the ad is shown, the action stays pending in editorAction.
            afterInterstitialAction(isHW)
        }
    }


    private fun afterInterstitialAction(isHW: Boolean = true) {
        when (editorAction) {
            EditorAction.BACK -> backIsPressed(isHW)
            EditorAction.RANDOM -> runRandomRotateView()
            EditorAction.NEXT -> openFinishScreen()
            else -> {
            }
        }

        // Reset to DEFAULT so a second call falls into the else branch and does nothing.
        editorAction = EditorAction.DEFAULT
    }


    //  backIsPressed

    /**
     * @param isHW is for when we get a button press from hardware back and not from the ui
     * */
    private fun backIsPressed(isHW: Boolean = true) {

        // Acts only while the editor is the current destination, so a repeated back press during a
        // transition does not pop or navigate a second time. Navigating by an action id that the
        // current destination does not own throws IllegalArgumentException.
        if (binding.root.findNavController().currentDestination?.id == R.id.editorFragment) {

            viewModel.isHwBack = isHW

            // Hardware back just pops. The UI back goes to Home when editing an existing avatar,
            // and pops when a new avatar is being made.
            if (viewModel.isHwBack) {
                binding.root.findNavController().popBackStack()
            } else {
                if (!viewModel.isNewAvatarInMaking()) {
                    findNavController().navigate(R.id.action_Editor_to_Home)
                } else {
                    findNavController().popBackStack()
                }
            }
        }
    }


    // on a chip click we either restore the original item list or filter it by the picked sex,
    // we also update the sexFilter that is cached in memory
    private fun filterList(chip: ChipView, sex: AvatarSexEnum) {
        // A true flag means the chip was toggled off and the full list comes back.
        chip.chipViewClicked { shouldRestoreDefault: Boolean ->
            when (shouldRestoreDefault) {
                true -> {
                    // ! RESET DEFAULT
                    viewModel.sexFilterThatWasSentToDialog = null

                    // Nothing is filtered or restored when the LiveData holds no value.
                    viewModel.avatarItemObjectLiveData.value?.let {

                        viewModel.updateItemObjectFilteredList(it.itemListOriginal)
                    }
                }
                else -> {
                    // The picked sex is kept in the view model so it can be sent on to the dialog.
                    viewModel.sexFilterThatWasSentToDialog = sex

                    // ! filter
                    viewModel.avatarItemObjectLiveData.value?.let {
                        // The cast relies on the standard library's filter returning an ArrayList.
                        val filtered = it.itemListOriginal.filter {
                            it.avatarSexEnum == sex
                        } as MutableList<Item>

                        viewModel.updateItemObjectFilteredList(filtered)
                    }
                }
            }


            viewModel.avatarItemObjectLiveData.value?.let { itemObject ->
                itemsAdapter?.updateItemList(itemObject, allowSelectingDeselectedItem = true)

                itemObject.itemListFiltered.let {
                    val found = it.find {
                        it.id == itemObject.selectedItemId
                    }
                    // found is null when the selected item is not in the filtered list, and
                    // indexOf(null) then gives -1.
                    val index = it.indexOf(found)

                    binding.recyclerViewItems.scrollToPosition(index)
                }

            }
        }
    }

    private fun openColorPickerDialog(view: View, color: Int, position: Int) {

        // The guard stops a second tap from opening the colour picker twice.
        if (findNavController().currentDestination?.id == R.id.editorFragment) {

            // we observe the state of the navBackStackEntry, the livedata
            // that we will get back once the user finishes the colour picker.
            // Editor -> Color Picker -> (Edit Color) -> Editor
            view.findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Int>(
                "colorValue"
            )?.observe(viewLifecycleOwner, Observer { colorValue ->

                val categoryEnum = viewModel.avatarCategoryEnumLiveData.value
                    ?: AvatarCategoryEnum.Hair

                // The category falls back to Hair when the LiveData has no value yet.
                val itemToBeUpdated = viewModel.findItemObjectViaCategory(categoryEnum)

                // The saved-state LiveData replays its last value to a new observer, so the item
                // is re-applied only when the colour actually differs.
                if (itemToBeUpdated.itemColor != colorValue) {

                    itemToBeUpdated.itemColor = colorValue

                    avatarItemClicked(itemToBeUpdated)
                }
            })

            view.findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Int>(
                "colorPosition"
            )?.observe(viewLifecycleOwner, Observer { passedPosition ->

                val categoryEnum = viewModel.avatarCategoryEnumLiveData.value
                    ?: AvatarCategoryEnum.Hair

                val itemToBeUpdated = viewModel.findItemObjectViaCategory(categoryEnum)

                itemToBeUpdated.itemColorPosition = passedPosition

                // The list scrolls only when the adapter reports the position as selectable. A
                // null adapter counts as false.
                val canScroll = colorsAdapter?.updateSelectedPosition(passedPosition) ?: false
                if (canScroll) {
                    binding.recyclerViewColor.scrollToPosition(passedPosition)
                }
            })


            // Analytics
            viewModel.screenActionEvent(
                GoogleAnalyticsValues.editor_color_picker,
                GoogleAnalyticsValues.editorScreen
            )

            // Both observers are registered before navigating, so the picker's results are
            // received once the editor is shown again.
            view.findNavController().navigate(
                EditorFragmentDirections.actionEditorToColorPickerDialogFragment(color, position)
            )
        }
    }
}

//--------------------------------------------------------------------------------------------
//    EDITOR_ACTIONS after we see the ad
//--------------------------------------------------------------------------------------------

enum class EditorAction {

    /**
     * DEFAULT means no action is waiting for the ad.
     */
    DEFAULT,
    NEXT,
    RANDOM,
    BACK,

}
