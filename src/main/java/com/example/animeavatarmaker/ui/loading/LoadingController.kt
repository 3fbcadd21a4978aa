/*
 * Shows a full-screen loading overlay with a timed progress bar on top of an activity's root
 * layout, then removes it once hideLoading is called or the timer runs out. showLoading inflates
 * the overlay and starts a CountDownTimer that fills the bar. hideLoading finishes the bar with a
 * one-second animation and, when called with isInterstitialLoaded true, asks AdManager for an
 * app-open ad before the overlay is removed. All state lives in this singleton and is shared
 * across activities, so clearAll or animateLoadingContainer must reset isShowing and isHiding
 * before another overlay can appear.
 */
package com.example.animeavatarmaker.ui.loading

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.constraintlayout.widget.ConstraintLayout

import com.ads.admanager.AdManager
import com.ads.commonmanagers.listeners.IAdListener
import com.example.animeavatarmaker.R

object LoadingController {
    /**
     * Milliseconds counted by timer ticks; reset to 0 each time a timer starts.
     */
    internal var progressStatus = 0
    private var loadingTimer: CountDownTimer? = null
    /**
     * Generated ids of the current overlay's views; -1 until the first overlay is shown.
     */
    private var progressBarId = -1
    internal var loadingContainerId = -1
    /**
     * Timer length in ms, also used as the progress bar's max, so progress is measured in
     * milliseconds.
     */
    internal var loadingDuration = 20000
    internal var loadingTick = 60
    /**
     * Set by onPause and cleared by appStarted; while true, hideLoading skips its animation and
     * only clears.
     */
    internal var isActivityPaused = false
    /**
     * True from showLoading until the overlay is cleared; blocks a second overlay.
     */
    private var isShowing = false
    var isAskedForUpdate = false
    /**
     * True while the finishing animation runs; blocks a second hide and keeps onPause from
     * clearing mid-animation.
     */
    private var isHiding = false
    private var display: DisplayMetrics? = null

    /**
     * Stops the timer and removes the overlay unless the finishing animation is already running,
     * which then completes on its own path.
     */
    fun onPause(activity: Activity) {
        loadingTimer?.cancel()
        if (!isHiding){
            clearAll(activity, activity.findViewById<ConstraintLayout>(loadingContainerId))
        }
        isActivityPaused = true
    }

    /**
     * Finishes the bar, then shows the app-open ad before removing the overlay.
     */
    fun startInterstitialAvailableForActionID(activity: Activity) {
        hideLoading(activity, true)


    }

    fun startInterstitialUnavailableForActionID(activity: Activity) {
        hideLoading(activity, false)
    }

    /**
     * The paused flag is cleared first so a hide during this overlay takes the animated path.
     */
    fun appStarted(activity: Activity) {
        isActivityPaused = false
        showLoading(activity)
    }

    fun onCreate(activity: Activity) {
        activity.getSharedPreferences(
            activity.packageName + activity.getString(R.string.loadingNameSP),
            Context.MODE_PRIVATE
        )
        showLoading(activity)
    }

    /**
     * True only when an active network exists and reports itself connected.
     */
    fun isNetworkAvailable(mContext: Context): Boolean {
        val connectivityManager =
            mContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }

    private fun showLoading(activity: Activity) {
        val isNetwork = isNetworkAvailable(activity)
        if (isNetwork) {
            // A second call while an overlay exists returns here instead of stacking another one.
            if (isShowing) return
            display = activity.resources.displayMetrics
            isShowing = true
            val layoutInflater = LayoutInflater.from(activity)
            val loadingContainer = layoutInflater.inflate(R.layout.layout_loading, null)
            loadingContainer.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Fresh ids let later findViewById calls from other methods reach this overlay's views
            // without holding references.
            val containerId = View.generateViewId()
            loadingContainerId = containerId
            loadingContainer.id = containerId
            val progressBar = loadingContainer.findViewById<ProgressBar>(R.id.loadingProgress)
            val progressId = View.generateViewId()
            progressBarId = progressId
            progressBar.id = progressId
            progressBar.max = loadingDuration
            progressBar.progress = 0
            // Swallows clicks so they don't reach the views underneath the overlay
            loadingContainer.setOnClickListener {

            }
            // Precondition: the content view's first child must be a ViewGroup, or the cast fails;
            // clearAll removes the overlay from the same parent.
            val activityContainer = activity.findViewById<ViewGroup>(android.R.id.content)
            val layoutMain =
                activityContainer.getChildAt(0) as ViewGroup
            layoutMain.addView(loadingContainer)
            startAnimationOfProgress(activity)
        } else {
            // Without a connection nothing is showing, so hideLoading only attempts a clear, which
            // finds nothing.
            hideLoading(activity, false)
        }
    }

    private fun startAnimationOfProgress(activity: Activity) {
        // If the bar isn't in this activity's hierarchy, no timer starts and the overlay stays
        // until a hide call.
        val progressBar = activity.findViewById<ProgressBar>(progressBarId)
        if (progressBar != null) {
            progressStatus = 0
            // Cancels any earlier timer so only one adds to progressStatus.
            loadingTimer?.cancel()
            loadingTimer = object :
                CountDownTimer(loadingDuration.toLong(), loadingTick.toLong()) {
                override fun onTick(millisUntilFinished: Long) {
                    // With the defaults each 60 ms tick adds 60, so after 100 ticks the bar shows
                    // 6000 of 20000; the check below keeps values past the max off the bar.
                    progressStatus += loadingTick
                    if (progressStatus <= loadingDuration) {
                        progressBar.post {
                            progressBar.progress = progressStatus
                        }
                    }
                }

                // If no hide call arrived within loadingDuration, the overlay closes as if no
                // interstitial were loaded.
                override fun onFinish() {
                    hideLoading(activity, false)
                }
            }
            loadingTimer?.start()
        }
    }

    internal fun hideLoading(activity: Activity, isInterstitialLoaded: Boolean) {
        // Animates only when an overlay is showing, not already hiding, and the activity is active
        // and not finishing; otherwise the overlay is removed at once.
        if (!isHiding && isShowing && !isActivityPaused && !activity.isFinishing) {
            val progressBar = activity.findViewById<ProgressBar>(progressBarId)
            isHiding = true
            loadingTimer?.cancel()
            // The 50-to-100 fallback keeps the animator valid when the bar can't be found.
            val currentProgress = progressBar?.progress ?: 50
            val finalProgress = progressBar?.max ?: 100
            val animator = ValueAnimator.ofInt(currentProgress, finalProgress)
            animator.duration = 1000
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    animator.removeAllListeners()
                    if (isInterstitialLoaded) {
                        // The activity may have paused or begun finishing during the one-second
                        // animation, so this is checked again.
                        if (!isActivityPaused && !activity.isFinishing) {
                            showAppOpen(activity)
                            val handler = Handler(Looper.getMainLooper())
                            // The 500 ms delay keeps the overlay in place while the app-open ad
                            // starts showing.
                            handler.postDelayed({
                                animateLoadingContainer(
                                    activity
                                )
                            }, 500)
                        } else {
                            clearAll(
                                activity,
                                activity.findViewById(loadingContainerId)
                            )
                        }
                    } else {
                        animateLoadingContainer(activity)
                    }
                }
            })
            animator.addUpdateListener { progressBar?.progress = it.animatedValue as Int }
            animator.start()
        } else {
            clearAll(
                activity,
                activity.findViewById(loadingContainerId)
            )
        }
    }

    /**
     * Removes the overlay unless the activity is finishing.
     */
    internal fun animateLoadingContainer(activity: Activity) {
        if (!activity.isFinishing){
            clearAll(
                activity,
                activity.findViewById(loadingContainerId)
            )

        } else {
            // The overlay goes with the activity; the next one may show its own.
            isHiding = false
            isShowing = false
        }
    }

    /**
     * A null container returns early and leaves both flags unchanged; otherwise the overlay is
     * detached and both flags are reset so showLoading can run again.
     */
    internal fun clearAll(activity: Activity, loadingContainer: ConstraintLayout?) {
        if (loadingContainer == null) return
        loadingContainer.removeAllViews()
        loadingContainer.visibility = View.GONE
        val activityContainer = activity.findViewById<ViewGroup>(android.R.id.content)
        val layoutMain = activityContainer.getChildAt(0) as ViewGroup
        layoutMain.removeView(loadingContainer)
        isHiding = false
        isShowing = false
    }


    /**
     * The listener only logs the callbacks and doesn't touch the overlay.
     */
    internal fun showAppOpen(activity: Activity){
        AdManager.showAppOpen(activity, object : IAdListener {
            override fun onAdShowed(adName: String) {
                Log.d("AdManagerLog", "\nonAdShowed - $adName")
            }

            override fun onAdDismissed(adName: String) {
                Log.d("AdManagerLog", "\nonAdDismissed - $adName")
            }

            override fun onAdFailedToShow(adError: String?) {
                Log.d("AdManagerLog", "\nonAdDismissed - $adError")

            }

            override fun onAdClicked(adName: String) {
            }


        }
        )
    }

}
