/*
 * Shows a finished avatar, rebuilt from fragment arguments or from a stored record, and handles
 * what the user does with it: edit, save to the in-app list, save to the device gallery, share, or
 * go back. onCreate fills FinishViewModel.avatarDataObject. Once the avatar frame is measured,
 * setAvatarData lays out one image layer per category, sizing and positioning each from the
 * measured frame size and the item's scale and translation. Every leaving action first records a
 * FinishAction and goes through showBackAd, and afterBackAd then acts on it. That happens at once,
 * or when the activity's interstitial state reports the ad dismissed or failed. Storage actions
 * are stored in permissionAction, so doAction can run them after an asynchronous permission
 * request returns.
 */
package com.example.animeavatarmaker.ui.finish

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView

import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController

import com.ads.admanager.AdManager
import com.ads.commonmanagers.states.AdState
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.example.animeavatarmaker.MainActivityViewModel
import com.example.animeavatarmaker.R
import com.example.animeavatarmaker.databinding.FragmentFinishBinding
import com.example.animeavatarmaker.inAppReview.InAppReview
import com.example.animeavatarmaker.utils.AvatarEntitySingleton
import com.example.animeavatarmaker.utils.CreateBitmapFromView
import com.example.animeavatarmaker.utils.SaveShareImage
import com.example.animeavatarmaker.utils.isClickInvalid
import com.example.common.AvatarCategoryEnum
import com.example.common.AvatarDataObject
import com.example.common.AvatarItemObject
import com.example.common.analytics.GoogleAnalyticsValues
import com.example.common.avatar.Item
import com.example.contentmodule.createBitmapWithMode

import dagger.hilt.android.AndroidEntryPoint

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONException
import org.json.JSONObject

/**
 * Fragment whose lifecycle callbacks, click handler and activity-result launchers share three
 * pieces of state: finishAction (what to do after the back ad), permissionAction (what to do after
 * permissions) and the FinishViewModel. Hilt injects the view-model factory and the in-app review
 * helper before onCreate runs, which is why onCreate can build the view model from them.
 */
@AndroidEntryPoint
class FinishFragment : Hilt_FinishFragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView; touching it earlier, for example from the onCreate callbacks,
     * would throw UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentFinishBinding
    /**
     * Created in onCreate from the injected factory and scoped to this fragment, so it outlives
     * view recreation but not the fragment.
     */
    lateinit var viewModel: FinishViewModel

    @Inject
    lateinit var viewModelFactory: FinishViewModelFactory

    /**
     * Shared with the activity; supplies the interstitial ad state that ends the back-ad flow and
     * receives the reset saved-random-avatar JSON.
     */
    private val mainActivityViewModel by activityViewModels<MainActivityViewModel>()

    @Inject
    lateinit var inAppReview: InAppReview
    /**
     * Read by the avatarMainCanvasScale observer before drawing. This class never sets it, so it
     * stays false until code holding the fragment sets it.
     */
    var isFrameMeasured = false

    /**
     * Chosen just before showBackAd is called and read by afterBackAd once the ad flow ends.
     * DEFAULT makes afterBackAd do nothing.
     */
    private var finishAction = FinishAction.DEFAULT

    /**
     * Kept in a field so onPause can remove it and onResume can add it again. Back presses are
     * therefore handled here only while the fragment is resumed.
     */
    private lateinit var onBackPressedCallback: OnBackPressedCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bound to this fragment's lifecycle. Pressing back chooses HOME and runs the ad flow
        // instead of the default pop.
        onBackPressedCallback =
            requireActivity().onBackPressedDispatcher.addCallback(this) {
                // Removing the callback first means a further back press while the ad is pending
                // falls through to the dispatcher's default handling and does not restart the
                // flow.
                remove()
                finishAction = FinishAction.HOME
                showBackAd()
            }

        // Must come after super.onCreate, because the factory field is injected there.
        viewModel = ViewModelProvider(this, viewModelFactory).get(FinishViewModel::class.java)
        // Without arguments nothing is loaded, and avatarDataObject keeps whatever the view model
        // starts with.
        arguments?.let {
            // A missing flag counts as a new avatar.
            viewModel.isNewAvatarInMaking =
                it.getBoolean(getString(R.string.isAvatarNewBundleKey), true)

            // Existing avatar: the record is loaded by its uid, defaulting to 0, and parsed in the
            // callback. avatarUID is only known once the read completes.
            if (!viewModel.isNewAvatarInMaking) {
                viewModel.readAvatarFromDB(
                    it.getInt(
                        getString(R.string.avatarEditUIDBundleKey),
                        0
                    )
                ) { avatarEntityDTO ->
                    viewModel.avatarUID = avatarEntityDTO.uid
                    // Converts the stored entity into per-category objects and hands them to the
                    // view model's parser, the same entry point the bundle path uses.
                    viewModel.getAnimeFromJSON(AvatarEntitySingleton.createAvatarDataObjectFromAvatarEntityDTO(avatarEntityDTO))
                }
            } else {
                // New avatar: a uid of -1 means no stored row yet.
                viewModel.avatarUID = it.getInt(
                    getString(R.string.avatarUIDKey),
                    -1
                )

                // A bundle that marks the avatar new but carries a real uid is treated as
                // existing. For example, isNew = true with uid 42 becomes isNew = false, and a
                // later save updates row 42 instead of inserting.
                if (viewModel.avatarUID != -1)
                    viewModel.isNewAvatarInMaking = false

                // Each of the twelve categories is read from its own key, in the column format
                // that afterBackAd writes with createColumnData for the editor. A missing key is
                // passed on as an empty string.
                val avatarDataObject = AvatarDataObject().apply {
                    outfitItem = AvatarEntitySingleton.readFromColumnData(
                        it.getString(
                            getString(R.string.dtoOutfitKey),
                            ""
                        )
                    )
                    skinsItem = AvatarEntitySingleton.readFromColumnData(
                        it.getString(
                            getString(R.string.dtoSkinKey),
                            ""
                        )
                    )
                    hairItem = AvatarEntitySingleton.readFromColumnData(
                        it.getString(
                            getString(R.string.dtoHairKey),
                            ""
                        )
                    )
                    earsItem = AvatarEntitySingleton.readFromColumnData(
                        it.getString(
                            getString(R.string.dtoEarKey),
                            ""
                        )
                    )
                    emotionsItem = AvatarEntitySingleton.readFromColumnData(
                        it.getString(
                            getString(R.string.dtoEmotionKey),
                            ""
                        )
                    )
                    eyebrowsItem = AvatarEntitySingleton.readFromColumnData(
                        it.getString(
                            getString(R.string.dtoEyebrowKey),
                            ""
                        )
                    )
                    hairAccessoriesItem = AvatarEntitySingleton.readFromColumnData(
                        it.getString(
                            getString(R.string.dtoHairAccessoriesKey),
                            ""
                        )
                    )
                    mouthsItem = AvatarEntitySingleton.readFromColumnData(
                        it.getString(
                            getString(R.string.dtoMouthKey),
                            ""
                        )
                    )
                    wingsItem = AvatarEntitySingleton.readFromColumnData(
                        it.getString(
                            getString(R.string.dtoWingKey),
                            ""
                        )
                    )
                    eyesItem = AvatarEntitySingleton.readFromColumnData(
                        it.getString(
                            getString(R.string.dtoEyeKey),
                            ""
                        )
                    )
                    accessoriesItem = AvatarEntitySingleton.readFromColumnData(
                        it.getString(
                            getString(R.string.dtoAccessoriesKey),
                            ""
                        )
                    )
                    backgroundsItem = AvatarEntitySingleton.readFromColumnData(
                        it.getString(
                            getString(R.string.dtoBackgroundKey),
                            ""
                        )
                    )
                }


                // Same parsing step as the database path, so both paths end with avatarDataObject
                // filled in.
                viewModel.getAnimeFromJSON(avatarDataObject)
            }
        }


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with a null parent and no attach; the fragment manager attaches the returned
        // root itself.
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_finish, null, false)

        // Cleared on every view creation, so shareToAll builds a fresh cache image from the
        // current frame instead of reusing a path.
        viewModel.shareImagePath = ""

        // All buttons route to onClick, which tells them apart by view id. Each edit and done
        // control has a button and a description layout that share a branch.
        binding.buttonEdit.setOnClickListener(this)
        binding.layoutButtonDescEdit.setOnClickListener(this)
        binding.layoutButtonDescDone.setOnClickListener(this)
        binding.buttonInAppGallerySave.setOnClickListener(this)


        binding.buttonInAppGallerySave.setOnClickListener(this)
        binding.buttonInDeviceGallerySave.setOnClickListener(this)

        binding.buttonShareRectangle.setOnClickListener(this)

        // Lets data-binding expressions in the layout observe LiveData for as long as this
        // fragment is alive.
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Defaults to true, which shows the save (done) controls. A false value turns the main
        // button into a home button.
        arguments?.let {
            viewModel.shouldShowSaveBtn.value =
                it.getBoolean(getString(R.string.shouldShowSaveBtnKey), true)
        }
        // Runs on every view creation and writes {"isSaved":false} to the activity view model.
        resetSavedNewRandomAvatar()


        // Waits for the first layout pass, because measuredWidth is 0 before it.
        binding.buttonEdit.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed first, so that the layoutParams assignments below, which trigger another
                // layout, do not run this block again.
                binding.buttonEdit.viewTreeObserver.removeOnGlobalLayoutListener(this)

                // Half the edit button's width. For a 160 px button this is 80 px, used as the
                // left margin of the edit description and the right margin of the done
                // description; their other margins are kept.
                val margin = binding.buttonEdit.measuredWidth / 2

                var inSetLayoutParams = binding.layoutButtonDescEdit.layoutParams as ConstraintLayout.LayoutParams
                inSetLayoutParams.setMargins(
                    margin,
                    inSetLayoutParams.topMargin,
                    inSetLayoutParams.rightMargin,
                    inSetLayoutParams.bottomMargin
                )
                binding.layoutButtonDescEdit.layoutParams = inSetLayoutParams

                inSetLayoutParams = binding.layoutButtonDescDone.layoutParams as ConstraintLayout.LayoutParams
                inSetLayoutParams.setMargins(
                    inSetLayoutParams.leftMargin,
                    inSetLayoutParams.topMargin,
                    margin,
                    inSetLayoutParams.bottomMargin
                )
                binding.layoutButtonDescDone.layoutParams = inSetLayoutParams
            }
        })

        viewModel.avatarMainCanvasScale.observe(viewLifecycleOwner) {
            // setAvatarData must not run before the frame is measured, because layer sizes
            // multiply the measured width and height. isFrameMeasured guards this, and a scale of 0 is
            // ignored.
            if (it != 0f && isFrameMeasured)
                setAvatarData(viewModel.avatarDataObject)
        }

        // true: done description visible, pink button with a check icon (save path in onClick).
        // false: description hidden, blue button with a home icon (back-ad path).
        viewModel.shouldShowSaveBtn.observe(viewLifecycleOwner) {
            binding.layoutButtonDescDone.isVisible = it

            binding.buttonInAppGallerySave.changeBtnBg(if (it) R.drawable.button_pink else R.drawable.button_blue)
            binding.buttonInAppGallerySave.changeIconID(if (it) R.drawable.ic_check else R.drawable.ic_home)
        }



        // Second half of the back-ad flow. When showBackAd actually shows an ad, afterBackAd runs
        // only from the Error or Dismissed branch here. Showed and Clicked only report to the view
        // model.
        mainActivityViewModel.interstitialState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is AdState.Error -> {
                    Log.d("AdManagerLog", "\nFlow:ErrorBack - ${state.placement} - ${state.error}")
                    afterBackAd()
                }

                is AdState.Showed -> {
                    // Only Error and Dismissed end the flow, so a Showed with no later Dismissed
                    // leaves finishAction pending.
                    viewModel.takeoverShow(state.placement)
                    Log.d("AdManagerLog", "\nFlow:ShowedBack - ${state.placement}")
                }

                is AdState.Dismissed -> {
                    viewModel.takeoverHide(state.placement)
                    Log.d("AdManagerLog", "\nDismissed Editor - ${state.placement}")
                    afterBackAd()
                }

                is AdState.Clicked -> {
                    viewModel.takeoverClick(state.placement)
                }

                else -> {}
            }
        }
        // Registered last, after the scale observer, so the first frame measurement can already
        // reach an observer.
        setAvatarVTO()
    }

    override fun onResume() {
        super.onResume()
        // Re-adds the callback that onPause removed. It is also re-added if the callback removed
        // itself when back was pressed earlier.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onPause() {
        super.onPause()
        onBackPressedCallback.remove()
    }

    override fun onClick(view: View?) {
        // Drops clicks that isClickInvalid rejects (for example rapid repeats), so the ad and
        // permission flows start only once per valid click.
        if (isClickInvalid())
            return

        when (view?.id) {
            binding.layoutButtonDescEdit.id, binding.buttonEdit.id -> {

                // Navigation is only started while this fragment is the current destination, so a
                // second click after navigation has begun does not navigate from the wrong screen.
                val currentDestination = view?.findNavController()?.currentDestination
                if (currentDestination != null) {
                    if (currentDestination.id == R.id.editorFinishFragment) {

                        // EDIT_NEW just pops back to the editor. EDIT_EXISTING sends the avatar's
                        // column data to the editor in afterBackAd.
                        finishAction = if (viewModel.isNewAvatarInMaking)
                            FinishAction.EDIT_NEW
                        else
                            FinishAction.EDIT_EXISTING

                        viewModel.screenActionEvent(GoogleAnalyticsValues.avatar_edit, GoogleAnalyticsValues.avatarScreen)
                        showBackAd()
                    }
                }

            }

            // With the save button shown, the avatar is saved to the in-app list first, and
            // doAction calls showBackAd when the database write completes. Otherwise the button
            // acts as home.
            binding.layoutButtonDescDone.id, binding.buttonInAppGallerySave.id -> {

                finishAction = if (viewModel.shouldShowSaveBtn.value == true)
                    FinishAction.SAVE
                else
                    FinishAction.HOME

                // This path calls doAction directly, with no storage-permission check, because it
                // writes a cache thumbnail and a database row.
                if (viewModel.shouldShowSaveBtn.value == true) {
                    permissionAction = PermissionAction.AVATAR_GALLERY
                    doAction()
                } else {
                    showBackAd()
                }
            }


            // Device gallery and share both go through the permission check. On Android 13 and
            // later permissionList is empty, so the check passes at once.
            binding.buttonInDeviceGallerySave.id -> {
                permissionAction = PermissionAction.DEVICE_GALLERY
                requestPermissionsOrDoAction()
            }

            binding.buttonShareRectangle.id -> {
                permissionAction = PermissionAction.SHARE_AVATAR
                requestPermissionsOrDoAction()
            }
        }
    }


    /**
     * First half of the back-ad flow. Either afterBackAd runs at once, or it runs later from the
     * interstitialState observer.
     */
    private fun showBackAd() {
        // A save with the in-app review still due skips the ad entirely and goes straight on.
        if (viewModel.isInAppReviewForShow.value == true && finishAction == FinishAction.SAVE) {
            afterBackAd()
            return
        }

        // When showAd reports false (no ad available), afterBackAd runs here. When it reports
        // true, the observer finishes the flow.
        val isAdShown = AdManager.showAd(
            resources.getString(R.string.backAdName),
            requireActivity(),
            null
        )
        if (!isAdShown) afterBackAd()
    }

    /**
     * Carries out the action stored in finishAction.
     */
    private fun afterBackAd() {
        when (finishAction) {
            FinishAction.HOME, FinishAction.EDIT_NEW -> {
                popBackStack()
            }

            // Serializes each category with createColumnData into the same keys onCreate reads,
            // plus the new-avatar flag and uid, so the editor reopens with this exact avatar.
            FinishAction.EDIT_EXISTING -> {
                val outfitColumnData =
                    AvatarEntitySingleton.createColumnData(viewModel.avatarDataObject.outfitItem)
                val skinColumnData =
                    AvatarEntitySingleton.createColumnData(viewModel.avatarDataObject.skinsItem)
                val hairColumnData =
                    AvatarEntitySingleton.createColumnData(viewModel.avatarDataObject.hairItem)
                val earColumnData =
                    AvatarEntitySingleton.createColumnData(viewModel.avatarDataObject.earsItem)
                val emotionColumnData =
                    AvatarEntitySingleton.createColumnData(viewModel.avatarDataObject.emotionsItem)
                val eyebrowColumnData =
                    AvatarEntitySingleton.createColumnData(viewModel.avatarDataObject.eyebrowsItem)
                val hairAccessoryColumnData =
                    AvatarEntitySingleton.createColumnData(viewModel.avatarDataObject.hairAccessoriesItem)
                val mouthColumnData =
                    AvatarEntitySingleton.createColumnData(viewModel.avatarDataObject.mouthsItem)
                val wingColumnData =
                    AvatarEntitySingleton.createColumnData(viewModel.avatarDataObject.wingsItem)
                val eyeColumnData =
                    AvatarEntitySingleton.createColumnData(viewModel.avatarDataObject.eyesItem)
                val accessoriesColumnData =
                    AvatarEntitySingleton.createColumnData(viewModel.avatarDataObject.accessoriesItem)
                val backgroundColumnData =
                    AvatarEntitySingleton.createColumnData(viewModel.avatarDataObject.backgroundsItem)
                val bundle = bundleOf(
                    getString(R.string.isAvatarNewBundleKey) to viewModel.isNewAvatarInMaking,
                    getString(R.string.avatarUIDKey) to viewModel.avatarUID,
                    getString(R.string.dtoOutfitKey) to outfitColumnData,
                    getString(R.string.dtoSkinKey) to skinColumnData,
                    getString(R.string.dtoHairKey) to hairColumnData,
                    getString(R.string.dtoEarKey) to earColumnData,
                    getString(R.string.dtoEmotionKey) to emotionColumnData,
                    getString(R.string.dtoEyebrowKey) to eyebrowColumnData,
                    getString(R.string.dtoHairAccessoriesKey) to hairAccessoryColumnData,
                    getString(R.string.dtoMouthKey) to mouthColumnData,
                    getString(R.string.dtoWingKey) to wingColumnData,
                    getString(R.string.dtoEyeKey) to eyeColumnData,
                    getString(R.string.dtoAccessoriesKey) to accessoriesColumnData,
                    getString(R.string.dtoBackgroundKey) to backgroundColumnData
                )

                // Found through the edit button's view. That works the same whether the flow began
                // from a click or from a back press, because the view shares the fragment's
                // NavController.
                val navController = binding.buttonEdit.findNavController()
                navController.navigate(R.id.action_Finish_to_Editor, bundle)
            }

            // After a save, opens the avatar list dialog, but only if this fragment is still the
            // current destination.
            FinishAction.SAVE -> {
                val rootView = binding.root
                val currentDestination = rootView.findNavController().currentDestination
                if (currentDestination != null) {
                    if (currentDestination.id == R.id.editorFinishFragment) {
                        val navController = rootView.findNavController()
                        navController.navigate(R.id.action_Finish_to_AvatarListDialog)
                    }

                }
            }

            else -> {}
        }
    }

    /**
     * Pops only while this fragment is the current destination, so a late ad callback after
     * navigation does not pop another screen.
     */
    private fun popBackStack() {
        val rootView = binding.root
        val currentDest = rootView.findNavController().currentDestination
        if (currentDest != null) {
            if (currentDest.id == R.id.editorFinishFragment) {
                // For a new avatar, sets the shared isFromFinishScreen flag on
                // AvatarEntitySingleton before popping, so the screen returned to can read it.
                if (viewModel.isNewAvatarInMaking)
                    AvatarEntitySingleton.isFromFinishScreen = true
                binding.root.findNavController().popBackStack()

            }
        }
    }

    /**
     * Shares the current avatar through the share launcher, whose result triggers the review flow.
     */
    private fun shareToAll() {
        // An empty path means a cache image is built from the avatar frame's current pixels.
        // Otherwise the stored path is shared as is.
        val fileUri = if (viewModel.shareImagePath.isEmpty()) {
            SaveShareImage.createCacheImageForSharing(
                requireContext(),
                binding.customAvatarView!!.avatarFrameContentHolder
            )
        } else {
            viewModel.shareImagePath
        }
        // While a review is due, AdManager is told to disable its app-open handling on the next
        // app resume, which is when the user returns from the share target.
        if (viewModel.isInAppReviewForShow.value == true)
            AdManager.setDisableAppOpenOnNextAppResume()
        SaveShareImage.shareToAll(fileUri, requireContext(), shareAvatarResultLauncher)
    }

    /**
     * Both branches call showReviewFlow from their completion callback, so the review prompt comes
     * only after the image is written.
     */
    private fun saveImage(context: Context, bitmap: Bitmap) {
        // Below Android 10 the image goes into a folder named after the app under the public DCIM
        // directory. From 10 on, the path is left to saveAndroid10AndAbove.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
            val fileName = path.absolutePath + File.separator + context.getString(R.string.app_name)
            SaveShareImage.saveBelow10(fileName, bitmap, context) {
                showReviewFlow()
            }
        } else {
            SaveShareImage.saveAndroid10AndAbove(bitmap, context) {
                showReviewFlow()
            }
        }
    }

    // Draws the avatar once its frame has been measured
    private fun setAvatarVTO() {
        Log.v("AnimeFinish", "started")
        // The measured size is stored in viewModel because every layer's size and position derive
        // from it.
        // Sizes the frame like the editor's (canvas aspect, offsets, head and body), then draws.
        val holder = binding.customAvatarView!!.avatarFrameContentHolder
        // The listener receives the holder and this fragment, so it can set measurements and call
        // back into setAvatarData.
        holder.viewTreeObserver.addOnGlobalLayoutListener(AfterMeasuredLayoutListener(holder, this))
    }

    /**
     * Internal so code outside this class, such as the layout listener, can start a redraw. It
     * must only run after the frame is measured, because every layer size multiplies measuredWidth
     * and measuredHeight.
     */
    internal fun setAvatarData(avatarDataObject: AvatarDataObject) {

        // Outfit comes before skin, because the outfit branch may rescale the body image, and the
        // skin step then colors it.
        avatarItemClicked(avatarDataObject.outfitItem)
        avatarItemClicked(avatarDataObject.skinsItem)

        avatarItemClicked(avatarDataObject.hairItem)
        avatarItemClicked(avatarDataObject.earsItem)
        avatarItemClicked(avatarDataObject.emotionsItem)
        avatarItemClicked(avatarDataObject.eyebrowsItem)
        avatarItemClicked(avatarDataObject.hairAccessoriesItem)
        avatarItemClicked(avatarDataObject.mouthsItem)

        avatarItemClicked(avatarDataObject.wingsItem)
        avatarItemClicked(avatarDataObject.eyesItem)
        avatarItemClicked(avatarDataObject.accessoriesItem)
        avatarItemClicked(avatarDataObject.backgroundsItem)

        // Glide loads are asynchronous, so layers may still be arriving when these calls return.
        // The holder is made visible after a fixed 250 ms delay, not when the loads complete.
        CoroutineScope(Dispatchers.Default).launch {
            delay(250)
            withContext(Dispatchers.Main) {
                binding.customAvatarView!!.avatarFrameContentHolder.visibility = View.VISIBLE
            }
        }

    }


    /**
     * Applies one category's selected item to its layers. It returns silently when the selected id
     * is not in the filtered list.
     */
    private fun avatarItemClicked(avatarItemObject: AvatarItemObject) {

        val list = avatarItemObject.itemListFiltered
        val selected = list.firstOrNull { it.id == avatarItemObject.selectedItemId } ?: return
        val selectedIndex = list.indexOf(selected)

        if (selectedIndex == -1)
            return

        // The same object as selected, taken again by index from the filtered list.
        val item = avatarItemObject.itemListFiltered[selectedIndex]
        when (avatarItemObject.avatarCategoryEnum) {
            AvatarCategoryEnum.Outfits -> {
                // The body is hidden while the outfit is replaced and possibly rescaled, then
                // shown again 50 ms later on the main thread.
                binding.customAvatarView!!.avatarBodyImage.visibility = View.INVISIBLE

                updateAvatarUI(binding.customAvatarView!!.avatarOutfitImage, item, avatarItemObject.hasColor, avatarItemObject.itemColor)

                // The body is only rescaled when the item's sex differs from what the body image
                // reports it currently needs.
                if (binding.customAvatarView!!.avatarBodyImage.isUpdateNeeded(item.avatarSexEnum)) {
                    viewModel.scaleAndPositionBody(binding.customAvatarView!!.avatarBodyImage, item.avatarSexEnum)
                }

                Handler(Looper.getMainLooper()).postDelayed({
                    binding.customAvatarView!!.avatarBodyImage.visibility = View.VISIBLE
                }, 50)
            }

            // Skin has no image of its own: the stored color is applied to both the head and the
            // body.
            AvatarCategoryEnum.Skins -> {
                binding.customAvatarView!!.avatarHeadImage.setSkinColor(avatarItemObject.itemColor)
                binding.customAvatarView!!.avatarBodyImage.setSkinColor(avatarItemObject.itemColor)
            }


            AvatarCategoryEnum.Hair -> {

                // Front hair uses the item's main scale and translation. The back layer uses
                // backScale, backTranslation and hairBackPrefix, and is always tinted with the
                // same color.
                updateAvatarUI(binding.customAvatarView!!.avatarHairFrontImage, item, avatarItemObject.hasColor, avatarItemObject.itemColor)

                updateAvatarSpecificUI(
                    binding.customAvatarView!!.avatarHairBackImage,
                    hasColor = true,
                    scaleX = item.backScale?.x ?: 0.0,
                    scaleY = item.backScale?.y ?: 0.0,
                    translationX = item.backTranslation?.x ?: 0.0,
                    translationY = item.backTranslation?.y ?: 0.0,
                    resPrefix = item.hairBackPrefix ?: 0.0,
                    colorValue = avatarItemObject.itemColor,
                )
            }

            AvatarCategoryEnum.HairAccessories -> {
                updateAvatarUI(binding.customAvatarView!!.avatarHairAccImage, item, avatarItemObject.hasColor, avatarItemObject.itemColor)
            }


            // Wings may have an extra back or front layer. The back prefix wins when both resolve
            // to drawables, and if neither resolves, the extra layer gets resource 0.
            AvatarCategoryEnum.Wings -> {
                updateAvatarUI(binding.customAvatarView!!.avatarWingsImage, item, avatarItemObject.hasColor, avatarItemObject.itemColor)

                // A prefix that is not a String counts as absent (0). getIdentifier also returns 0
                // for a name with no drawable.
                val wingBackPrefix = if (item.wingBackPrefix is String)
                    resources.getIdentifier(item.wingBackPrefix as String, "drawable", requireContext().packageName)
                else 0
                val wingFrontPrefix = if (item.wingFrontPrefix is String)
                    resources.getIdentifier(item.wingFrontPrefix as String, "drawable", requireContext().packageName)
                else 0

                updateAvatarSpecificUI(
                    binding.customAvatarView!!.avatarWingsBackOrFrontImage,
                    hasColor = true,
                    scaleX = item.extraScale?.x ?: 0.0,
                    scaleY = item.extraScale?.y ?: 0.0,
                    translationX = item.extraTranslation?.x ?: 0.0,
                    translationY = item.extraTranslation?.y ?: 0.0,
                    resPrefix = if (wingBackPrefix != 0)
                        item.wingBackPrefix ?: 0.0
                    else if (wingFrontPrefix != 0)
                        item.wingFrontPrefix ?: 0.0
                    else
                        0.0,
                    colorValue = avatarItemObject.itemColor,
                )

                // A front wing layer sits 0.5 above the main wings image on the Z axis. A back
                // layer keeps the same Z as the main image.
                val wingBackOrFrontImage = binding.customAvatarView!!.avatarWingsBackOrFrontImage
                wingBackOrFrontImage.translationZ =
                    binding.customAvatarView!!.avatarWingsImage.translationZ + (if (wingFrontPrefix != 0) 0.5f else 0.0f)
            }

            AvatarCategoryEnum.Ears -> {
                updateAvatarUI(binding.customAvatarView!!.avatarEarsImage, item, avatarItemObject.hasColor, avatarItemObject.itemColor)
            }

            // Eyes are four stacked layers: white, the main eye, sparkle and lashes. Only the main
            // eye can be tinted; the other three always pass hasColor = false.
            AvatarCategoryEnum.Eyes -> {

                updateAvatarSpecificUI(
                    binding.customAvatarView!!.eyeWhiteImage,
                    hasColor = false,
                    scaleX = item.whiteScale?.x ?: 0.0,
                    scaleY = item.whiteScale?.y ?: 0.0,
                    translationX = item.whiteTranslation?.x ?: 0.0,
                    translationY = item.whiteTranslation?.y ?: 0.0,
                    resPrefix = item.eyeWhitePrefix ?: 0.0,
                    colorValue = avatarItemObject.itemColor,
                )

                updateAvatarUI(binding.customAvatarView!!.eyeImage, item, avatarItemObject.hasColor, avatarItemObject.itemColor)

                updateAvatarSpecificUI(
                    binding.customAvatarView!!.eyeSparkleImage,
                    hasColor = false,
                    scaleX = item.sparkleScale?.x ?: 0.0,
                    scaleY = item.sparkleScale?.y ?: 0.0,
                    translationX = item.sparkleTranslation?.x ?: 0.0,
                    translationY = item.sparkleTranslation?.y ?: 0.0,
                    resPrefix = item.eyeSparklePrefix ?: 0.0,
                    colorValue = avatarItemObject.itemColor,
                )

                updateAvatarSpecificUI(
                    binding.customAvatarView!!.eyeLashesImage,
                    hasColor = false,
                    scaleX = item.lashesScale?.x ?: 0.0,
                    scaleY = item.lashesScale?.y ?: 0.0,
                    translationX = item.lashesTranslation?.x ?: 0.0,
                    translationY = item.lashesTranslation?.y ?: 0.0,
                    resPrefix = item.eyeLashesPrefix ?: 0.0,
                    colorValue = avatarItemObject.itemColor,
                )

            }

            AvatarCategoryEnum.Mouths -> {
                updateAvatarUI(binding.customAvatarView!!.avatarMouthImage, item, avatarItemObject.hasColor, avatarItemObject.itemColor)
            }

            AvatarCategoryEnum.Eyebrows -> {
                updateAvatarUI(binding.customAvatarView!!.avatarEyebrowsImage, item, avatarItemObject.hasColor, avatarItemObject.itemColor)

            }

            AvatarCategoryEnum.Accessories -> {
                updateAvatarUI(binding.customAvatarView!!.avatarAccessoriesImage, item, avatarItemObject.hasColor, avatarItemObject.itemColor)

            }

            AvatarCategoryEnum.Emotions -> {
                updateAvatarUI(binding.customAvatarView!!.avatarEmotionImage, item, avatarItemObject.hasColor, avatarItemObject.itemColor)

            }

            // The background keeps its full view size. Only the drawable changes, with a
            // crossfade.
            AvatarCategoryEnum.Backgrounds -> {
                // Cancels any earlier background load, so it cannot finish after this one and
                // overwrite it.
                Glide.with(requireContext()).clear(binding.customAvatarView!!.avatarBgImage)
                val resID = if (item.contentData is String) {
                    val name = item.contentData as String
                    resources.getIdentifier(name, "drawable", requireContext().packageName)
                } else 0

                try {
                    Glide.with(requireContext())
                        .load(resID)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(binding.customAvatarView!!.avatarBgImage)
                } catch (e: IllegalArgumentException) {
                    binding.customAvatarView!!.avatarBgImage.setImageResource(resID)
                }
            }

            else -> {}
        }
    }


    /**
     * Sizes, positions, stacks and loads one layer from an Item. A null scale or translation
     * counts as 0.0.
     */
    private fun updateAvatarUI(view: ImageView, item: Item, hasColor: Boolean, colorValue: Int) {

        // Derived from the frame size measured in the view model and the item's scale factor, so
        // the layer grows and shrinks with the frame.
        val newHeight = viewModel.multiplyAndRoundBigger(viewModel.measuredHeight, item.scale?.y ?: 0.0)

        val newWidth = viewModel.multiplyAndRoundBigger(viewModel.measuredWidth, item.scale?.x ?: 0.0)

        viewModel.updateViewHeightAndWidth(view, newWidth, newHeight)

        // The X and Y positions also add the view model's translation offsets, which keep the
        // layer aligned with the frame inside its holder.
        view.x =
            viewModel.multiplyAndRoundBiggerDouble(viewModel.measuredWidth, item.translation?.x ?: 0.0, viewModel.translationXOffset)
                .toFloat()
        view.y =
            viewModel.multiplyAndRoundBiggerDouble(viewModel.measuredHeight, item.translation?.y ?: 0.0, viewModel.translationYOffset)
                .toFloat()

        // Cancels the previous request for this view, so a slower earlier load cannot replace the
        // new drawable.
        Glide.with(requireContext()).clear(view)

        // contentData holds a drawable name. Anything other than a String loads resource 0.
        val res = if (item.contentData is String) resources.getIdentifier(
            item.contentData as String,
            "drawable",
            requireContext().packageName
        )
        else 0

        // Layers are stacked by translationZ. For example, "above" with view "head" gives
        // headTranslationZ + 0.5. An unknown view name keeps the view's current Z and offsets from
        // it. "front" and "back" are placed relative to the hair dimens, and any other type leaves
        // Z unchanged.
        when (item.position?.type) {
            "above" ->
                view.translationZ = (getTranslationZ(item.position!!.view) ?: view.translationZ) + 0.5f
            "front" ->
                view.translationZ = resources.getDimension(R.dimen.hairFrontTranslationZ) + 0.5f
            "back" ->
                view.translationZ = resources.getDimension(R.dimen.hairBackTranslationZ) - 0.5f
            "below" ->
                view.translationZ = (getTranslationZ(item.position!!.view) ?: view.translationZ) - 0.5f
            else -> {}
        }

        // The tinted bitmap is built at exactly newWidth by newHeight with OVERLAY blending. When
        // either size is 0, the untinted resource is loaded instead.
        if (hasColor && newWidth > 0 && newHeight > 0) {
            Glide.with(requireContext())
                .load(createBitmapWithMode(res, newWidth, newHeight, resources, colorValue, PorterDuff.Mode.OVERLAY))
                .into(view)
        } else {
            Glide.with(requireContext())
                .load(res)
                .into(view)
        }
    }

    /**
     * Same steps as updateAvatarUI for extra layers whose scale, translation and drawable name
     * come from separate item fields. It does not change translationZ, so the layer keeps its
     * current stacking.
     */
    private fun updateAvatarSpecificUI(
        view: ImageView,
        hasColor: Boolean = false,
        scaleX: Double,
        scaleY: Double,
        translationX: Double,
        translationY: Double,
        resPrefix: Any,
        colorValue: Int
    ) {

        val newHeight = viewModel.multiplyAndRoundBigger(viewModel.measuredHeight, scaleY)

        val newWidth = viewModel.multiplyAndRoundBigger(viewModel.measuredWidth, scaleX)

        viewModel.updateViewHeightAndWidth(view, newWidth, newHeight)

        view.x =
            viewModel.multiplyAndRoundBiggerDouble(viewModel.measuredWidth, translationX, viewModel.translationXOffset)
                .toFloat()
        view.y =
            viewModel.multiplyAndRoundBiggerDouble(viewModel.measuredHeight, translationY, viewModel.translationYOffset)
                .toFloat()


        Glide.with(requireContext()).clear(view)
        // resPrefix is typed Any, so callers can pass a 0.0 fallback. Only a String is resolved as
        // a drawable name; anything else loads resource 0.
        val res = if (resPrefix is String) resources.getIdentifier(resPrefix, "drawable", requireContext().packageName) else 0

        if (hasColor && newWidth > 0 && newHeight > 0) {
            Glide.with(requireContext())
                .load(createBitmapWithMode(res, newWidth, newHeight, resources, colorValue, PorterDuff.Mode.OVERLAY))
                .into(view)
        } else {
            Glide.with(requireContext())
                .load(res)
                .into(view)
        }
    }

    /**
     * Maps a layer name used in item positions to its base Z dimension. Any other name returns
     * null.
     */
    private fun getTranslationZ(viewName: String?): Float? {
        when (viewName) {
            "body" -> return resources.getDimension(R.dimen.bodyTranslationZ)

            "head" -> return resources.getDimension(R.dimen.headTranslationZ)

            "outfit" -> return resources.getDimension(R.dimen.outfitTranslationZ)

            "hairBack" -> return resources.getDimension(R.dimen.hairBackTranslationZ)

            "hairFront" -> return resources.getDimension(R.dimen.hairFrontTranslationZ)
        }
        return null
    }


    /**
     * Pending storage action, remembered across the permission request. NO_ACTION is the starting
     * value and makes doAction do nothing.
     */
    enum class PermissionAction {
        NO_ACTION, AVATAR_GALLERY, SHARE_AVATAR, DEVICE_GALLERY,
    }

    /**
     * Fires when the share activity returns, whatever its result code, and then offers the review.
     */
    var shareAvatarResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {

            showReviewFlow()

        }

    // Android 13 and later grant neither legacy storage permission; saving goes through the
    // media store and sharing through the FileProvider, which need none.
    private val permissionList: Array<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf() else arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    /**
     * Written by onClick before a permission check and read by doAction, possibly later from the
     * permission callback.
     */
    private var permissionAction: PermissionAction = PermissionAction.NO_ACTION

    /**
     * Registered as a property initializer, which runs at construction, because the Activity
     * Result API requires registration before the fragment is created.
     */
    private val requestMultiplePermissions =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions())
        { permissions ->

            when {
                // Every requested permission must be granted; a single denial shows the
                // explanation dialog instead.
                permissions.values.all { it } -> {
                    doAction()
                }

                else -> {
                    // Non-cancelable dialog with OK to dismiss and an App info button. Nothing is
                    // retried from here; the user has to grant in settings and tap the action
                    // again.
                    val builder = AlertDialog.Builder(requireActivity())
                    builder.apply {
                        setTitle(resources.getString(R.string.alert))
                        setMessage(resources.getString(R.string.permissionNeededPartTwoDesc))
                        setCancelable(false)
                        setPositiveButton(resources.getString(R.string.ok), DialogInterface.OnClickListener { dialog, which ->
                            dialog.cancel()
                        })
                        setNegativeButton(resources.getString(R.string.appInfo), DialogInterface.OnClickListener { dialog, which ->
                            val intent = Intent()
                            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            intent.addCategory(Intent.CATEGORY_DEFAULT)
                            // A package: URI for this app, so the settings screen opens on this
                            // app's details page.
                            intent.data = Uri.parse("package:${requireContext().packageName}")
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                            startActivity(intent)
                        })
                    }

                    builder.show()
                }

            }

        }

    /**
     * all on an empty array returns true, so on Android 13 and later this always reports granted.
     */
    private fun isStoragePermissionGranted(): Boolean {
        return permissionList.all {
            ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Shows an explanation first when the system flags that a rationale is due for either
     * permission, and requests from the dialog's OK. On a first request no rationale is flagged,
     * so the request launches directly.
     */
    private fun requestStoragePermissions() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
            ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
        ) {
            val builder = AlertDialog.Builder(requireActivity())

            builder.apply {
                setTitle(resources.getString(R.string.alert))
                setMessage(resources.getString(R.string.permissionNeededDesc))
                setCancelable(false)
                setPositiveButton(resources.getString(R.string.ok), DialogInterface.OnClickListener { dialog, which ->
                    requestMultiplePermissions.launch(permissionList)
                    dialog.cancel()
                })
            }

            builder.show()

        } else {
            requestMultiplePermissions.launch(permissionList)
        }
    }

    /**
     * Entry point for the device-gallery and share actions: runs doAction at once when permissions
     * are held, otherwise after a successful request.
     */
    private fun requestPermissionsOrDoAction() {
        if (isStoragePermissionGranted())
            doAction()
        else
            requestStoragePermissions()
    }

    /**
     * Runs the action stored in permissionAction. Each branch logs its analytics event before
     * doing the work.
     */
    private fun doAction() {
        when (permissionAction) {
            PermissionAction.NO_ACTION -> {}

            PermissionAction.AVATAR_GALLERY -> {

                viewModel.screenActionEvent(GoogleAnalyticsValues.avatar_save, GoogleAnalyticsValues.avatarScreen)

                // Update an existing row only when there is a real uid and the avatar is not new.
                // The old thumbnail path is passed along with the new cache image.
                if (viewModel.avatarUID != -1 && !viewModel.isNewAvatarInMaking) {
                    val thumbnailPath = SaveShareImage.createCacheImageForRoomDB(
                        requireContext(),
                        binding.customAvatarView!!.avatarFrameContentHolder,
                        viewModel.avatarDataObject.thumbnailPath
                    )

                    viewModel.updateAvatarRoomDb(
                        thumbnailPath,
                        viewModel.avatarDataObject
                    ) { showBackAd() }
                } else {
                    // New avatar: the thumbnail is created with an empty path instead of a stored
                    // one, then a new row is inserted. Both branches call showBackAd when the
                    // write completes, and with finishAction SAVE that leads to the avatar list
                    // dialog.
                    val thumbnailPath = SaveShareImage.createCacheImageForRoomDB(
                        requireContext(),
                        binding.customAvatarView!!.avatarFrameContentHolder,
                        ""
                    )

                    viewModel.saveNewAvatarRoomDb(
                        thumbnailPath,
                        viewModel.avatarDataObject
                    ) { showBackAd() }
                }
            }

            PermissionAction.SHARE_AVATAR -> {

                viewModel.screenActionEvent(GoogleAnalyticsValues.avatar_share, GoogleAnalyticsValues.avatarScreen)

                shareToAll()

            }

            // Captures the avatar frame as a bitmap at this moment, so later changes to the layers
            // do not affect the saved image.
            PermissionAction.DEVICE_GALLERY -> {

                viewModel.screenActionEvent(GoogleAnalyticsValues.avatar_download, GoogleAnalyticsValues.avatarScreen)
                saveImage(
                    requireContext(),
                    CreateBitmapFromView.createAvatarScreenshot(binding.customAvatarView!!.avatarFrameContentHolder)
                )
            }
        }
    }


    //    ----------------------------------------------------------in-app-review-----------------------------------------------------
    private fun showReviewFlow() {
        // Runs only while the view model says a review is due. Only a true result is recorded, so
        // a false result leaves the review due.
        if (viewModel.isInAppReviewForShow.value == true)
            inAppReview.lunchReviewFlow(requireActivity()) { result ->
                if (result)
                    viewModel.updateIsInAppReviewShown(result)
            }
    }
    //    ----------------------------------------------------------in-app-review-----------------------------------------------------


    override fun onDestroy() {
        Log.v("OnDestroyAnime", "FinishFragment")
        // Clears each layer's Glide request and frees the head and body bitmaps. Any exception,
        // for example requireContext after detach, is caught so that super.onDestroy still runs.
        try {
            Glide.with(requireContext()).clear(binding.bgImage)
            Glide.with(requireContext()).clear(binding.customAvatarView!!.avatarBgImage)

            Glide.with(requireContext()).clear(binding.customAvatarView!!.avatarHairBackImage)
            binding.customAvatarView!!.avatarBodyImage.recyclerBmp()
            binding.customAvatarView!!.avatarHeadImage.recyclerBmp()
            Glide.with(requireContext()).clear(binding.customAvatarView!!.avatarOutfitImage)
            Glide.with(requireContext()).clear(binding.customAvatarView!!.avatarEarsImage)
            Glide.with(requireContext()).clear(binding.customAvatarView!!.avatarEmotionImage)
            Glide.with(requireContext()).clear(binding.customAvatarView!!.avatarHairFrontImage)
            Glide.with(requireContext()).clear(binding.customAvatarView!!.avatarHairAccImage)
            Glide.with(requireContext()).clear(binding.customAvatarView!!.avatarWingsImage)
            Glide.with(requireContext()).clear(binding.customAvatarView!!.avatarEyebrowsImage)
            Glide.with(requireContext()).clear(binding.customAvatarView!!.eyeWhiteImage)
            Glide.with(requireContext()).clear(binding.customAvatarView!!.eyeImage)
            Glide.with(requireContext()).clear(binding.customAvatarView!!.eyeSparkleImage)
            Glide.with(requireContext()).clear(binding.customAvatarView!!.eyeLashesImage)
            Glide.with(requireContext()).clear(binding.customAvatarView!!.avatarMouthImage)
            Glide.with(requireContext()).clear(binding.customAvatarView!!.avatarAccessoriesImage)
        } catch (e: java.lang.Exception) {
        }



        super.onDestroy()
    }

    /**
     * Sends {"isSaved":false} to the activity view model. JSONObject.put declares JSONException,
     * hence the catch.
     */
    private fun resetSavedNewRandomAvatar() {
        try {
            val jsonObject = JSONObject()
            jsonObject.put("isSaved", false)
            mainActivityViewModel.savedNewRandomAvatar(jsonObject.toString())
        } catch (e: JSONException) {
        }
    }

}
