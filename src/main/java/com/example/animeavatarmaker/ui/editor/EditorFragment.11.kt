package com.example.animeavatarmaker.ui.editor

import android.app.AlertDialog
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import com.ads.admanager.AdManager
import com.ads.commonmanagers.listeners.IRewardListener
import com.example.animeavatarmaker.R
import com.example.common.GiveRewardVideoData
import com.example.common.WhomToGiveReward
import com.example.common.analytics.GoogleAnalyticsValues
import com.example.common.interfaces.DialogInterface
import com.example.common.interfaces.RandomAvatarDialogInterface
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONException
import org.json.JSONObject

@AndroidEntryPoint
class EditorFragment() : Hilt_EditorFragment(),
    View.OnClickListener,
    DialogInterface,
    RandomAvatarDialogInterface {

    lateinit var viewModel: EditorViewModel

    private var timeLeftMillis: Long = 0
    private var runnableInitialize = false
    private lateinit var randomRemainingTimeRunnable: Runnable
    /**
     * Bound to the main looper, so the countdown runs on the UI thread alongside the fragment's
     * views.
     */
    private val handler = Handler(Looper.getMainLooper())


    private fun timeExpiredGiveReward() {
        Log.v("RandomTime", "Time expired -> ${viewModel.randomIsRewardGivenLiveData.value}")
        // Only an explicit false grants the reward. A null value, where nothing has been posted
        // yet, is skipped like true.
        if (viewModel.randomIsRewardGivenLiveData.value == false) {
            Log.v(
                "RandomTime",
                "Time expired -> give reward = ${viewModel.randomRewardValueAfterTimeExpire}"
            )

            viewModel.screenActionEvent(
                GoogleAnalyticsValues.random_time,
                GoogleAnalyticsValues.randomScreen
            )
            // The flag is set before the reward is granted, so a second expiry that reaches this
            // check finds true and gives nothing.
            viewModel.updateIsRandomRewardGiven(true)

            randomNumberUpdated(viewModel.randomRewardValueAfterTimeExpire)
        }
    }

    override fun inAppFlowStartedForRandomAvatar() {
    }

    override fun rewardVideoFlowStartedForRandomAvatar(isRewardAdAvailable: (Boolean) -> Unit) {
        // Set before the ad is shown, so the listener callbacks below act on the RANDOM target.
        // toInt() truncates any fraction.
        viewModel.giveRewardVideoData = GiveRewardVideoData(
            WhomToGiveReward.RANDOM,
            viewModel.randomRewardValueAfterRewardVideo.toInt()
        )
        tryToPlayRewardVideoAd(isRewardAdAvailable)
    }

    private fun tryToPlayRewardVideoAd(isRewardAdAvailable: (Boolean) -> Unit) {
        val success: Boolean

        success = if (AdManager.isVideoRewardReady(
                resources.getString(R.string.videoAdName),
                requireActivity()
            )
        ) {
            AdManager.showReward(resources.getString(R.string.videoAdName), requireActivity(),
                object : IRewardListener {
                    override fun onEarnedReward(name: String) {
                        Log.d("AdManagerLogReward", "\nListener:EarnedReward")
                        viewModel.giveRewardVideoData.isRewardedToGive = true
                    }

                    override fun onAdClicked(name: String) {
                        viewModel.takeoverClick(name)
                    }

                    override fun onAdShowed(name: String) {
                        Log.d("AdManagerLogReward", "\nListener:ShowedReward - $name")
                        viewModel.takeoverShow(name)
                    }

                    override fun onAdDismissed(name: String) {
                        Log.d("AdManagerLogReward", "\nListener:DismissedReward - $name")
                        // The reward is kept only if onEarnedReward marked it before the
                        // dismissal. Otherwise the pending reward is dropped.
                        if (viewModel.giveRewardVideoData.isRewardedToGive.not()) {
                            resetReward()
                        }
                        viewModel.takeoverHide(name)
                    }

                    override fun onAdFailedToShow(error: String?) {
                        Log.d("AdManagerLogReward", "\nListener:ErrorReward - $error")
                        resetReward()
                    }
                })
        } else {
            isRewardAdAvailable(false)
            resetReward()
            val message =
                requireContext().resources.getString(R.string.reward_video_unavailable)
            showAlertDialogRewardVideo(message)
            // The early return keeps the success check below from reporting availability a second
            // time.
            return
        }
        // showReward's result decides the outcome when the ad was ready. The callback gets exactly
        // one answer on each path.
        if (success.not()) {
            isRewardAdAvailable(false)
            resetReward()
            val message = requireContext().resources.getString(R.string.reward_video_error_showing)
            showAlertDialogRewardVideo(message)
        } else {
            isRewardAdAvailable(true)
        }
    }

    private fun showAlertDialogRewardVideo(message: String) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(requireContext().resources.getString(R.string.alert))
        builder.setMessage(message)

        // The button has no action of its own and only closes the dialog.
        builder.setPositiveButton(requireContext().resources.getString(R.string.ok)) { dialog, which ->
        }
        builder.show()
    }

    private fun initTimeRunnable() {

        randomRemainingTimeRunnable =
            Runnable {
                // Each run takes 1000 ms off and reposts itself one second later. Starting from
                // 3000 ms, the runs leave 2000, 1000 and 0, and the fourth run, about 3 s after
                // the first, grants the reward.
                if (timeLeftMillis > 0) {
                    timeLeftMillis -= 1000
                    Log.v("RandomTime", "Runnable = $timeLeftMillis")
                    handler.postDelayed(randomRemainingTimeRunnable, 1000)
                } else {
                    // The countdown ends here and does not repost, so the flag is cleared for a
                    // later start.
                    runnableInitialize = false
                    timeExpiredGiveReward()
                }
            }
    }

    fun saveIfNeededNewAvatar() {
        // The avatar is stored at most once. Later calls return without building the JSON.
        if (getMainActivityViewModel().isSavedRandomAvatar) return

        try {
            val newJsonObjectSelectedItems = JSONObject().apply {
                put("isSaved", true)
                put("outfit", viewModel.avatarDataObject.outfitItem.selectedItemId)
                put("skin", viewModel.avatarDataObject.skinsItem.selectedItemId)
                put("hair", viewModel.avatarDataObject.hairItem.selectedItemId)
                put("ear", viewModel.avatarDataObject.earsItem.selectedItemId)
                put("emotion", viewModel.avatarDataObject.emotionsItem.selectedItemId)
                put("eyebrows", viewModel.avatarDataObject.eyebrowsItem.selectedItemId)
                put(
                    "hairAccessories",
                    viewModel.avatarDataObject.hairAccessoriesItem.selectedItemId
                )
                put("mouths", viewModel.avatarDataObject.mouthsItem.selectedItemId)
                put("wings", viewModel.avatarDataObject.wingsItem.selectedItemId)
                put("eyes", viewModel.avatarDataObject.eyesItem.selectedItemId)
                put("accessories", viewModel.avatarDataObject.accessoriesItem.selectedItemId)
                put("backgrounds", viewModel.avatarDataObject.backgroundsItem.selectedItemId)
            }

            getMainActivityViewModel().apply {
                savedNewRandomAvatar(newJsonObjectSelectedItems.toString())
            }

        } catch (exception: JSONException) {
            // The avatar is simply not saved when its JSON can't be built
        }
    }
}
