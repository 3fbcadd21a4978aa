/*
 * Home screen that shows the last avatar's thumbnail and opens the editor, premium shop, settings
 * and avatar gallery, and that drives the in-app update prompt. Each of the four buttons first
 * checks that home is still the current destination. It then captures a blurred bitmap of the
 * content, logs an analytics action and navigates. The update flow is a chain of observers: a
 * finished or failed app-open ad asks for the update type, any type other than OFF asks for the
 * rate, and the rate schedules one delayed prompt per process. The view model must exist before
 * the view is created, so it is built in onCreate.
 */
package com.example.animeavatarmaker.ui.home

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.ads.commonmanagers.states.AdState
import com.bumptech.glide.Glide
import com.example.animeavatarmaker.MainActivity
import com.example.animeavatarmaker.MainActivityViewModel
import com.example.animeavatarmaker.R
import com.example.animeavatarmaker.databinding.FragmentHomeBinding
import com.example.animeavatarmaker.inAppUpdate.InAppUpdate
import com.example.animeavatarmaker.ui.loading.LoadingController
import com.example.animeavatarmaker.utils.AvatarEntitySingleton
import com.example.animeavatarmaker.utils.CreateBitmapFromView
import com.example.common.InAppUpdateType
import com.example.common.analytics.GoogleAnalyticsValues
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment(), View.OnClickListener {

    private lateinit var binding: FragmentHomeBinding
    /**
     * Scoped to the activity, so appOpenState is the same instance the host activity updates.
     */
    private val mainActivityViewModel: MainActivityViewModel by activityViewModels()

    @Inject
    lateinit var viewModelFactory: HomeViewModelFactory

    @Inject
    lateinit var inAppUpdate: InAppUpdate

    /**
     * Built in onCreate from the injected factory; onCreateView and onViewCreated read it, so that
     * order must hold.
     */
    lateinit var viewModel: HomeViewModel

    private var onBackPressedCallback: OnBackPressedCallback? = null

    /**
     * Starts true and is set false only between onResume and onPause; the delayed update prompt
     * reads it so it doesn't show while the screen is paused.
     */
    var isHomeFragmentPaused = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this, viewModelFactory)[HomeViewModel::class.java]

        // Registered with this fragment as lifecycle owner, so it is active only while the
        // fragment is started and is dropped when the fragment is destroyed.
        onBackPressedCallback =
            requireActivity().onBackPressedDispatcher.addCallback(this) {
                // The callback removes itself first, so it handles only one back press. If home is
                // not the current destination, that press does nothing, and later presses fall
                // through to the dispatcher's other handlers.
                remove()
                popBackStack()
            }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent and without attaching; the fragment manager adds the returned
        // root to the container.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, null, false)

        // Bound to the view lifecycle so the observer goes away with the view. A blank path hides
        // the holder with INVISIBLE, keeping its layout space, and clears Glide's earlier image so
        // a stale thumbnail isn't left showing.
        viewModel.lastAvatarItemThumbNailPathLiveData.observe(viewLifecycleOwner) {

            if (it.isNotBlank()) {
                binding.avatarGalleryHolder.visibility = View.VISIBLE

                Glide.with(requireContext())
                    .load(it)
                    .into(binding.lastAvatar)
            }
            else{
                binding.avatarGalleryHolder.visibility = View.INVISIBLE
                Glide.with(requireContext())
                    .clear(binding.lastAvatar)
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All four clicks go to onClick, which picks a branch by view id.
        binding.buttonOpenEditor.setOnClickListener(this)
        binding.buttonOpenPremium.setOnClickListener(this)
        binding.buttonSettings.setOnClickListener(this)
        binding.avatarGalleryHolder.setOnClickListener(this)


        // Only Error, LoadError and Dismissed start the update check, so the check waits until the
        // app-open ad has ended or failed; every other state is ignored.
        mainActivityViewModel.appOpenState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is AdState.Error,
                is AdState.LoadError,
                is AdState.Dismissed -> {
                    viewModel.getInAppUpdateType()
                }

                else -> {

                }
            }
        }

        viewModel.inAppUpdateLiveDate.observe(viewLifecycleOwner) {
            Log.v("getInAppUpdateType", "end = $it")
            // OFF ends the chain here, so no rate is fetched and no prompt is shown.
            if (it != InAppUpdateType.OFF) {
                viewModel.getInAppUpdateRate()
            }
        }

        viewModel.inAppUpdateRateLiveDate.observe(viewLifecycleOwner) {
            // A rate of -2 returns without touching the shared flag; null is not filtered and is
            // passed on to the prompt.
            if (it != null && it == -2L) {
                return@observe
            }

            Log.v("getInAppUpdateType", "isAskedForUpdate 1 = ${LoadingController.isAskedForUpdate}")

            // The flag lives in LoadingController and is set before the coroutine starts, so later
            // emissions, including those after the view is recreated, schedule no second prompt.
            if (!LoadingController.isAskedForUpdate) {
                LoadingController.isAskedForUpdate = true

                // This scope is not tied to the fragment's lifecycle, so the 1.5 s delay still
                // runs if the user leaves. If the fragment is paused when it ends, the prompt is
                // skipped and, because the flag stays true, never retried.
                CoroutineScope(Dispatchers.IO).launch {
                    delay(1500)
                    withContext(Dispatchers.Main) {
                        if (!isHomeFragmentPaused) {
                            // If the update-type LiveData has no value yet, INFORM is used.
                            inAppUpdate.valueFromConfigurationArrived(
                                viewModel.inAppUpdateLiveDate.value
                                    ?: InAppUpdateType.INFORM,
                                it,
                                requireActivity()
                            )
                        }
                    }
                }

                Log.v(
                    "getInAppUpdateType",
                    "isAskedForUpdate 2 = ${LoadingController.isAskedForUpdate}"
                )
            }

            Log.v("getInAppUpdateType", "isAskedForUpdate 3 = ${LoadingController.isAskedForUpdate}")
        }
    }

    override fun onResume() {
        super.onResume()

        isHomeFragmentPaused = false

        // Clears the finish-screen marker once home is shown again, so it is consumed only once.
        if (AvatarEntitySingleton.isFromFinishScreen) {
            AvatarEntitySingleton.isFromFinishScreen = false
        }
    }

    override fun onPause() {
        super.onPause()

        isHomeFragmentPaused = true
    }


    /**
     * Each branch navigates only while home is current. Action ids are resolved from the current
     * destination, so a second tap that lands after navigation has started would otherwise fail to
     * find the action.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            binding.buttonOpenEditor.id -> {
                if (findNavController().currentDestination?.id == R.id.homeFragment) {
                    // Marks the editor session as a new avatar rather than an edit of a saved one.
                    val bundle = bundleOf(
                        getString(R.string.isAvatarNewBundleKey) to true,
                    )
                    // The blurred snapshot of contentHome is stored before navigating, so the next
                    // screen can use it. The cast requires the host activity to be MainActivity.
                    CreateBitmapFromView.updateBitmapWithFilter(
                        CreateBitmapFromView.getViewForDialogBlurBitmap(
                            activity as MainActivity,
                            binding.contentHome
                        )
                    )

                    viewModel.screenActionEvent(
                        GoogleAnalyticsValues.home_play,
                        GoogleAnalyticsValues.homeScreen
                    )

                    findNavController().navigate(
                        R.id.action_homeFragment_to_editorFragment,
                        bundle
                    )
                }
            }

            binding.buttonOpenPremium.id -> {
                if (findNavController().currentDestination?.id == R.id.homeFragment) {

                    CreateBitmapFromView.updateBitmapWithFilter(
                        CreateBitmapFromView.getViewForDialogBlurBitmap(
                            activity as MainActivity,
                            binding.contentHome
                        )
                    )


                    viewModel.screenActionEvent(
                        GoogleAnalyticsValues.home_premium,
                        GoogleAnalyticsValues.homeScreen
                    )

                    findNavController().navigate(
                        R.id.action_homeFragment_to_premiumShopDialog
                    )
                }
            }

            binding.buttonSettings.id -> {
                if (findNavController().currentDestination?.id == R.id.homeFragment) {

                    CreateBitmapFromView.updateBitmapWithFilter(
                        CreateBitmapFromView.getViewForDialogBlurBitmap(
                            activity as MainActivity,
                            binding.contentHome
                        )
                    )

                    viewModel.screenActionEvent(
                        GoogleAnalyticsValues.home_settings,
                        GoogleAnalyticsValues.homeScreen
                    )


                    findNavController().navigate(
                        R.id.action_homeFragment_to_settingsDialog
                    )
                }
            }

            binding.avatarGalleryHolder.id -> {
                if (findNavController().currentDestination?.id == R.id.homeFragment) {

                    CreateBitmapFromView.updateBitmapWithFilter(
                        CreateBitmapFromView.getViewForDialogBlurBitmap(
                            activity as MainActivity,
                            binding.contentHome
                        )
                    )

                    viewModel.screenActionEvent(
                        GoogleAnalyticsValues.home_gallery,
                        GoogleAnalyticsValues.homeScreen
                    )

                    findNavController().navigate(
                        R.id.action_homeFragment_to_avatarListDialog
                    )

                }
            }


        }
    }


    /**
     * Finishes the activity only when home is the current destination, so a back press on home
     * closes the app instead of popping to an earlier destination.
     */
    private fun popBackStack() {
        val navController = binding.root.findNavController()
        if (navController.currentDestination?.id == R.id.homeFragment) {
            Log.v("BackPressed", "HW popBackStack")
            requireActivity().finish()
        }
    }


}
