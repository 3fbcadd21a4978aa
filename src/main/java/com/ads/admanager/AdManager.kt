/*
 * Holds one process-wide session and routes each ad request by placement name to the first
 * initialised network with an enabled unit of that type holding the placement. loadJson parses the
 * JSON into NetworkConfig records. init hands them to networks it reuses or creates by reflection,
 * and those networks report back through networkListener until the network state is emitted.
 * Successful shows set a skip flag, and onPause marks a real trip to the background; onResume
 * reads both to decide on the resume app-open ad.
 */
package com.ads.admanager

import android.app.Activity
import android.content.Context
import android.widget.RelativeLayout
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
import com.ads.commonmanagers.states.AllInitialized
import com.ads.commonmanagers.states.Error
import com.ads.commonmanagers.states.NetworkState
import com.ads.commonmanagers.states.StateFlows
import com.ads.commonmanagers.states.emitInGlobalScope
import com.ads.commonmanagers.units.IAppOpenUnit
import com.ads.commonmanagers.units.IBannerUnit
import com.ads.commonmanagers.units.INativeUnit
import com.ads.commonmanagers.units.ITakeoverUnit
import com.ads.commonmanagers.units.IVideoRewardUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asSharedFlow
import org.json.JSONArray
import org.json.JSONObject

/**
 * The app's single entry to its ad networks. ads.json names, per network type, the units (one of
 * the five UnitTypes, with an id, an optional disabled flag and its placements) and each
 * placement's id, name and frequency fields. The chain setAdsEnabled / addNetwork / loadJson /
 * init creates each registered network, hands it its units and initialises it; calls by placement
 * name then go to the initialised network whose unit holds that placement.
 *
 * Calling the chain again (a recreated activity) keeps the networks already running, with their
 * loaded ads and frequency counts, and reports all-initialised again.
 */
object AdManager {

    private class NetworkConfig(val type: String, val testDevices: ArrayList<String>, val units: List<AdUnit>)

    /**
     * Lives for the process, so a second init sees the networks, flags and counts the first one
     * left.
     */
    private class Session {
        var adsEnabled = false
        /**
         * A class added twice counts once, and networks are created in registration order.
         */
        val networkClasses = LinkedHashSet<Class<out BaseAdNetwork>>()
        /**
         * Keyed by class so a repeated init reuses the instance; its order is the priority
         * networkFor uses when two networks serve one placement.
         */
        val networks = LinkedHashMap<Class<out BaseAdNetwork>, BaseAdNetwork>()
        var config: List<NetworkConfig> = emptyList()
        var listener: IAdManagerListener? = null
        /**
         * True from init until every network in the map reports isInit; it is cleared when the
         * report goes out, so the report happens once per init call.
         */
        var waitingForInit = false
        var failedNetworks = 0
        /**
         * Set by onPause when the activity leaves without a configuration change; cleared by
         * onResume.
         */
        var wentToBackground = false
        /**
         * Set by a successful show or by setDisableAppOpenOnNextAppResume; spent by the next
         * return from the background.
         */
        var skipNextResumeAppOpen = false
    }

    private var session = Session()

    /**
     * Shared by every network created here; any network finishing init re-runs the all-initialised
     * check.
     */
    private val networkListener = object : INetworkListener {
        override fun onAdNetworkInitialized(network: BaseAdNetwork) = reportIfAllInitialized()
    }

    fun setAdsEnabled(@Suppress("UNUSED_PARAMETER") activity: Activity): AdManager {
        session.adsEnabled = true
        return this
    }

    fun addNetwork(clazz: Class<out BaseAdNetwork>): AdManager {
        session.networkClasses.add(clazz)
        return this
    }

    /**
     * The config is replaced only if parsing succeeds. A missing required field throws
     * JSONException and an unknown unit type throws IllegalArgumentException, and in both cases
     * the old config stays. Networks take new units at their next init.
     */
    fun loadJson(json: String): AdManager {
        session.config = JSONObject(json).getJSONArray("networks").objects().map { network ->
            NetworkConfig(
                network.getString("type"),
                ArrayList(network.optJSONArray("testDevices")?.let { ids -> (0 until ids.length()).map { ids.getString(it) } }.orEmpty()),
                network.getJSONArray("units").objects().map { unit ->
                    AdUnit(
                        unit.getString("id"),
                        UnitType.valueOf(unit.getString("type")),
                        unit.getJSONArray("placements").objects().map {
                            // Omitted frequency fields mean show on every request: skip none,
                            // showEvery 1, no minimum gap.
                            Placement(
                                it.getString("id"),
                                it.getString("name"),
                                it.optInt("skipFirst", 0),
                                it.optInt("showEvery", 1),
                                it.optLong("minSecondsBetween", 0),
                            )
                        },
                        unit.optBoolean("disabled", false),
                        unit.optString("onResumeId").ifEmpty { null },
                        unit.optBoolean("showOnResume", false),
                    )
                })
        }
        return this
    }

    private fun JSONArray.objects(): List<JSONObject> = (0 until length()).map { getJSONObject(it) }

    /**
     * Creates and initialises each registered network that ads.json configures; the listener is
     * told once all of them have answered. A network that cannot be created, or that ads.json does
     * not name, is counted in NetworkState Error.
     */
    fun init(activity: Activity, listener: IAdManagerListener) {
        // Without setAdsEnabled, nothing is created and neither the listener nor the network-state
        // flow hears anything.
        if (!session.adsEnabled) return
        session.listener = listener
        session.waitingForInit = true
        session.failedNetworks = 0
        session.networkClasses.forEach { clazz ->
            try {
                // Reuses a network from an earlier init, with its loaded ads and counts. Creating
                // a new one needs a public constructor taking one INetworkListener, otherwise it
                // counts as failed.
                val network = session.networks[clazz]
                    ?: clazz.getConstructor(INetworkListener::class.java).newInstance(networkListener)
                // The first config whose type equals the string the network set for itself wins.
                val config = session.config.firstOrNull { it.type == network.type }
                    ?: throw IllegalStateException("ads.json has no network ${network.type}")
                // Units are replaced even on a running network, while its frequency counts, keyed
                // by placement id, carry over.
                network.units = config.units
                session.networks[clazz] = network
                // Test devices and SDK init apply only to a network not yet initialised; a reused
                // one stays running.
                if (!network.isInit) {
                    if (config.testDevices.isNotEmpty()) network.addTestDevice(config.testDevices)
                    network.initManager(activity)
                }
            } catch (e: Exception) {
                // Also drops a kept network whose config is now missing, so it neither blocks the
                // report nor serves ads.
                session.networks.remove(clazz)
                session.failedNetworks++
            }
        }
        // Needed when no callback will come: all networks are already up, or none are left. With
        // every class failed, Error(n) is emitted at once.
        reportIfAllInitialized()
    }

    private fun reportIfAllInitialized() {
        // Failed networks are gone from the map, so only networks still starting hold the report
        // back. Example: two classes, one absent from ads.json; when the other calls back,
        // Error(1) is emitted.
        if (!session.waitingForInit || session.networks.values.any { !it.isInit }) return
        session.waitingForInit = false
        emitInGlobalScope(StateFlows.networkState, if (session.failedNetworks == 0) AllInitialized else Error(session.failedNetworks))
        session.listener?.allAdNetworkInitialized()
    }

    /**
     * The first loads: the app-open ad (its result goes to the app-open flow and the listener),
     * every interstitial unit, the rewarded video, and the banner of the activity's layout. Native
     * ads load when a screen asks for them.
     */
    fun initAllAdsWithAppOpen(activity: Activity, listener: IAppOpenLoadListener?) {
        session.networks.values.filter { it.isInit }.forEach { network ->
            (network as? IAppOpenUnit)?.loadAppOpen(activity, listener, false)
            if (network is ITakeoverUnit) {
                network.provideUnitsIfExistAndNotDisabled(UnitType.InterstitialAdUnit)?.forEach {
                    network.loadMyAd(activity, it.id)
                }
            }
            // Only the first enabled video unit loads, and only when the network has no reward
            // loaded.
            if (network is IVideoRewardUnit && !network.isVideoRewardLoaded()) {
                network.provideUnitIfExistAndNotDisabled(UnitType.VideoAdUnit)?.let { network.loadMyReward(activity, it.id) }
            }
        }
        // Nothing loads before setContentView or when the layout has no AdManagerBanner; the
        // banner is both container and listener.
        activity.getMainContainer()?.allViewsOfTypeT(AdManagerBanner::class)?.let { banner ->
            loadBanner(activity, banner.placementName, banner, banner)
        }
    }

    /** The initialised network with an enabled unit of this type holding the placement (any, for null). */
    private fun networkFor(type: UnitType, name: String?): BaseAdNetwork? =
        session.networks.values.firstOrNull { network ->
            network.isInit && network.provideUnitsIfExistAndNotDisabled(type).orEmpty().any { unit ->
                name == null || network.providePlacementIfExist(unit, name) != null
            }
        }

    fun showAppOpen(activity: Activity, listener: IAdListener?): Boolean {
        // With no name, the first initialised network with any enabled app-open unit is picked; if
        // it is not an IAppOpenUnit the result is false.
        val network = networkFor(UnitType.AppOpenAdUnit, null) as? IAppOpenUnit ?: return false
        // A shown ad sets the flag onResume uses, so returning from the ad opens no second one.
        return network.showAppOpenAd(activity, listener).also { if (it) session.skipNextResumeAppOpen = true }
    }

    /**
     * Shows the interstitial of this placement if its frequency allows and an ad is loaded; false
     * means nothing was shown and the caller goes on at once. A unit with no ad starts a new load.
     */
    fun showAd(name: String, activity: Activity, listener: IAdListener?): Boolean {
        val network = networkFor(UnitType.InterstitialAdUnit, name) ?: return false
        val takeover = network as? ITakeoverUnit ?: return false
        if (takeover.showAd(name, activity, listener)) {
            // The ad's own screen pauses and resumes the app; that resume is not a return to it.
            session.skipNextResumeAppOpen = true
            return true
        }
        // Reloads only units that hold this placement and have no ad ready; a unit whose ad is
        // ready keeps it.
        network.provideUnitsIfExistAndNotDisabled(UnitType.InterstitialAdUnit)?.forEach { unit ->
            if (network.providePlacementIfExist(unit, name) != null && !takeover.isAdReady(unit.id)) {
                takeover.loadMyAd(activity, unit.id)
            }
        }
        return false
    }

    /** Whether a rewarded video is loaded for this placement; when none is, a load starts. */
    fun isVideoRewardReady(name: String, activity: Activity): Boolean {
        val network = networkFor(UnitType.VideoAdUnit, name) ?: return false
        val video = network as? IVideoRewardUnit ?: return false
        if (video.isVideoRewardLoaded()) return true
        // The load is for the network's first enabled video unit, whichever placement was asked
        // for.
        network.provideUnitIfExistAndNotDisabled(UnitType.VideoAdUnit)?.let { video.loadMyReward(activity, it.id) }
        return false
    }

    fun showReward(name: String, activity: Activity, listener: IRewardListener?): Boolean {
        val video = networkFor(UnitType.VideoAdUnit, name) as? IVideoRewardUnit ?: return false
        return video.showVideoReward(name, activity, listener).also { if (it) session.skipNextResumeAppOpen = true }
    }

    fun prepareNativeAds(activity: Activity, name: String, count: Int, listener: INativeListener?): Boolean {
        val native = networkFor(UnitType.NativeAdUnit, name) as? INativeUnit ?: return false
        return native.prepareNativeAds(activity, name, count, listener)
    }

    fun setNativeAd(context: Context, name: String, parentView: RelativeLayout, nativeViewId: Int, position: Int): Boolean {
        val native = networkFor(UnitType.NativeAdUnit, name) as? INativeUnit ?: return false
        return native.setNativeAd(context, name, parentView, nativeViewId, position)
    }

    fun loadBanner(activity: Activity, name: String, view: RelativeLayout?, listener: IBannerListener?): Boolean {
        val banner = networkFor(UnitType.BannerAdUnit, name) as? IBannerUnit ?: return false
        return banner.loadBanner(activity, name, view, listener)
    }

    /** The next return to the app shows no app-open ad (e.g. coming back from a share sheet). */
    fun setDisableAppOpenOnNextAppResume() {
        session.skipNextResumeAppOpen = true
    }

    /**
     * Resumes the networks' views; on a return from the background shows the app-open ad of a
     * unit marked showOnResume, unless the next resume was disabled.
     */
    fun onResume(activity: Activity) {
        // Networks are resumed on every resume, rotations included; only the app-open step waits
        // for a real return.
        session.networks.values.forEach { it.onResume(activity) }
        if (!session.wentToBackground) return
        // Cleared before the skip check, so a skip flag is spent only on a real return. Example:
        // after an interstitial sets the skip flag, the pause and resume around its screen clear
        // both flags and no app-open shows.
        session.wentToBackground = false
        if (session.skipNextResumeAppOpen) {
            session.skipNextResumeAppOpen = false
            return
        }
        val network = networkFor(UnitType.AppOpenAdUnit, null) ?: return
        // showOnResume comes from the first enabled app-open unit of the picked network; the show
        // then sets the skip flag again.
        if (network.provideUnitIfExistAndNotDisabled(UnitType.AppOpenAdUnit)?.showOnResume == true) {
            showAppOpen(activity, null)
        }
    }

    fun onPause(activity: Activity) {
        session.networks.values.forEach { it.onPause(activity) }
        // A rotation pauses and recreates the activity without leaving the app.
        if (!activity.isChangingConfigurations) session.wentToBackground = true
    }

    fun onDestroy(activity: Activity) {
        session.networks.values.forEach { it.onDestroy(activity) }
    }

    fun provideAppOpenFlow(): Flow<AdState> = StateFlows.appOpenState.asSharedFlow()
    fun provideInterstitialFlow(): Flow<AdState> = StateFlows.interstitialState.asSharedFlow()
    fun provideNativeFlow(): Flow<AdState> = StateFlows.nativeState.asSharedFlow()
    fun provideNetworkState(): Flow<NetworkState> = StateFlows.networkState.asSharedFlow()
}
