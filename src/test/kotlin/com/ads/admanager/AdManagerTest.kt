/*
 * Drives the AdManager object under Robolectric with an AdMob network whose loads are switched by
 * StandIn.noFill and StandIn.fillAds, checking start-up, interstitial pacing, rewarded video,
 * native ad rows and reuse across a recreated activity. Each test resets the shared session,
 * builds a started activity and then runs startAds. Flows are recorded through record before the
 * action, so their earliest states are kept, and idle flushes the main looper so posted callbacks
 * land before the assertions.
 */
package com.ads.admanager

import android.app.Activity
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.ads.admobadmanager.AdMobAdNetwork
import com.ads.commonmanagers.listeners.IAdListener
import com.ads.commonmanagers.listeners.INativeListener
import com.ads.commonmanagers.listeners.IRewardListener
import com.ads.commonmanagers.states.AdState
import com.ads.commonmanagers.states.AllInitialized
import com.example.animeavatarmaker.R
import com.google.android.gms.ads.StandIn
import com.google.android.gms.ads.nativead.NativeAdView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.util.Collections
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AdManagerTest {

    /**
     * Unconfined runs each collector on the emitting thread up to its first suspension, so states
     * land in the recorded lists with no dispatch step in between.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)
    private lateinit var controller: ActivityController<FragmentActivity>
    /**
     * Read through the controller each time, so it follows the controller that a test reassigns
     * when it recreates the activity.
     */
    private val activity get() = controller.get()
    private var allInitialized = 0

    @Before
    fun setUp() {
        // AdManager is a process-wide object: each test starts it afresh, and the stand-in unfilled.
        val session = AdManager::class.java.getDeclaredField("session").apply { isAccessible = true }
        // A new instance of the session's class is built through its no-argument constructor, made
        // accessible, so ads and state loaded by an earlier test are dropped.
        session.set(AdManager, session.type.getDeclaredConstructor().apply { isAccessible = true }.newInstance())
        StandIn.noFill()
        controller = newActivity()
    }

    /**
     * Cancelling the scope stops the collectors started by record, so they do not outlive the
     * test.
     */
    @After
    fun tearDown() = scope.cancel()

    /** A started activity whose layout holds the banner slot, as activity_main does. */
    private fun newActivity(): ActivityController<FragmentActivity> =
        Robolectric.buildActivity(FragmentActivity::class.java).setup().also {
            it.get().setContentView(FrameLayout(it.get()).apply { addView(AdManagerBanner(it.get())) })
        }

    /** The chain MainActivity.onCreate runs. */
    private fun startAds(activity: Activity) {
        val json = activity.assets.open("ads.json").bufferedReader().use { it.readText() }
        AdManager
            .setAdsEnabled(activity)
            .addNetwork(AdMobAdNetwork::class.java)
            .loadJson(json)
            .init(activity, object : IAdManagerListener {
                override fun allAdNetworkInitialized() {
                    // Counts the callback and then asks for every ad, app-open included, with no
                    // listener.
                    allInitialized++
                    AdManager.initAllAdsWithAppOpen(activity, null)
                }
            })
        // Without this, the initialization callback and the first loads stay queued on the main
        // looper.
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Call it before the action whose states it should catch; the list is synchronized because
     * emissions may arrive from another thread.
     */
    private fun <T> Flow<T>.record(): MutableList<T> =
        Collections.synchronizedList(mutableListOf<T>()).also { seen -> scope.launch { collect { seen += it } } }

    /**
     * Class name plus placement, so an app-open state with an empty placement reads "LoadError ".
     */
    private fun List<AdState>.names() = map { "${it::class.simpleName} ${it.placement}" }

    private class Calls : IRewardListener {
        val calls = mutableListOf<String>()
        override fun onAdShowed(name: String) { calls += "showed $name" }
        override fun onAdDismissed(name: String) { calls += "dismissed $name" }
        override fun onEarnedReward(name: String) { calls += "reward $name" }
    }

    @Test
    fun startUpInitialisesAdMobAndReportsTheAppOpenLoadResult() {
        val network = AdManager.provideNetworkState().record()
        val appOpen = AdManager.provideAppOpenFlow().record()

        startAds(activity)

        assertEquals(1, allInitialized)
        assertEquals(listOf(AllInitialized), network)
        // With no fill, the app-open load reports a single LoadError and nothing more.
        assertEquals(listOf("LoadError "), appOpen.names())
        assertEquals("No fill.", (appOpen[0] as AdState.LoadError).error)
    }

    @Test
    fun interstitialWithoutFillReturnsFalseAndWithFillShowsThenDismisses() {
        val states = AdManager.provideInterstitialFlow().record()
        val back = activity.getString(R.string.backAdName)
        startAds(activity)
        // With no fill nothing is loaded, so the back placement cannot show.
        assertFalse(AdManager.showAd(back, activity, null))

        StandIn.fillAds()
        assertFalse(AdManager.showAd(back, activity, null)) // nothing loaded yet: starts a load
        idle()
        val listener = Calls()
        // The idle above let the load started by the previous call finish, so this call shows.
        assertTrue(AdManager.showAd(back, activity, listener))
        idle()

        assertEquals(listOf("Showed back", "Dismissed back"), states.names())
        assertEquals(listOf("showed back", "dismissed back"), listener.calls)
    }

    @Test
    fun backPlacementShowsAtMostEverySecondRequestAndThirtySecondsApart() {
        val states = AdManager.provideInterstitialFlow().record()
        val back = activity.getString(R.string.backAdName)
        StandIn.fillAds()
        startAds(activity)

        assertTrue(AdManager.showAd(back, activity, null))
        idle() // dismissed, and the next ad is loaded
        assertFalse(AdManager.showAd(back, activity, null)) // the request right after a show
        assertFalse(AdManager.showAd(back, activity, null)) // second request, but within 30 s
        // 31 s of main-looper time passes the 30-second gap that blocked the previous request.
        shadowOf(Looper.getMainLooper()).idleFor(31, TimeUnit.SECONDS)
        assertTrue(AdManager.showAd(back, activity, null))
        idle()

        // take(5) ignores whatever follows the second show, such as its dismissal.
        assertEquals(
            listOf("Showed back", "Dismissed back", "NotShowed back", "NotShowed back", "Showed back"),
            states.names().take(5)
        )
    }

    @Test
    fun rewardedVideoIsUnavailableWithoutFillAndRewardsWithFill() {
        val video = activity.getString(R.string.videoAdName)
        startAds(activity)
        val listener = Calls()
        assertFalse(AdManager.isVideoRewardReady(video, activity))
        assertFalse(AdManager.showReward(video, activity, listener))

        StandIn.fillAds(reward = true)
        assertFalse(AdManager.isVideoRewardReady(video, activity)) // starts a new load
        idle()
        assertTrue(AdManager.isVideoRewardReady(video, activity))
        assertTrue(AdManager.showReward(video, activity, listener))
        idle()

        assertEquals(listOf("showed video", "reward video", "dismissed video"), listener.calls)
    }

    /** A gallery-like adapter: text rows, with native ad rows where the data set says so. */
    private class TextAdapter(items: List<Any>) : AdManagerAdapter(items.toMutableList(), -1) {
        /**
         * Builds a bare TextView holder for text rows; bind writes the data item's toString into
         * it.
         */
        override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(TextView(parent.context)) {}

        override fun bind(viewHolder: RecyclerView.ViewHolder, position: Int) {
            (viewHolder.itemView as TextView).text = getDataSet()[position].toString()
        }

        /**
         * For items a, b, c this gives a, ad, b, c, ad, so the ad rows sit at positions 1 and 4.
         */
        fun withAds() = getDataSet().apply { add(1, AdManagerAdapterItem.NativeAdItem); add(AdManagerAdapterItem.NativeAdItem) }
    }

    /**
     * View type 0 is treated as an ad row: each such row is bound into a new holder and the
     * ad_title text of its NativeAdView read, giving null when the row holds no NativeAdView.
     */
    private fun adRowHeadlines(adapter: TextAdapter, parent: RecyclerView) =
        (0 until adapter.itemCount).filter { adapter.getItemViewType(it) == 0 }.map { position ->
            val holder = adapter.createViewHolder(parent, 0)
            adapter.bindViewHolder(holder, position)
            ((holder.itemView as ViewGroup).getChildAt(0) as? NativeAdView)
                ?.findViewById<TextView>(com.ads.admobadmanager.R.id.ad_title)?.text?.toString()
        }

    @Test
    fun nativeAdsReachAdapterRowsOnlyWhenFilled() {
        startAds(activity)
        val parent = RecyclerView(activity)
        var ready = -1
        val listener = object : INativeListener {
            override fun onNativeReady(numberOfAds: Int) { ready = numberOfAds }
            override fun onNativeNotReady() { ready = 0 }
        }

        // Asks for two native ads for the "native" placement; ready records the count reported, or
        // 0 when not ready.
        AdManager.prepareNativeAds(activity, "native", 2, listener)
        idle()
        val empty = TextAdapter(listOf("a", "b", "c")).apply { withAds() }
        assertEquals(0, ready)
        // Unfilled ad rows still exist but hold no NativeAdView, so both headlines are null.
        assertEquals(listOf<String?>(null, null), adRowHeadlines(empty, parent))

        StandIn.fillAds()
        AdManager.prepareNativeAds(activity, "native", 2, listener)
        idle()
        val adapter = TextAdapter(listOf("a", "b", "c")).apply { withAds() }
        assertEquals(2, ready)
        assertEquals(1, adapter.getItemViewType(0))
        assertEquals(listOf("Test ad 1", "Test ad 2"), adRowHeadlines(adapter, parent))

        // the gallery opened again before its ads arrived: each batch reports its own ads
        val counts = mutableListOf<Int>()
        // Both requests go out before idle lets either load finish; each listener must get its own
        // batch of two, not zero or a shared count.
        repeat(2) {
            AdManager.prepareNativeAds(activity, "native", 2, object : INativeListener {
                override fun onNativeReady(numberOfAds: Int) { counts += numberOfAds }
                override fun onNativeNotReady() { counts += 0 }
            })
        }
        idle()
        assertEquals(listOf(2, 2), counts)
    }

    @Test
    fun recreatedActivityKeepsTheRunningNetworkAndItsLoadedAds() {
        val network = AdManager.provideNetworkState().record()
        StandIn.fillAds()
        startAds(activity)
        // The first activity is destroyed after its ads have loaded with fill.
        controller.pause().stop().destroy()

        controller = newActivity()
        // No fill on the second start, so a successful show below can only use an ad kept from the
        // first run.
        StandIn.noFill()
        startAds(activity)

        assertEquals(2, allInitialized)
        assertEquals(listOf(AllInitialized, AllInitialized), network)
        assertTrue(AdManager.showAd(activity.getString(R.string.backAdName), activity, null))
    }
}
