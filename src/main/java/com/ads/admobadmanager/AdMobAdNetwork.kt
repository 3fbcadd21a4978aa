/*
 * Adapts the Google Mobile Ads SDK to the shared ad manager, loading and showing app-open,
 * interstitial, rewarded, banner and native ads. Each public call first asks the inherited helpers
 * for an enabled unit and a named placement, and shouldShowAd and adShowed decide and record
 * whether a placement may show. Every SDK event goes to the optional caller listener and also to a
 * StateFlows flow through emitInGlobalScope. initManager must run before any load, because it
 * builds the adRequest every load uses. Loaded full-screen ads wait in fields and are reloaded
 * after dismissal, while native ads are stored per activity hash code and destroyed when replaced
 * or in onDestroy.
 */
package com.ads.admobadmanager

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView

import com.ads.common.placements.Placement
import com.ads.common.units.general.AdUnit
import com.ads.common.units.general.UnitType
import com.ads.commonmanagers.BaseAdNetwork
import com.ads.commonmanagers.allViewsOfTypeT
import com.ads.commonmanagers.getMainContainer
import com.ads.commonmanagers.listeners.IAdListener
import com.ads.commonmanagers.listeners.IAppOpenLoadListener
import com.ads.commonmanagers.listeners.IBannerListener
import com.ads.commonmanagers.listeners.INativeListener
import com.ads.commonmanagers.listeners.INetworkListener
import com.ads.commonmanagers.listeners.IRewardListener
import com.ads.commonmanagers.states.AdState
import com.ads.commonmanagers.states.StateFlows
import com.ads.commonmanagers.states.emitInGlobalScope
import com.ads.commonmanagers.units.IAppOpenUnit
import com.ads.commonmanagers.units.IBannerUnit
import com.ads.commonmanagers.units.INativeUnit
import com.ads.commonmanagers.units.ITakeoverUnit
import com.ads.commonmanagers.units.IVideoRewardUnit
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

/**
 * One instance implements all five unit interfaces, so cached app-open, interstitial, rewarded and
 * native state for every format lives in this single object.
 */
class AdMobAdNetwork(networkListener: INetworkListener) : BaseAdNetwork(networkListener),
    IAppOpenUnit, ITakeoverUnit, IBannerUnit, IVideoRewardUnit, INativeUnit {

    /**
     * Built in initManager; any load or show path that reaches it first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adRequest: AdRequest

    init {
        type = "AdMobAdNetwork"
    }

    /**
     * Keyed by ad unit id. A present entry is what isAdReady treats as ready, and entries are
     * removed on dismissal or on a failed load.
     */
    private val mInterstitialAds: HashMap<String, InterstitialAd> by lazy {
        hashMapOf<String, InterstitialAd>()
    }
    /**
     * Holds at most one rewarded ad; non-null is exactly what isVideoRewardLoaded reports, and it
     * is cleared on dismissal or on a failed load.
     */
    private var mRewardedVideoAd: RewardedAd? = null
    private var appOpenAd: AppOpenAd? = null

    /**
     * Set when a request starts, overwritten when the ad arrives, and reset to 0 when the load
     * fails.
     */
    private var appOpenLoadTime: Long = 0
    /**
     * Holds the loader of the latest prepareNativeAds batch; loadNativeAd uses its own local
     * loader, which shadows this field.
     */
    private lateinit var adLoader: AdLoader

    /**
     * These three maps are keyed by the Activity's hashCode, so lookups only match the same
     * Activity instance that stored the entry.
     */
    private val singleNativeAdForActivity: HashMap<Int, NativeAd> by lazy {
        hashMapOf<Int, NativeAd>()
    }
    private val nativeAdsForActivity: HashMap<Int, MutableList<NativeAd>> by lazy {
        hashMapOf<Int, MutableList<NativeAd>>()
    }
    /**
     * Index of the next prepared ad that setNativeAd shows for each activity when it is given no
     * explicit position.
     */
    private val nativeAdPointerForActivity: HashMap<Int, Int> by lazy {
        hashMapOf<Int, Int>()
    }
    /**
     * Decides whether an app-open load notifies its listener. When true, the next successful load
     * notifies and clears it; when false, that load only sets it back to true. Example: start
     * true, first load notifies and leaves false; a dismissal sets false and reloads, and that
     * load notifies nothing and leaves true.
     */
    var triggerAppOpenFlow = true

    /**
     * isInit becomes true, and the network listener hears of it, only in the SDK's asynchronous
     * completion callback, not when this method returns.
     */
    override fun initManager(activity: Activity) {
        super.initManager(activity)
        adRequest = AdRequest.Builder().build()
        MobileAds.initialize(activity.applicationContext) {
            _ ->
            isInit = true
            networkListener.onAdNetworkInitialized(this)
        }
    }

    /**
     * Applies globally through MobileAds, so it affects every later request from any network
     * instance.
     */
    override fun addTestDevice(deviceId: ArrayList<String>) {
        val requestConfiguration = RequestConfiguration.Builder()
            .setTestDeviceIds(deviceId)
            .build()
        MobileAds.setRequestConfiguration(requestConfiguration)
    }


    /**
     * Builds the load callback for one app-open request. On success it stores the ad and its load
     * time on the given network; on failure it resets the time to 0 and passes the message on.
     */
    private fun appOpenLoadCallback(
        unit: AdUnit,
        adNetwork: AdMobAdNetwork,
        listener: IAppOpenLoadListener?,
    ) = object : AppOpenAd.AppOpenAdLoadCallback() {
        override fun onAdLoaded(appOpenAdr: AppOpenAd) {
            adNetwork.appOpenAd = appOpenAdr
            adNetwork.appOpenLoadTime = System.currentTimeMillis()
            if (adNetwork.triggerAppOpenFlow) {
                adNetwork.triggerAppOpenFlow = false
                listener?.onAppOpenLoaded()
            } else {
                adNetwork.triggerAppOpenFlow = true
            }
            // Loaded is emitted whether or not the listener was notified, with an empty id because
            // no placement is known here.
            emitInGlobalScope(StateFlows.appOpenState, AdState.Loaded(""))
        }

        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            adNetwork.appOpenLoadTime = 0
            listener?.onAppOpenFailedToLoad(loadAdError.message)
            emitInGlobalScope(StateFlows.appOpenState, AdState.LoadError("", loadAdError.message))
        }
    }

    /**
     * Returns true once the request has started, not once an ad has loaded. It returns false when
     * there is no enabled app-open unit or the activity has no base context; onResume picks
     * unit.onResumeId and falls back to unit.id.
     */
    override fun loadAppOpen(
        activity: Activity,
        loadListener: IAppOpenLoadListener?,
        onResume: Boolean
    ): Boolean {
        val unit = provideUnitIfExistAndNotDisabled(UnitType.AppOpenAdUnit) ?: return false
        val appOpenLoadCallback = appOpenLoadCallback(
            unit,
            this,
            loadListener
        )
        // AppOpenAd.load returns Unit, which is non-null, so the elvis return runs only when
        // baseContext itself is null.
        activity.baseContext?.let { baseContext ->
            AppOpenAd.load(
                baseContext,
                if (onResume) unit.onResumeId ?: unit.id else unit.id,
                adRequest,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                appOpenLoadCallback
            )
        } ?: return false
        // Records the request time; a successful load overwrites it and a failure resets it to 0.
        appOpenLoadTime = System.currentTimeMillis()
        return true
    }

    /**
     * The result says whether show was called on a stored ad. Display and dismissal are reported
     * later through the callbacks installed here.
     */
    override fun showAppOpenAd(activity: Activity, listener: IAdListener?): Boolean {
        val unit = provideUnitIfExistAndNotDisabled(UnitType.AppOpenAdUnit) ?: return false
        // The elvis binds to the else branch, so a unit with zero or several placements returns
        // false before any listener or adShowed call.
        val placement = if (unit.placements.size == 1) unit.placements[0] else null
            ?: return false
        var showed = false
        // With exactly one placement guaranteed above, this is always that placement's id.
        val adId = if (unit.placements.isNotEmpty()) unit.placements.first().id else ""
        if (appOpenAd == null) {
            listener?.onAdFailedToShow("app open failed")
        } else {
            if (shouldShowAd(placement)) {
                // The callback must be installed before show so the showed, clicked and dismissed
                // events reach this listener.
                appOpenAd?.fullScreenContentCallback =
                    object : FullScreenContentCallback() {
                        override fun onAdShowedFullScreenContent() {
                            super.onAdShowedFullScreenContent()
                            listener?.onAdShowed(adId)
                            emitInGlobalScope(StateFlows.appOpenState, AdState.Showed(adId))
                        }

                        override fun onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent()
                            // Cleared so a later show reports failure until a reload stores a new
                            // ad.
                            appOpenAd = null
                            listener?.onAdDismissed(adId)
                            emitInGlobalScope(StateFlows.appOpenState, AdState.Dismissed(adId))

                            // Reloads with the on-resume unit id. Clearing the flag first makes
                            // the reload's success flip it back to true without notifying anyone.
                            if (unit.showOnResume) {
                                triggerAppOpenFlow = false
                                loadAppOpen(activity, null, true)
                            }
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            super.onAdFailedToShowFullScreenContent(adError)
                            listener?.onAdFailedToShow(adError.message)
                            emitInGlobalScope(StateFlows.appOpenState, AdState.Error(adId, adError.message))
                        }

                        override fun onAdClicked() {
                            super.onAdClicked()
                            listener?.onAdClicked(adId)
                            emitInGlobalScope(StateFlows.appOpenState, AdState.Clicked(adId))
                        }
                    }

                appOpenAd?.show(activity)
                showed = true
            } else {
                listener?.onAdNotShowed(adId)
                emitInGlobalScope(StateFlows.appOpenState, AdState.NotShowed(adId))
            }
        }
        // Runs whenever the unit has exactly one placement, with false if no ad was stored or the
        // placement was refused.
        adShowed(placement, showed)
        return showed
    }

    // Only computes a size when no banner is shown in the main container yet
    private fun getBannerAdSize(activity: Activity, view: RelativeLayout?): AdSize? {
        // A non-null lookup makes the function return null. A null view makes the run block yield
        // null as well.
        activity.getMainContainer()?.allViewsOfTypeT(AdView::class)
            ?: return kotlin.run {
                view?.let {
                    val displayMetrics = DisplayMetrics()
                    // API 30 and above read metrics from the view context's display; older
                    // versions use the deprecated WindowManager default display.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        view.context?.display?.getRealMetrics(displayMetrics)
                    } else {
                        @Suppress("DEPRECATION")
                        (view.context?.getSystemService(Context.WINDOW_SERVICE) as android.view.WindowManager).defaultDisplay.getMetrics(
                            displayMetrics
                        )
                    }
                    val density = displayMetrics.density
                    var adWidthPixels = view.width.toFloat()
                    // A view that has not been laid out yet has width 0, so the full display width
                    // is used instead.
                    if (adWidthPixels == 0f) {
                        adWidthPixels = displayMetrics.widthPixels.toFloat()
                    }
                    // Converts pixels to dp for the adaptive size. Example: 1080 px at density
                    // 2.625 gives 411.4, truncated to 411 dp, and the SDK then picks the anchored
                    // banner height for that width in the current orientation.
                    val adWidth = (adWidthPixels / density).toInt()
                    return@run AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(view.context, adWidth)
                }
            }
        return null
    }

    /**
     * Maps one AdView's events to the banner listener and to bannerState for the given placement
     * name.
     */
    private fun bannerAdListener(
        listener: IBannerListener?,
        placement: Placement,
        adId: String,
        adView: AdView,
        adMobAdNetwork: AdMobAdNetwork
    ) = object : AdListener() {
        override fun onAdClosed() {
            super.onAdClosed()
            listener?.onBannerClosed()
            emitInGlobalScope(StateFlows.bannerState, AdState.Dismissed(adId))
        }

        override fun onAdFailedToLoad(adError: LoadAdError) {
            super.onAdFailedToLoad(adError)
            listener?.bannerError(adError.message)
            emitInGlobalScope(StateFlows.bannerState, AdState.LoadError(adId, adError.message))
        }

        override fun onAdLoaded() {
            super.onAdLoaded()
            if (shouldShowAd(placement)) {
                // The listener's Boolean answer decides whether the banner counts as shown. With
                // no listener, neither Showed nor NotShowed is emitted.
                listener?.onBannerLoaded(adView)?.let { show ->
                    if (show) {
                        // Runs only when the caller accepts the banner, so the placement is
                        // recorded as triggered only for banners actually shown.
                        adMobAdNetwork.verifyIdsAndTrigger(placement)
                        listener.onBannerShowed()
                        emitInGlobalScope(StateFlows.bannerState, AdState.Showed(adId))
                    } else {
                        listener.onBannerNotShowed()
                        emitInGlobalScope(StateFlows.bannerState, AdState.NotShowed(adId))
                    }
                }
            } else {
                listener?.onBannerNotShowed()
                emitInGlobalScope(StateFlows.bannerState, AdState.NotShowed(adId))
            }
            // Loaded is requested after the Showed or NotShowed emission, on every successful
            // load.
            emitInGlobalScope(StateFlows.bannerState, AdState.Loaded(adId))
        }

        override fun onAdOpened() {
            super.onAdOpened()
            listener?.onBannerOpened()
            emitInGlobalScope(StateFlows.bannerState, AdState.Opened(adId))
        }

        override fun onAdClicked() {
            super.onAdClicked()
            listener?.onBannerClicked()
            emitInGlobalScope(StateFlows.bannerState, AdState.Clicked(adId))
        }

        override fun onAdImpression() {
            super.onAdImpression()
            // Revenue is tracked per impression for the placement, not per load.
            adMobAdNetwork.trackRevenue(placement)
        }
    }

    /**
     * Returns false only when the unit or placement is missing. It returns true even when no view,
     * no size, or a zero-height size means no AdView was created.
     */
    override fun loadBanner(
        activity: Activity,
        name: String,
        view: RelativeLayout?,
        listener: IBannerListener?
    ): Boolean {
        val unit = provideUnitIfExistAndNotDisabled(UnitType.BannerAdUnit) ?: return false
        val placement = providePlacementIfExist(unit, name) ?: return false

        val mAdSize = getBannerAdSize(activity, view)
        if (mAdSize != null && mAdSize.height > 0) {
            view?.let {
                val adView = AdView(it.context)
                adView.setAdSize(mAdSize)
                adView.adUnitId = unit.id
                // The listener is attached before loadAd so no load event is missed.
                adView.adListener = bannerAdListener(listener, placement, name, adView, this)
                // Any previous banner or other child in the container is removed before the new
                // AdView is added.
                it.removeAllViews()
                it.addView(
                    adView,
                    RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                )
                adView.loadAd(adRequest)
            }
        }
        return true
    }

    /**
     * Returns null when the unit or placement is missing, and (0, 0) when no size could be
     * computed. Otherwise it returns the AdSize width and height in dp.
     */
    override fun getBannerSize(
        activity: Activity,
        name: String,
        view: RelativeLayout?
    ): Pair<Int, Int>? {
        val unit = provideUnitIfExistAndNotDisabled(UnitType.BannerAdUnit) ?: return null
        providePlacementIfExist(unit, name) ?: return null
        val size = getBannerAdSize(activity, view)
        if(size != null) {
            return Pair(size.width, size.height)
        }
        return Pair(0,0)
    }

    /**
     * Walks the enabled interstitial units in order. The first unit that has the named placement,
     * passes shouldShowAd and has a cached ad is shown, and every unit visited before that still
     * reports adShowed with false.
     */
    override fun showAd(name: String, activity: Activity, listener: IAdListener?): Boolean {
        var showed = false
        provideUnitsIfExistAndNotDisabled(UnitType.InterstitialAdUnit)?.forEach scope@ { unit ->
            // One request shows at most one interstitial.
            if (showed) return@scope
            val placement =
                providePlacementIfExist(unit, name) ?: return@scope

            if (shouldShowAd(placement)) {
                // A placement that is allowed but has no cached ad gives no listener call, so the
                // loop moves on to the next unit.
                val ad = mInterstitialAds[unit.id]
                if (ad != null) {
                    ad.fullScreenContentCallback = object :
                        FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            listener?.onAdDismissed(name)
                            emitInGlobalScope(StateFlows.interstitialState, AdState.Dismissed(name))

                            // The used ad is dropped before the reload so isAdReady is false and
                            // loadMyAd really requests a new one.
                            mInterstitialAds.remove(unit.id)
                            loadMyAd(activity, unit.id)
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            listener?.onAdFailedToShow(adError.message)
                            emitInGlobalScope(StateFlows.interstitialState, AdState.Error(name, adError.message))
                        }

                        override fun onAdShowedFullScreenContent() {
                            listener?.onAdShowed(name)
                            emitInGlobalScope(StateFlows.interstitialState, AdState.Showed(name))
                        }

                        override fun onAdClicked() {
                            super.onAdClicked()
                            listener?.onAdClicked(name)
                            emitInGlobalScope(StateFlows.interstitialState, AdState.Clicked(name))
                        }
                    }
                    ad.show(activity)
                    showed = true
                }
            } else {
                listener?.onAdNotShowed(name)
                emitInGlobalScope(StateFlows.interstitialState, AdState.NotShowed(name))
            }
            adShowed(placement, showed)
        }
        return showed
    }

    override fun isVideoRewardLoaded(): Boolean = mRewardedVideoAd != null

    /**
     * Returns false when the unit or placement is missing or no rewarded ad is cached. True means
     * show was called, not that a reward was earned. No shouldShowAd check or adShowed report
     * happens on this path.
     */
    override fun showVideoReward(
        name: String,
        activity: Activity,
        callback: IRewardListener?
    ): Boolean {
        val unit = provideUnitIfExistAndNotDisabled(UnitType.VideoAdUnit) ?: return false
        providePlacementIfExist(unit, name) ?: return false

        return if (mRewardedVideoAd != null) {
            mRewardedVideoAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdShowedFullScreenContent() {
                    callback?.onAdShowed(name)
                    emitInGlobalScope(StateFlows.videoRewardState, AdState.Showed(name))
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    callback?.onAdFailedToShow(adError.message)
                    emitInGlobalScope(StateFlows.videoRewardState, AdState.Error(name, adError.message))
                }

                override fun onAdDismissedFullScreenContent() {
                    callback?.onAdDismissed(name)
                    emitInGlobalScope(StateFlows.videoRewardState, AdState.Dismissed(name))
                    // Cleared before reloading with the same unit id, so isVideoRewardLoaded is
                    // false until the new ad arrives.
                    mRewardedVideoAd = null
                    loadMyReward(activity, unit.id)
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                    callback?.onAdClicked(name)
                    emitInGlobalScope(StateFlows.videoRewardState, AdState.Clicked(name))
                }
            }


            // The reward lambda runs separately from dismissal, so a user who closes early gets
            // Dismissed without Rewarded.
            mRewardedVideoAd?.show(
                activity
            ) { _ ->
                callback?.onEarnedReward(name)
                emitInGlobalScope(StateFlows.videoRewardState, AdState.Rewarded(name))
            }
            true
        } else false
    }

    /**
     * Skips the request when an ad for this unit is already cached. A second call while a request
     * is still pending is not skipped, and whichever load finishes last is kept.
     */
    override fun loadMyAd(activity: Activity, adUnitId: String) {
        if (!isAdReady(adUnitId)) {
            InterstitialAd.load(
                activity,
                adUnitId,
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        super.onAdFailedToLoad(loadAdError)
                        mInterstitialAds.remove(adUnitId)
                    }

                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        super.onAdLoaded(interstitialAd)
                        mInterstitialAds[adUnitId] = interstitialAd
                    }
                })
        }
    }

    /**
     * Unlike loadMyAd, this never checks for a cached ad, so each successful load replaces the
     * held one.
     */
    override fun loadMyReward(activity: Activity, adUnitId: String) {
        RewardedAd.load(activity.applicationContext,
            adUnitId,
            adRequest,
            object : RewardedAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    mRewardedVideoAd = null
                }

                override fun onAdLoaded(ad: RewardedAd) {
                    mRewardedVideoAd = ad
                }
            })
    }

    override fun isAdReady(adUnitId: String) = mInterstitialAds.containsKey(adUnitId)

    /**
     * Requests one native ad and returns true once the request starts. The ad is inflated into
     * parentView when it arrives, replacing that activity's previous single ad.
     */
    override fun loadNativeAd(
        activity: Activity,
        name: String,
        callback: INativeListener?,
        parentView: RelativeLayout,
        nativeViewId: Int,
    ): Boolean {
        val unit = provideUnitIfExistAndNotDisabled(UnitType.NativeAdUnit) ?: return false
        providePlacementIfExist(unit, name) ?: return false
        val adLoader = AdLoader.Builder(
            activity,
            unit.id
        ).forNativeAd { nativeAd: NativeAd ->
            if (activity.isDestroyed) {
                nativeAd.destroy()
                return@forNativeAd
            }
            // The earlier single ad for this activity is destroyed before being replaced, so only
            // one stays alive per activity.
            singleNativeAdForActivity[activity.hashCode()]?.destroy()
            singleNativeAdForActivity[activity.hashCode()] = nativeAd
            addNativeAdToParent(activity, nativeAd, parentView, nativeViewId)
            callback?.onNativeReady(1)
            emitInGlobalScope(StateFlows.nativeState, AdState.Loaded(name))
        }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    callback?.onNativeNotReady()
                    emitInGlobalScope(StateFlows.nativeState, AdState.LoadError(name, loadAdError.message))
                }
            })
            .withNativeAdOptions(NativeAdOptions.Builder().build())
            .build()
        adLoader.loadAd(adRequest)
        return true
    }

    /**
     * Loads a batch of native ads for later display through setNativeAd. The batch's ads are
     * published to the activity only after its last callback.
     */
    override fun prepareNativeAds(
        activity: Activity,
        name: String,
        numberOfAds: Int,
        callback: INativeListener?,
    ): Boolean {
        val unit = provideUnitIfExistAndNotDisabled(UnitType.NativeAdUnit) ?: return false
        providePlacementIfExist(unit, name) ?: return false
        // Each batch fills its own list, and publishing it replaces (and destroys) the ads this
        // activity had prepared before, so batches never append to one another.
        val tempNativeAdList: MutableList<NativeAd> = mutableListOf()
        // Each batch keeps its own loader: a later batch replaces the adLoader field before this
        // one has finished.
        lateinit var batchLoader: AdLoader
        // The local lateinit lets the callbacks below query this loader's isLoading even though it
        // is assigned only after build.
        batchLoader = AdLoader.Builder(
            activity,
            unit.id
        ).forNativeAd { nativeAd ->
            if (activity.isDestroyed) {
                tempNativeAdList.forEach { it.destroy() }
                nativeAd.destroy()
                return@forNativeAd
            }
            tempNativeAdList.add(nativeAd)
            // isLoading turns false only on the batch's final callback. Example: numberOfAds 3
            // makes the first two callbacks just add, and the third publishes the three-item list
            // and calls onNativeReady(3).
            if (!batchLoader.isLoading) {
                // put returns the previous list, whose ads are destroyed. The display pointer is
                // not reset, and setNativeAd wraps it if it is past the new list's end.
                nativeAdsForActivity.put(activity.hashCode(), tempNativeAdList)?.forEach { it.destroy() }
                callback?.onNativeReady(tempNativeAdList.size)
                emitInGlobalScope(StateFlows.nativeState, AdState.Loaded(name))
            }
        }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    // Failures are reported only once the loader has finished, so failures of
                    // single ads mid-batch stay silent.
                    if (!batchLoader.isLoading) {
                        callback?.onNativeNotReady()
                        emitInGlobalScope(StateFlows.nativeState, AdState.LoadError(name, loadAdError.message))
                    }
                }
            })
            .withNativeAdOptions(NativeAdOptions.Builder().build())
            .build()
        adLoader = batchLoader
        adLoader.loadAds(adRequest, numberOfAds)
        return true
    }

    /**
     * Shows one prepared ad in parentView. It returns false only when the unit or placement is
     * missing; a missing or empty list returns true with nothing shown.
     */
    override fun setNativeAd(
        context: Context,
        name: String,
        parentView: RelativeLayout,
        nativeViewId: Int,
        position: Int,
    ): Boolean {
        val unit = provideUnitIfExistAndNotDisabled(UnitType.NativeAdUnit) ?: return false
        providePlacementIfExist(unit, name) ?: return false
        // getActivity may return null, and Kotlin's nullable hashCode gives 0, so contexts without
        // an activity share key 0.
        var index = nativeAdPointerForActivity[getActivity(context).hashCode()] ?: 0
        val tempNativeAdList: MutableList<NativeAd> =
            nativeAdsForActivity[getActivity(context).hashCode()] ?: return true
        if (tempNativeAdList.isEmpty()) return true
        // Position -1 means use the rotating pointer; any other value is used as a direct index.
        var nativeAdIndex = if (position == -1) index else position
        // Without an explicit position the pointer wraps around to the first ad
        if (position == -1 && nativeAdIndex >= tempNativeAdList.size) {
            index = 0
            nativeAdIndex = index
        }
        // An explicit position past the end shows nothing but still advances the pointer. Example:
        // size 3, pointer 3, position 5 shows nothing and stores 4.
        if (nativeAdIndex < tempNativeAdList.size)
            addNativeAdToParent(getActivity(context), tempNativeAdList[nativeAdIndex], parentView, nativeViewId)
        // Stores the pointer plus one in every case. Example: size 3, pointer 3, position -1 wraps
        // to 0, shows ad 0 and stores 1.
        nativeAdPointerForActivity[getActivity(context).hashCode()] = ++index
        return true
    }

    /**
     * Does nothing for a null activity. Otherwise it inflates the given layout, or ad_unified for
     * -1, and replaces parentView's children with its ad_container view.
     */
    private fun addNativeAdToParent(
        activity: Activity?,
        nativeAd: NativeAd,
        parentView: RelativeLayout,
        nativeViewId: Int = -1,
    ) {
        if (activity != null) {
            val inflater = LayoutInflater.from(activity)
            val adView =
                inflater.inflate(if (nativeViewId == -1) R.layout.ad_unified else nativeViewId, null)
            // The layout must contain ad_container as a NativeAdView, or the cast throws. Only
            // that view is added to parentView, and a view that still has a parent cannot be
            // added, so the container has to be the layout's root.
            val frameLayout = adView.findViewById<View>(R.id.ad_container) as NativeAdView
            populateUnifiedNativeAdView(nativeAd, frameLayout)
            parentView.removeAllViews()
            parentView.addView(frameLayout)
        }
    }

    /**
     * Binds each optional asset view found by its fixed id. Missing text, price, store, rating and
     * advertiser assets are made INVISIBLE so they keep their space, while a missing icon is made
     * GONE.
     */
    private fun populateUnifiedNativeAdView(nativeAd: NativeAd, adView: NativeAdView) {
        adView.findViewById<MediaView>(R.id.ad_media)?.let { adView.mediaView = it }
        adView.findViewById<View>(R.id.ad_title)?.let { adView.headlineView = it }
        adView.findViewById<View>(R.id.ad_body)?.let { adView.bodyView = it }
        adView.findViewById<View>(R.id.ad_call_to_action)?.let { adView.callToActionView = it }
        adView.findViewById<View>(R.id.ad_app_icon)?.let { adView.iconView = it }
        adView.findViewById<View>(R.id.ad_price)?.let { adView.priceView = it }
        adView.findViewById<View>(R.id.ad_stars)?.let { adView.starRatingView = it }
        adView.findViewById<View>(R.id.ad_store)?.let { adView.storeView = it }
        adView.findViewById<View>(R.id.ad_advertiser)?.let { adView.advertiserView = it }
        // The casts require TextView for the text assets, ImageView for the icon and RatingBar for
        // the stars, or they throw.
        if (adView.headlineView != null) {
            (adView.headlineView as TextView).text = nativeAd.headline
        }
        if (adView.mediaView != null) {
            nativeAd.mediaContent?.let { adView.mediaView?.setMediaContent(it) }
        }
        if (adView.bodyView != null) {
            if (nativeAd.body == null) {
                adView.bodyView?.visibility = View.INVISIBLE
            } else {
                adView.bodyView?.visibility = View.VISIBLE
                (adView.bodyView as TextView).text = nativeAd.body
            }
        }
        if (adView.callToActionView != null) {
            if (nativeAd.callToAction == null) {
                adView.callToActionView?.visibility = View.INVISIBLE
            } else {
                adView.callToActionView?.visibility = View.VISIBLE
                (adView.callToActionView as TextView).text = nativeAd.callToAction
            }
        }
        if (adView.iconView != null) {
            if (nativeAd.icon == null) {
                adView.iconView?.visibility = View.GONE
            } else {
                (adView.iconView as ImageView).setImageDrawable(
                    nativeAd.icon?.drawable
                )
                adView.iconView?.visibility = View.VISIBLE
            }
        }
        if (adView.priceView != null) {
            if (nativeAd.price == null) {
                adView.priceView?.visibility = View.INVISIBLE
            } else {
                adView.priceView?.visibility = View.VISIBLE
                (adView.priceView as TextView).text = nativeAd.price
            }
        }
        if (adView.storeView != null) {
            if (nativeAd.store == null) {
                adView.storeView?.visibility = View.INVISIBLE
            } else {
                adView.storeView?.visibility = View.VISIBLE
                (adView.storeView as TextView).text = nativeAd.store
            }
        }
        if (adView.starRatingView != null) {
            if (nativeAd.starRating == null) {
                adView.starRatingView?.visibility = View.INVISIBLE
            } else {
                (adView.starRatingView as RatingBar).rating = nativeAd.starRating!!.toFloat()
                adView.starRatingView?.visibility = View.VISIBLE
            }
        }
        if (adView.advertiserView != null) {
            if (nativeAd.advertiser == null) {
                adView.advertiserView?.visibility = View.INVISIBLE
            } else {
                (adView.advertiserView as TextView).text = nativeAd.advertiser
                adView.advertiserView?.visibility = View.VISIBLE
            }
        }
        // Called last, after every asset view is assigned and filled, so the ad is attached to the
        // fully bound view.
        adView.setNativeAd(nativeAd)
    }

    override fun onResume(activity: Activity) {
        // Nothing happens when the main container or the AdView lookup yields null.
        activity.getMainContainer()?.allViewsOfTypeT(AdView::class)?.resume()
    }

    override fun onPause(activity: Activity) {
        activity.getMainContainer()?.allViewsOfTypeT(AdView::class)?.pause()
    }

    /**
     * Destroys the prepared native ads and the single native ad, and drops this activity's list.
     * Banners are reached through the main container, not through stored references.
     */
    override fun onDestroy(activity: Activity) {
        activity.getMainContainer()?.allViewsOfTypeT(AdView::class)?.destroy()
        // Prepared ads are destroyed before their list is cleared and removed. The rotation
        // pointer for this activity is left in place.
        nativeAdsForActivity[activity.hashCode()]?.let {
            if (it.isNotEmpty()) {
                it.forEach { nativeAd ->
                    nativeAd.destroy()
                }
            }
        }
        nativeAdsForActivity[activity.hashCode()]?.clear()
        nativeAdsForActivity.remove(activity.hashCode())
        singleNativeAdForActivity.remove(activity.hashCode())?.destroy()
    }

    /**
     * Unwraps nested ContextWrappers until an Activity is found. It returns null for a chain
     * without one, such as the application context.
     */
    private fun getActivity(context: Context): Activity? {
        var currentContext = context
        while (currentContext is ContextWrapper) {
            if (currentContext is Activity) {
                return currentContext
            }
            currentContext = currentContext.baseContext
        }
        return null
    }
}
