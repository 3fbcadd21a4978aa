/*
 * Shows a non-cancelable dialog with three ways to get a random avatar: a reward video, an
 * unlimited purchase, or waiting out a countdown. The ViewModel exposes the remaining wait time
 * and a reward-given flag as LiveData. A positive remaining time starts a main-thread Handler
 * runnable that ticks down one second at a time and updates the wait button text. When the time
 * runs out, timeExpiredGiveReward runs at most once: it passes the reward value to the
 * parent-fragment listener, tells the ViewModel, and dismisses the dialog. Pausing stops the ticks
 * and also dismisses the dialog.
 */
package com.example.animeavatarmaker.ui.dialogs.randomAvatar

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.example.animeavatarmaker.R
import com.example.animeavatarmaker.databinding.DialogRandomAvatarBinding
import com.example.animeavatarmaker.utils.BlurHelper
import com.example.animeavatarmaker.utils.StringUtilHelper
import com.example.common.analytics.GoogleAnalyticsValues
import com.example.common.interfaces.RandomAvatarDialogInterface
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@AndroidEntryPoint
class RandomAvatarDialog : Hilt_RandomAvatarDialog(), View.OnClickListener {

    private lateinit var binding: DialogRandomAvatarBinding
    lateinit var viewModel: RandomAvatarViewModel

    @Inject
    lateinit var viewModelFactory: RandomAvatarViewModelFactory

    private lateinit var randomRemainingTimeRunnable: Runnable
    /**
     * The Handler runs on the main looper, so the runnable can update views directly.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * This becomes true once the lateinit runnable has been assigned, so onResume and onPause
     * never touch it before then.
     */
    var runnableInitialize = false

    var timeLeftMillis: Long = 0
    /**
     * This latch keeps the reward path to a single run, even when the countdown and the
     * reward-given observer both reach it.
     */
    var timeExpiredCalled = false
    var dialogListener: RandomAvatarDialogInterface? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomDialogTheme)
        // Built in onCreate, after Hilt has injected the factory, and scoped to this dialog.
        viewModel = ViewModelProvider(this, viewModelFactory)[RandomAvatarViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_random_avatar, null, false)
        binding.lifecycleOwner = this
        binding.randomViewModel = viewModel

        // Each positive value rebuilds the runnable and restarts the countdown from that value. A
        // value of zero or less never starts the timer.
        viewModel.getRandomRemainingTimeLiveData().observe(viewLifecycleOwner) {
            timeLeftMillis = it
            if (timeLeftMillis > 0) {
                initTimeRunnable()
                runnableInitialize = true
                handler.post(randomRemainingTimeRunnable)
            }
        }

        viewModel.getRandomIsRewardGivenLiveData().observe(viewLifecycleOwner) {
            // The reward is granted here only when the time is already negative. A value of
            // exactly 0 does not match this check.
            if (!it && timeLeftMillis < 0) {
                timeExpiredGiveReward()
            }
        }

        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Taps outside the dialog are ignored. Back is handled below, where it logs the event and
        // dismisses.
        isCancelable = false
        return object : Dialog(activity as Context, theme) {
            override fun onBackPressed() {
                viewModel.screenActionEvent(GoogleAnalyticsValues.random_close, GoogleAnalyticsValues.randomScreen)
                dialogClosing()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonCloseDialog.setOnClickListener(this)
        binding.buttonRandomRewardVideo.setOnClickListener(this)
        binding.buttonRandomUnlimited.setOnClickListener(this)

        // Draws the blurred background once the content view has been measured.
        BlurHelper.afterMeasuredBlurBg(
            binding.content, resources,
            requireContext(), binding.blurBG.blurBG
        )
    }

    override fun onResume() {
        super.onResume()
        if (runnableInitialize) {
            // The observer may already have started the countdown; it runs once, not twice.
            handler.removeCallbacks(randomRemainingTimeRunnable)
            handler.post(randomRemainingTimeRunnable)
        }
        binding.blurLayout.startBlur()
    }

    override fun onPause() {
        // Removing pending ticks stops the countdown while paused. timeLeftMillis keeps its value,
        // so onResume continues from where it stopped.
        if (runnableInitialize) {
            handler.removeCallbacks(randomRemainingTimeRunnable)
        }
        dialogClosing()
        binding.blurLayout.pauseBlur()
        super.onPause()
    }

    override fun onDestroy() {
        // Any exception here, such as an uninitialized binding, is swallowed so that destruction
        // still completes.
        try {
            Glide.with(requireContext()).clear(binding.blurBG.blurBG)
        } catch (ignore: Exception) {
        }
        super.onDestroy()
    }

    private fun dialogClosing() {
        dismiss()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            binding.buttonCloseDialog.id -> {
                viewModel.screenActionEvent(GoogleAnalyticsValues.random_close, GoogleAnalyticsValues.randomScreen)
                dialogClosing()
            }
            binding.buttonRandomRewardVideo.id -> {
                viewModel.screenActionEvent(GoogleAnalyticsValues.random_video, GoogleAnalyticsValues.randomScreen)
                // The dialog closes only when the callback reports true. Otherwise it stays open.
                dialogListener?.rewardVideoFlowStartedForRandomAvatar {
                    if (it) {
                        dialogClosing()
                    }
                }
            }
            binding.buttonRandomUnlimited.id -> {
                viewModel.screenActionEvent(GoogleAnalyticsValues.random_buy, GoogleAnalyticsValues.randomScreen)
                dialogListener?.inAppFlowStartedForRandomAvatar()
                // The purchase path dismisses immediately, whatever the listener does.
                dialogClosing()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the parent does not implement the interface, the cast exception is caught and
            // dialogListener stays null, so every listener call becomes a no-op.
            dialogListener = parentFragment as RandomAvatarDialogInterface
        } catch (e: ClassCastException) {
        }
    }

    private fun initTimeRunnable() {

        // Counts down once per second until the wait time runs out
        randomRemainingTimeRunnable = Runnable {
            // Each tick subtracts first and reschedules itself 1000 ms later. Starting from 3000,
            // it shows 00:00:02, then 00:00:01, then 00:00:00, and the next tick takes the expiry
            // branch.
            if (timeLeftMillis > 0) {
                timeLeftMillis -= 1000
                binding.buttonRandomWaitRectangle.updateMainText(getTimeFormatted(timeLeftMillis))
                handler.postDelayed(randomRemainingTimeRunnable, 1000)
            } else {
                timeExpiredGiveReward()
            }
        }
    }

    private fun getTimeFormatted(time: Long): String {
        // Example: 3_725_000 ms gives 1 hour, 62 % 60 = 2 minutes and 3725 % 60 = 5 seconds, so
        // the result is "01:02:05". Locale.ROOT keeps the digits ASCII.
        val text = String.format(
            Locale.ROOT, "%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(time),
            TimeUnit.MILLISECONDS.toMinutes(time) % TimeUnit.HOURS.toMinutes(1),
            TimeUnit.MILLISECONDS.toSeconds(time) % TimeUnit.MINUTES.toSeconds(1)
        )

        val formatText = getString(R.string.in_time)
        // The formatted time is inserted into the in_time string resource.
        return StringUtilHelper.createStringFromResAndInsertValue(formatText, text).toString()
    }

    private fun timeExpiredGiveReward() {
        Log.v("RandomAvatarDialog", "Time expired")
        if (timeExpiredCalled) {
            return
        }
        timeExpiredCalled = true
        // Null or true skips the reward. The latch is already set by this point, so later calls
        // will not retry.
        if (viewModel.getRandomIsRewardGivenLiveData().value == false) {
            Log.v("RandomAvatarDialog", "Time expired -> give reward")
            viewModel.screenActionEvent(GoogleAnalyticsValues.random_time, GoogleAnalyticsValues.randomScreen)
            // Falls back to 10 when the reward value LiveData holds null.
            dialogListener?.randomNumberUpdated(viewModel.randomRewardValueAfterTimeExpire.value ?: 10)
            viewModel.timeExpiredGiveReward()
            dialogClosing()
        }
    }

    companion object {

        const val TAG = "ItemGalleryDialogFragment"

        fun newInstance(): RandomAvatarDialog {
            return RandomAvatarDialog()
        }
    }
}
