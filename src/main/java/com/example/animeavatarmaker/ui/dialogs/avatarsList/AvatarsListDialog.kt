/*
 * Shows the user's saved avatars in a two-column grid with an "add" tile first, and turns taps
 * into navigation, a delete confirmation, an in-app review prompt or an ad-backed close. The
 * fragment builds its view model from an injected factory in onCreate, inflates the binding in
 * onCreateView, then in onViewCreated fills the ComposeView and observes the view model's LiveData
 * events. Taps in the Compose tree call view-model methods, and the resulting LiveData emissions
 * are handled back here. Closing always starts in showBackAd: if AdManager.showAd returns false
 * the dialog closes at once. Otherwise an Error or Dismissed value from the activity-scoped
 * interstitial state closes it.
 */
package com.example.animeavatarmaker.ui.dialogs.avatarsList

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import com.ads.admanager.AdManager
import com.ads.commonmanagers.states.AdState
import com.bumptech.glide.Glide
import com.example.animeavatarmaker.MainActivityViewModel
import com.example.animeavatarmaker.R
import com.example.animeavatarmaker.databinding.DialogAvatarsListBinding
import com.example.animeavatarmaker.inAppReview.InAppReview
import com.example.animeavatarmaker.utils.BlurHelper
import com.example.common.AvatarEntityDTO
import com.example.common.analytics.GoogleAnalyticsValues
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject

/**
 * Full-screen dialog fragment that owns the avatar grid; its closing path waits on ad state from
 * the activity view model.
 */
@AndroidEntryPoint
class AvatarsListDialog: Hilt_AvatarsListDialog() {

    /**
     * Assigned in onCreate from viewModelFactory, so reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: AvatarsListDialogViewModel

    /**
     * Scoped to the activity, so the interstitial state observed below is shared with the activity
     * and other fragments, not owned by this dialog.
     */
    private val mainActivityViewModel: MainActivityViewModel by activityViewModels()

    @Inject
    lateinit var viewModelFactory: AvatarsListViewModelFactory

    @Inject
    lateinit var inAppReview: InAppReview

    /**
     * Set in onCreateView and read again in onPause, onResume and onDestroy.
     */
    private lateinit var binding: DialogAvatarsListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before onCreateDialog, which passes the resulting theme to the
        // Dialog it builds.
        setStyle(STYLE_NORMAL, R.style.CustomDialogTheme)
        viewModel = ViewModelProvider(this, viewModelFactory)[AvatarsListDialogViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, so the returned root is attached to the dialog window by
        // DialogFragment itself.
        binding = DialogAvatarsListBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false //disable canceling with outside click
        // Back presses go to showBackAd instead of the default cancel, so the back key and the
        // close button share one close path.
        return object : Dialog(activity as Context, theme) {
            override fun onBackPressed() {
                showBackAd()
            }
        }
    }

    /**
     * When showAd returns true, the dialog stays open until interstitialState reports Error or
     * Dismissed, which then call dialogClosing.
     */
    internal fun showBackAd() {
        // Close right away when no back ad could be shown
        if (!AdManager.showAd(
                resources.getString(R.string.backAdName),
                requireActivity(),
                null
            )
        ) {
            dialogClosing()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setComposeContent()
        // Blurs the area behind binding.content into binding.blurBG.blurBG; onDestroy clears that
        // same view through Glide.
        BlurHelper.afterMeasuredBlurBg(
            binding.content,
            resources,
            requireContext(),
            binding.blurBG.blurBG)

        binding.buttonCloseDialog.setOnClickListener { showBackAd() }

        // Each emission opens the editor for a new avatar. The destination check stops a second
        // navigate once the dialog is no longer current, because the action id only exists on this
        // destination.
        viewModel.openNewAvatarEditorLiveData.observe(viewLifecycleOwner){
            val bundle = bundleOf(
                getString(R.string.isAvatarNewBundleKey) to true
            )
            when (findNavController().currentDestination?.id) {
                R.id.AvatarListDialogFragment -> {
                    viewModel.screenActionEvent(
                        GoogleAnalyticsValues.avatars_new,
                        GoogleAnalyticsValues.avatarsListScreen)
                    findNavController().navigate(
                        R.id.action_AvatarListDialog_to_EditorFragment,
                        bundle)
                }
            }
        }

        // The UID comes from openExistingAvatar. The finish screen is opened with the avatar
        // marked as not new and its save button hidden.
        viewModel.openExistingAvatarEditorLiveData.observe(viewLifecycleOwner){exiAvatarUID ->
            val bundle = bundleOf(
                getString(R.string.isAvatarNewBundleKey) to false,
                getString(R.string.shouldShowSaveBtnKey) to false,
                getString(R.string.avatarEditUIDBundleKey) to exiAvatarUID
            )

            when (findNavController().currentDestination?.id) {
                R.id.AvatarListDialogFragment -> {
                    viewModel.screenActionEvent(
                        GoogleAnalyticsValues.avatars_avatar,
                        GoogleAnalyticsValues.avatarsListScreen)
                    findNavController().navigate(
                        R.id.action_AvatarListDialog_to_FinishFragment,
                        bundle)
                }
            }
        }

        // The avatar is only deleted, and the event only logged, when the user presses the
        // positive button of the confirmation dialog.
        viewModel.deleteAvatarLiveData.observe(viewLifecycleOwner){avatar ->
            buildAlertDialog(
                requireContext(),
                requireContext().resources.getString(R.string.delete_avatar_title),
                requireContext().resources.getString(R.string.delete_avatar_question)
            ) {
                viewModel.screenActionEvent(
                    GoogleAnalyticsValues.avatars_delete,
                    GoogleAnalyticsValues.avatarsListScreen)
                viewModel.deleteAvatarAnswerYes(avatar)
            }
        }

        // The shown flag is stored only when the review callback reports that it finished.
        // Otherwise nothing is recorded.
        viewModel.isInAppReviewForShowLiveData.observe(viewLifecycleOwner){
            if (it){
                inAppReview.lunchReviewFlow(requireActivity() ){isFinished ->
                    if (isFinished) viewModel.updateIsInAppReviewShown(isFinished)
                }
            }
        }

        // Error and Dismissed both close the dialog. Showed, Dismissed and Clicked pass the
        // placement to the matching takeover method, and every other state is ignored.
        mainActivityViewModel.interstitialState.observe(viewLifecycleOwner){
            when (it) {
                is AdState.Error -> {
                    Log.d("AdManagerLog", "\nFlow:ErrorBack - ${it.placement} - ${it.error}")
                    dialogClosing()
                }
                is AdState.Showed -> {
                    viewModel.takeoverShow(it.placement)

                    Log.d("AdManagerLog", "\nFlow:ShowedBack - ${it.placement}")
                }
                is AdState.Dismissed -> {
                    viewModel.takeoverHide(it.placement)

                    Log.d("AdManagerLog", "\nDismissed Editor - ${it.placement}")

                    dialogClosing()
                }
                is AdState.Clicked -> {
                    viewModel.takeoverClick(it.placement)
                }
                else -> {}
            }
        }
    }

    /**
     * Logs and dismisses only while this dialog is the current destination. For example, after
     * moving to the editor, a later Dismissed state does nothing here.
     */
    private fun dialogClosing() {
        when (findNavController().currentDestination?.id) {
            R.id.AvatarListDialogFragment -> {
                viewModel.screenActionEvent(
                    GoogleAnalyticsValues.avatars_close,
                    GoogleAnalyticsValues.avatarsListScreen)
                this.dismiss()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops the blur work while the dialog is not in the foreground; onResume starts it again.
        binding.blurLayout.pauseBlur()
    }

    override fun onResume() {
        super.onResume()
        binding.blurLayout.startBlur()
    }

    override fun onDestroy() {
        try {
            // Any exception here, such as binding never being set because no view was created, is
            // swallowed so super.onDestroy still runs.
            Glide.with(requireContext()).clear(binding.blurBG.blurBG)
        } catch (e: Exception) {
        }
        super.onDestroy()
    }

    /**
     * Shows a confirmation dialog that runs positiveBtnClicked only from the positive button. Both
     * buttons close the dialog afterwards.
     */
    private fun buildAlertDialog(context: Context,
                                 titleStr: String,
                                 messageStr: String,
                                 positiveBtnClicked: () -> Unit,
                                 ) {
        val builder = AlertDialog.Builder(context)
        with(builder) {
            setTitle(titleStr)
            setMessage(messageStr)
            // Back and outside taps cannot dismiss it, so the user has to choose one of the two
            // buttons.
            setCancelable(false)
            setPositiveButton(
                context.resources.getString(R.string.delete),
            ) { dialog, _ ->
                positiveBtnClicked()
                dialog.cancel()
            }
            setNegativeButton(context.resources.getString(R.string.cancel)) { dialog, _ ->
                dialog.cancel()
            }
            show()
        }
    }

    private fun setComposeContent() {

        // Resolved once, as a color int, outside the composition; each composition only wraps it
        // in a Compose Color.
        val menuBackgroundColor =
            ContextCompat.getColor(requireContext(), R.color.lightGrayColorButton)

        binding.avatarsComposeView.setContent {
            // In Compose world
            val allAvatars = viewModel.allAvatarsLiveData.observeAsState(listOf()).value

            val backgroundColor = Color(menuBackgroundColor)

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .padding(10.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.width(8.dp))
                // The callbacks are view-model method references; their LiveData emissions are
                // handled by the observers in onViewCreated.
                AvatarList(
                    avatarsList = allAvatars,
                    addNewBtnColor = backgroundColor,
                    newAvatarClickEvent = viewModel::openNewAvatar,
                    editAvatarClickEvent = viewModel::openExistingAvatar,
                    deleteAvatarClickEvent = viewModel::deleteAvatarPopup
                )
            }
        }
    }
}

/**
 * Lays out an add tile plus all avatars, two per row, each cell taking half the row width.
 */
@Composable
fun AvatarList(
    avatarsList: List<AvatarEntityDTO>,
    addNewBtnColor: Color,
    newAvatarClickEvent: () -> Unit,
    editAvatarClickEvent: (Int) -> Unit,
    deleteAvatarClickEvent: (AvatarEntityDTO) -> Unit,
) {

    LazyColumn(
        contentPadding = PaddingValues(8.dp)
    ) {
        // Row 0 holds the "add" button and the first avatar; every later row holds two avatars.
        val lazyGVSpace = (avatarsList.size / 2f) + 1

        // The row count is size/2 + 1, truncated. With 0 avatars: 1 row. With 3: 2.5 gives 2 rows
        // (add, a0 | a1, a2). With 4: 3 rows (add, a0 | a1, a2 | a3, spacer).
        items(lazyGVSpace.toInt()) { index ->
            Column {
                Row {
                    if (index == 0) {
                        AddNewAvatarItem(
                            bgColor = addNewBtnColor,
                            modifier = Modifier.weight(1f),
                            newAvatarClickEvent = newAvatarClickEvent
                        )
                        // With no avatars, a weighted spacer fills the second half so the add tile
                        // stays half width.
                        if (avatarsList.isNotEmpty()) {
                            Spacer(modifier = Modifier.width(8.dp))
                            AvatarItem(
                                avatarEntityDTO = avatarsList[0],
                                modifier = Modifier
                                    .weight(1f),
                                editAvatarClickEvent = editAvatarClickEvent,
                                deleteAvatarClickEvent = deleteAvatarClickEvent
                            )
                        } else {
                            Spacer(modifier = Modifier.weight(1f))
                        }
                    } else {
                        // Row i (i >= 1) holds avatars 2i-1 and 2i. For example, row 2 holds
                        // indices 3 and 4.
                        AvatarItem(
                            avatarEntityDTO = avatarsList[(index * 2) - 1],
                            modifier = Modifier.weight(1f),
                            editAvatarClickEvent = editAvatarClickEvent,
                            deleteAvatarClickEvent = deleteAvatarClickEvent
                        )


                        // The second cell exists only when index 2i is inside the list. Otherwise
                        // a weighted spacer keeps the first cell at half width.
                        if (avatarsList.size > index * 2) {
                            Spacer(modifier = Modifier.width(8.dp))

                            AvatarItem(
                                avatarEntityDTO = avatarsList[index * 2],
                                modifier = Modifier.weight(1f),
                                editAvatarClickEvent = editAvatarClickEvent,
                                deleteAvatarClickEvent = deleteAvatarClickEvent
                            )
                        } else {
                            Spacer(modifier = Modifier.weight(1f))
                        }
                    }
                }
                // Vertical gap between rows, matching the 8dp horizontal gap between cells.
                Spacer(modifier = Modifier.height(8.dp))
            }
        }
    }
}


/**
 * Square, rounded tile with a plus icon; the whole tile is clickable and starts a new avatar.
 */
@Composable
fun AddNewAvatarItem(
    bgColor: Color,
    modifier: Modifier,
    newAvatarClickEvent: () -> Unit,
) {

    val cornerRadius = 15.dp
    // The clip comes first so the background and the click ripple both keep the rounded corners.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(cornerRadius))
            .aspectRatio(1f)
            .background(color = bgColor)
            .clickable {
                newAvatarClickEvent()
            }, contentAlignment = Alignment.Center
    ) {

        Image(
            painterResource(id = R.drawable.ic_plus_editor),
            contentDescription = "",
            modifier = Modifier.clip(CircleShape)
        )
    }
}


/**
 * Square avatar tile. Tapping anywhere edits the avatar by UID, and tapping the corner icon asks
 * to delete it.
 */
@Composable
fun AvatarItem(
    avatarEntityDTO: AvatarEntityDTO,
    modifier: Modifier,
    editAvatarClickEvent: (Int) -> Unit,
    deleteAvatarClickEvent: (AvatarEntityDTO) -> Unit,
) {

    val cornerRadius = 15.dp
    Box(modifier = modifier.aspectRatio(1f)) {
        // Only the last path segment is kept and resolved against filesDir. For example,
        // "/x/y/t1.png" becomes filesDir/t1.png, and a path without "/" is used whole.
        val filename = avatarEntityDTO.thumbnailPath.substringAfterLast("/")

        val context = LocalContext.current
        val thumbnailFile = File(context.filesDir, filename)


        // Coil loads the file with the image loader from the composition, and the image is clipped
        // to the same corner radius.
        Image(
            painter = rememberImagePainter(data = thumbnailFile, imageLoader = LocalImageLoader.current),
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth()
                .clip(
                    RoundedCornerShape(cornerRadius)
                ),
            contentDescription = "",
        )

        // A full-size clickable overlay for editing. It aligns its child to the bottom end, so the
        // delete icon sits in the lower right corner.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .clickable {
                    editAvatarClickEvent(avatarEntityDTO.uid)
                },
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Bottom
        ) {

            Box(modifier = Modifier.padding(end = 4.dp, bottom = 4.dp), contentAlignment = Alignment.Center) {
                // Takes a quarter of the width it is given and stays square. Its own clickable
                // handles taps on the icon, so they delete rather than edit.
                Image(
                    painterResource(id = R.drawable.ic_delete),
                    contentDescription = "",
                    modifier = Modifier
                        .clip(CircleShape)
                        .fillMaxWidth(0.25f)
                        .aspectRatio(1f)
                        .clickable {
                            deleteAvatarClickEvent(avatarEntityDTO)

                        },
                )
            }
        }
    }
}
