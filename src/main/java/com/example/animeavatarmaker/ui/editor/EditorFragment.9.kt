package com.example.animeavatarmaker.ui.editor

import android.graphics.Color
import android.util.Log
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.navigation.findNavController
import com.example.animeavatarmaker.R
import com.example.animeavatarmaker.adapter.ItemsAdapter
import com.example.animeavatarmaker.databinding.FragmentEditorBinding
import com.example.animeavatarmaker.ui.dialogs.itemsGallery.ItemGalleryDialog
import com.example.common.AvatarCategoryEnum
import com.example.common.AvatarItemObject
import com.example.common.analytics.GoogleAnalyticsValues
import com.example.common.avatar.Item
import com.example.common.interfaces.DialogInterface
import com.example.common.interfaces.RandomAvatarDialogInterface
import dagger.hilt.android.AndroidEntryPoint
import java.util.Collections
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class EditorFragment : Hilt_EditorFragment(),
    View.OnClickListener,
    DialogInterface,
    RandomAvatarDialogInterface {

    private var itemsAdapter: ItemsAdapter? = null
    lateinit var binding: FragmentEditorBinding
    lateinit var viewModel: EditorViewModel
    private var isRandomRunning: Boolean = false
    /**
     * Built once when the fragment is created, so later changes to the Variables flags don't reach
     * this list.
     */
    private val avatarRandomCategoryList = mutableListOf<AvatarCategoryEnum>().apply {
        if(!Variables.isSkinColorHidden){
            add(AvatarCategoryEnum.Skins)
        }
        add(AvatarCategoryEnum.Eyes)
        add(AvatarCategoryEnum.Eyebrows)
        add(AvatarCategoryEnum.Hair)
        add(AvatarCategoryEnum.Mouth)

        if(Variables.headwearEnabled){
            add(AvatarCategoryEnum.Headwear)
        }

        add(AvatarCategoryEnum.Outfits)
    }


    override fun randomAvatarClicked(fromVideo: Boolean){
        viewModel.screenActionEvent(event = if(fromVideo) GoogleAnalyticsValues.editor_random_ad_done else GoogleAnalyticsValues.rated_random_from_premium_dialog, screen = GoogleAnalyticsValues.editorScreen)
        viewModel.premiumDialog?.let {
            // Runs only while some item is premium, and either the call isn't from a video, or the
            // premium dialog has opened before and no random run is active.
            if(viewModel.isSomeOfTheItemsPremiumLiveData.value == true && (!fromVideo || viewModel.premiumDialogOpenedAtLeastOnce && !viewModel.randomRunning)){
                CoroutineScope(Dispatchers.Default).launch {
                    updateRandomAvatar(false,0)
                }
            }
        }
    }

    override fun onClick(v: View?) {
        viewModel.viewClickSound(v)


            binding.apply {
                when (v) {
                    bntDone -> {
                        if(viewModel.majorPremiumScreenEnabled && viewModel.isSomeOfTheItemsPremiumLiveData.value == true){
                            viewModel.premiumDialog?.dismiss()
                            viewModel.showMajorPremiumDialog(this@EditorFragment, savedAvatarId)
                        } else {
                            save()
                        }

                    }
                    categories -> openItemGallery(v)
                    btnSkinColors -> openSkinColorGallery()
                    bntBack -> v.findNavController().popBackStack(R.id.dashboardFragment, false)
                    btnMoveUp -> updateLiveDataPositionBy(-10f)
                    btnMoveDown -> updateLiveDataPositionBy(10f)
                    btnMoveLeft -> updateLiveDataByX(-10f)
                    btnMoveRight -> updateLiveDataByX(10f)
                    btnBiggerPlus -> updateLiveDataScaleXYBy(0.1f, 0.1f)
                    btnBiggerMinus -> updateLiveDataScaleXYBy(-0.1f, -0.1f)
                    btnBaldGuy -> addRemovePredefinedAvatarObject(AvatarCategoryEnum.Hair)
                    btnNoEyeBrows -> addRemovePredefinedAvatarObject(AvatarCategoryEnum.Eyebrows)
                    btnNoMouth -> addRemovePredefinedAvatarObject(AvatarCategoryEnum.Mouth)
                }
            }
    }

    private fun openItemGallery(v: View) {
        // Opens the gallery only while the editor is the current destination, so a repeated tap
        // can't open it twice.
        if(v.findNavController().currentDestination?.id == R.id.editorFragment){
            viewModel.setPremiumShopDialogOrGalleryOpen(true)
            // Falls back to Outfits when no category is set.
            val categories = viewModel.avatarCategoryEnumLiveData.value ?: AvatarCategoryEnum.Outfits
            val itemObject = viewModel.findItemObjectViaCategory(categories)
            // -1 when the selected id isn't in the filtered list.
            val selectedIdIndex = itemObject.itemListFiltered.indexOfFirst { item -> item.id == itemObject.selectedItemId }
            viewModel.setItemPositionThatWasSentToDialog(selectedIdIndex)
            viewModel.screenActionEvent(event = GoogleAnalyticsValues.editor_more, screen = GoogleAnalyticsValues.editorScreen)
            ItemGalleryDialog.newInstance().show(childFragmentManager, null)
        }
    }

    private suspend fun updateRandomAvatar(isOnCreate: Boolean = false,
                                            delayed: Long = 0
    ){
        // Shuffles the shared list in place, so each run reveals the categories in a new order.
        Collections.shuffle(avatarRandomCategoryList)
        for(i in avatarRandomCategoryList){
            val itemObject = viewModel.findItemObjectViaCategory(i)
            // On create only the mandatory items are generated, without any delay
            if(isOnCreate){
                if(itemObject.isMandatory){
                    generateMandatoryItem(itemObject, false, isOnCreate)
                }
            } else {
                if (itemObject.isMandatory) {
                    generateMandatoryItem(itemObject, isLockedItemInCount = true)
                } else {
                    // Optional categories get a new item about half the time. Otherwise the
                    // current pick is reapplied, if it is still in the filtered list.
                    if (Random.nextBoolean()) {
                        itemObject.selectedItemId = generateRandomItemItem(itemObject, true).id
                        withContext(Dispatchers.Main){
                            notifyRvItemPos(itemObject)
                            avatarItemClicked(itemObject)
                        }
                    } else {
                        val skippedItemIndex =
                            itemObject.itemListFiltered.indexOfFirst { item -> item.id == itemObject.selectedItemId }
                        if (skippedItemIndex != -1) {
                            withContext(Dispatchers.Main){
                                avatarItemClicked(itemObject)
                            }
                        }
                    }
                }

                delay(delayed)
            }
        }
    }

    private suspend fun generateMandatoryItem(item: AvatarItemObject, isLockedItemInCount:Boolean = false,
                                              isOnCreate: Boolean = false){
        // On create, with a saved random avatar, the saved id is restored. If that id is no longer
        // in the filtered list, a random item is used instead.
        val randomItem = if(getMainActivityViewModel().isSavedRandomAvatar() && isOnCreate){
            val selectedIdIndex =
                item.itemListFiltered.indexOfFirst { itemFromList ->
                    itemFromList.id == getMainActivityViewModel().getSavedIdDependingFromCategory(
                        item
                    )
                }
            if (selectedIdIndex != -1 && selectedIdIndex in 0 until item.itemListFiltered.size) {
                item.itemListFiltered[selectedIdIndex]
            } else {
                generateRandomItemItem(item, isLockedItemInCount)
            }

        } else {
            generateRandomItemItem(item, isLockedItemInCount)
        }
        item.selectedItemId = randomItem.id

        if(item.avatarCategoryEnum == AvatarCategoryEnum.Skins){
            // defaultColor must be a hex colour body, since parseColor throws on anything it can't
            // read.
            item.itemColor = Color.parseColor("#${randomItem.defaultColor}")
        }

        // Callers run on Dispatchers.Default, so adapter and view updates are switched to the main
        // thread.
        withContext(Dispatchers.Main){
            notifyRvItemPos(item)
            avatarItemClicked(item)
        }
    }

    // Updates RecyclerView
    fun notifyRvItemPos(item: AvatarItemObject){
        // Only touches the adapter when it is showing this item's category.
        if(itemsAdapter?.avatarItemObject?.avatarCategoryEnum == item.avatarCategoryEnum){
            val selectedIdIndex = item.itemListFiltered.indexOfFirst { itemFromList -> itemFromList.id == item.selectedItemId }
            val selectedIndex = itemsAdapter?.selectedId ?: 0
            // The new selection is set before the rebinds, so the changed rows draw with it.
            itemsAdapter?.selectedId = item.selectedItemId
            itemsAdapter?.notifyItemChanged(selectedIdIndex)
            itemsAdapter?.notifyItemChanged(selectedIndex)
            // Posted so the scroll runs after the pending layout pass.
            binding.recyclerViewItems.post {
                binding.recyclerViewItems.scrollToPosition(selectedIdIndex)
            }

        }
    }

    // Picks a random item of the list; locked items are skipped unless isLockedItemInCount is set
    private fun generateRandomItemItem(avatarItemObject: AvatarItemObject, isLockedItemInCount:Boolean = false): Item {
        // Random.nextInt throws on a size of 0, so the filtered list must not be empty.
        var randomIndex = Random.nextInt(avatarItemObject.itemListFiltered.size)
        var randomItem = avatarItemObject.itemListFiltered[randomIndex]
        if(!isLockedItemInCount){
            // Redraws until an unlocked item comes up, so the list needs at least one unlocked
            // item for this loop to end.
            while (avatarItemObject.itemListFiltered[randomIndex].locked){
                randomIndex = Random.nextInt(avatarItemObject.itemListFiltered.size)
            }
            randomItem = avatarItemObject.itemListFiltered[randomIndex]
        } else {
            // When locked items may be picked, landing on one marks a premium pick, but only if no
            // premium pick is flagged yet.
            if(randomItem.locked){
                if(viewModel.isSomeOfTheItemsPremiumLiveData.value == false){
                    viewModel.updateIsPremiumItemPicked(true)
                }
            }
        }

        return randomItem
    }

    private fun rotateView(v: View) {
        Log.v("RandomTime", "BntDone rotateView")
        viewModel.screenActionEvent(event = GoogleAnalyticsValues.editor_random, screen = GoogleAnalyticsValues.editorScreen)
        val rotateAnimation = RotateAnimation(
            0f,
            1080f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        rotateAnimation.let { rotateAnim ->

            rotateAnim.interpolator = AccelerateDecelerateInterpolator()
            rotateAnim.duration = 1500
            // Keeps the view at its end angle after the spin.
            rotateAnim.fillAfter = true
        }
        v.startAnimation(rotateAnimation)
        rotateAnimation.setAnimationListener(object : Animation.AnimationListener{
            override fun onAnimationStart(animation: Animation?) {
                isRandomRunning = true
            }

            override fun onAnimationEnd(animation: Animation?) {
                isRandomRunning = false
            }

            override fun onAnimationRepeat(animation: Animation?) {
                isRandomRunning = true
            }

        })

       val scope = CoroutineScope(Dispatchers.Default)
        scope.launch {
            // The per-category pause is 1500 ms (the spin length) divided by the count plus 3, so
            // all steps end before the spin does. With 7 categories: 1500 / 10 = 150 ms each, 1050
            // ms in total.
            val delayed = 1500L / (avatarRandomCategoryList.size + 3)
            updateRandomAvatar(false, delayed)
        }

        // When the random came from a video, the badge is flipped.
        if(viewModel.randomFromVideoLiveData.value == true){
            flipRandomBadge(binding.textRandomBadge, binding.textRandomBadgeBg, -1)
        }
    }
}
