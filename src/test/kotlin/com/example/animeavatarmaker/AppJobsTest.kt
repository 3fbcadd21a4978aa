/*
 * Runs the start-up overlay, app-open ad, in-app update, editor back and rewarded item,
 * remote-config editor, analytics and share flows through MainActivity under Robolectric,
 * asserting on logged analytics events, log lines and shown screens. setUp resets the process-wide
 * ad and loading state and snapshots the cached remote-config edits, which tearDown writes back
 * after ending every activity registered through kept. Work that finishes off the main thread is
 * awaited with waitFor, which advances the main looper in 50 ms steps while real time passes.
 */
package com.example.animeavatarmaker

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.ads.admanager.AdManager
import com.example.animeavatarmaker.ui.dialogs.remoteConfigDialog.RemoteConfigDialog
import com.example.animeavatarmaker.ui.editor.EditorFragment
import com.example.animeavatarmaker.ui.finish.FinishFragment
import com.example.animeavatarmaker.ui.home.HomeFragment
import com.example.animeavatarmaker.ui.loading.LoadingController
import com.example.common.InAppUpdateType
import com.example.common.analytics.GoogleAnalyticsValues
import com.example.repository.dataStore.PreferencesManager
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.StandIn
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** The app-level jobs, each run from MainActivity as a user runs it. */
@RunWith(RobolectricTestRunner::class)
class AppJobsTest {

    /**
     * Each logged event is read as a pair of name and parameter bundle, as the filters below use
     * it.
     */
    private val events get() = Firebase.analytics.loggedEvents
    private val preferences get() = PreferencesManager(RuntimeEnvironment.getApplication())
    private var cachedEdits = ""
    private val started = mutableListOf<ActivityController<MainActivity>>()

    /** Activities outlive a test unless ended; a live one would go on logging the ad events. */
    private fun ActivityController<MainActivity>.kept() = also { started += it }

    @Before
    fun setUp() {
        // AdManager and LoadingController are process-wide; each test starts them afresh.
        val session = AdManager::class.java.getDeclaredField("session").apply { isAccessible = true }
        session.set(AdManager, session.type.getDeclaredConstructor().apply { isAccessible = true }.newInstance())
        listOf("isShowing", "isHiding").forEach {
            // setBoolean is given a null receiver, so these are static fields.
            LoadingController::class.java.getDeclaredField(it).apply { isAccessible = true }.setBoolean(null, false)
        }
        LoadingController.isAskedForUpdate = false
        StandIn.noFill()
        events.clear()
        ShadowLog.clear()
        // The snapshot is written back in tearDown, so a test that writes an edit, such as
        // appUpdate off, does not change the next one.
        cachedEdits = runBlocking { preferences.cacheData.first() }
    }

    @After
    fun tearDown() {
        // runCatching, because a test may already have destroyed its activity, and one failure
        // must not stop the others from ending.
        started.forEach { runCatching { it.pause().stop().destroy() } }
        StandIn.noFill()
        runBlocking { preferences.updateCacheData(cachedEdits) }
    }

    /** Idles the main looper until [done], letting states collected off the main thread arrive. */
    private fun waitFor(timeout: Long = 5_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeout
        // Each round advances the looper 50 ms and sleeps 10 ms of real time for off-main work;
        // with done always false, as in waitFor(500) { false }, it simply runs for the whole
        // timeout of real time.
        while (!done() && System.currentTimeMillis() < end) { idle(50); Thread.sleep(10) }
        // done is checked once more, so a condition met in the last round still counts.
        return done()
    }

    /**
     * The overlay's bar is the ProgressBar with max 20,000; null once the overlay is gone.
     */
    private fun loadingBar(activity: Activity): ProgressBar? = activity.window.decorView.find { it is ProgressBar && it.max == 20_000 } as ProgressBar?

    private fun View.find(match: (View) -> Boolean): View? = if (match(this)) this
        else (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).find(match) } }

    /**
     * Event name plus placementId, such as "takeoverShow back"; the !! expects every takeover
     * event to carry parameters.
     */
    private fun takeovers() = events.filter { it.first.startsWith("takeover") }.map { "${it.first} ${it.second!!.getString("placementId")}" }

    @Test
    fun loadingOverlayShowsWithItsProgressAndEndsWhenTheAppOpenAdFailsToLoad() {
        val started = SystemClock.uptimeMillis()
        val controller = Robolectric.buildActivity(MainActivity::class.java).kept().create()
        // The overlay is already up after create, before start.
        assertEquals(View.VISIBLE, loadingBar(controller.get())!!.visibility)

        controller.start().resume() // the app-open load answers: no fill
        // The bar goes away once the no-fill answer arrives.
        assertTrue(waitFor { loadingBar(controller.get()) == null })
        assertTrue(SystemClock.uptimeMillis() - started < 2_000) // not the 20 s timer
        assertTrue(controller.get().currentScreen() is HomeFragment)
    }

    @Test
    fun leavingAsTheOverlayEndsLeavesTheNextStartItsOverlay() {
        // Finished, paused and stopped below, but only destroyed by tearDown through kept.
        val left = Robolectric.buildActivity(MainActivity::class.java).kept().create().start().resume()
        // what MainActivity does when the app-open load finds no ad: the overlay fades out
        LoadingController.startInterstitialUnavailableForActionID(left.get())
        left.get().finish()
        left.pause().stop()
        idle(1_500) // the fade-out ends
        // A fresh activity created after the fade must still show a visible overlay.
        assertEquals(View.VISIBLE, loadingBar(Robolectric.buildActivity(MainActivity::class.java).kept().create().get())?.visibility)
    }

    @Test
    fun appOpenAdShowsAfterStartAndOnReturnUnlessDisabledAndItsEventsAreLogged() {
        StandIn.fillAds()
        val controller = Robolectric.buildActivity(MainActivity::class.java).kept().create()
        assertEquals(View.VISIBLE, loadingBar(controller.get())!!.visibility)
        controller.start().resume()
        // Waiting for the hide event means the app-open ad both showed and went away.
        assertTrue(waitFor { "takeoverHide app_open" in takeovers() })
        assertTrue("takeoverShow app_open" in takeovers())
        // The overlay is gone once the app-open ad is done.
        assertNull(loadingBar(controller.get()))
        // The ad's own screen covered the app meanwhile (the stand-in draws none); leaving it is no return.
        controller.pause().resume()
        // Reaches the loaded AppOpenAd through private fields, from session to the first entry of
        // networks to appOpenAd, so its callback can be driven by hand.
        val ad = AdManager::class.java.getDeclaredField("session").apply { isAccessible = true }.get(AdManager).let { s ->
            val network = (s.javaClass.getDeclaredField("networks").apply { isAccessible = true }.get(s) as Map<*, *>).values.first()!!
            network.javaClass.getDeclaredField("appOpenAd").apply { isAccessible = true }.get(network) as AppOpenAd
        }
        val shows = { takeovers().count { it == "takeoverShow app_open" } }
        // Counted after start, so the return below is judged by new shows only.
        val shownAtStart = shows()

        controller.pause().stop()
        // Stopping and restarting is the return to the app that shows the ad again.
        controller.restart().resume()
        assertTrue(waitFor { shows() > shownAtStart })
        // The click is raised directly on the ad's full-screen callback.
        ad.fullScreenContentCallback!!.onAdClicked()
        assertTrue(waitFor { "takeoverClick app_open" in takeovers() })
        // Covers leaving the ad's screen after the click, as at start.
        controller.pause().resume()

        val shownOnReturn = shows()
        // Suppresses the ad for the next return only; the waitFor(500) below gives a show time to
        // happen before the count is compared.
        AdManager.setDisableAppOpenOnNextAppResume()
        controller.pause().stop()
        controller.restart().resume()
        waitFor(500) { false }
        assertEquals(shownOnReturn, shows())
    }

    @Test
    fun homeHandsTheUpdateTypeToPlayOnceTheAppOpenEndsAndOffAsksNothing() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).kept().setup()
        val activity = controller.get()
        // Waits for the first line under the InAppUpdate tag, then expects this exact message
        // among them.
        assertTrue(waitFor { ShadowLog.getLogsForTag("InAppUpdate").isNotEmpty() })
        assertTrue("type = INFORM, day = 2" in ShadowLog.getLogsForTag("InAppUpdate").map { it.msg })
        idle(1_000)
        assertTrue(activity.currentScreen() is HomeFragment)
        // Nothing was launched through startActivity during the flow.
        assertNull(shadowOf(activity).nextStartedActivity)
        controller.pause().stop().destroy()

        // setUp again resets the process-wide state and takes a new snapshot before the second
        // start.
        setUp()
        // Written before the activity starts, so the configuration reads this cached edit from its
        // first value.
        runBlocking { preferences.updateCacheData("""{"appUpdate":"off"}""") }
        val off = Robolectric.buildActivity(MainActivity::class.java).kept().setup().get()
        val home = off.currentScreen() as HomeFragment
        // The app-open load answering no fill is the point after which the update type is handed
        // on.
        assertTrue(waitFor { "Flow:onAdLoadError - No fill." in ShadowLog.getLogsForTag("AdManagerLog").map { it.msg.trim() } })
        waitFor(500) { false }
        assertEquals(InAppUpdateType.OFF, home.viewModel.inAppUpdateLiveDate.value)
        assertEquals(-2L, home.viewModel.inAppUpdateRateLiveDate.value) // no rate read: nothing handed to InAppUpdate
        // With the type off, no update was asked for.
        assertFalse(LoadingController.isAskedForUpdate)
    }

    @Test
    fun editorBackGoesOnAtOnceWithoutAnAdAndAfterTheAdWithAFill() {
        val controller = startApp().kept()
        val activity = controller.get()
        activity.findViewById<View>(R.id.buttonOpenEditor).performClick()
        idle()
        activity.findViewById<View>(R.id.backButton).performClick()
        idle()
        assertTrue(activity.currentScreen() is HomeFragment)
        // No fill, so back returns to Home with no takeover event.
        assertTrue(takeovers().isEmpty())
        controller.pause().stop().destroy()

        setUp()
        StandIn.fillAds()
        val filled = startApp().kept().get()
        filled.findViewById<View>(R.id.buttonOpenEditor).performClick()
        idle()
        // Cleared so only events from the back press are compared.
        events.clear()
        filled.findViewById<View>(R.id.backButton).performClick()
        // Right after the click the editor is still shown, since going back waits for the ad.
        assertTrue(filled.currentScreen() is EditorFragment)
        assertTrue(waitFor { filled.currentScreen() is HomeFragment })
        // distinct, so a repeated event does not change the result.
        assertEquals(listOf("takeoverShow back", "takeoverHide back"), takeovers().distinct())
    }

    @Test
    fun remoteConfigEditorListsTheKeysEditsAppliesAndCloses() {
        // The extra makes MainActivity open RemoteConfigDialog, found below by that tag.
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("RemoteConfigDialog", true)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).kept().setup().get()
        val viewModel = ViewModelProvider(activity)[MainActivityViewModel::class.java]
        val dialog = activity.supportFragmentManager.findFragmentByTag("RemoteConfigDialog") as RemoteConfigDialog
        val compose = dialog.requireView().findViewById<ComposeView>(R.id.settingsComposeView)
        fun nodes(): List<SemanticsNode> = (compose.getChildAt(0) as RootForTest).semanticsOwner.getAllSemanticsNodes(false)
        // Compose lays its nodes out on the drawing pass, which Robolectric's windows skip: one frame's layout by hand.
        fun frame() = compose.getChildAt(0).run {
            requestLayout()
            measure(View.MeasureSpec.makeMeasureSpec(compose.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(compose.height, View.MeasureSpec.EXACTLY))
            layout(0, 0, compose.width, compose.height)
        }
        // Runs one frame first so the nodes have layout, then takes each node's text or editable
        // text.
        fun texts() = frame().let { _ -> nodes() }.mapNotNull { (it.config.getOrNull(SemanticsProperties.Text) ?: it.config.getOrNull(SemanticsProperties.EditableText))?.toString() }
        assertTrue(waitFor { texts().any { "random_start" in it } })
        // The dialog's map lists the keys in the same order as getRemoteConfigKeyList.
        assertEquals(viewModel.getRemoteConfigKeyList(), viewModel.getRemoteConfigHashMapLiveData().value!!.keys.toList())
        assertTrue(texts().any { it.contains("20") })

        // The first node that accepts text gets "7"; the check below expects that to be the
        // random_start field.
        nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!(AnnotatedString("7"))
        dialog.requireView().findViewById<View>(R.id.applyChanges).performClick()
        // The value is read back as the Long 7, not as the typed string.
        assertTrue(waitFor { viewModel.getRemoteConfigHashMapLiveData().value!!["random_start"] == 7L })

        dialog.requireView().findViewById<View>(R.id.buttonCloseDialog).performClick()
        idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("RemoteConfigDialog"))
    }

    @Test
    fun editorLogsScreenActionsSelectionsAndTheVideoWatched() {
        StandIn.fillAds(reward = true)
        val controller = startApp().kept()
        val activity = controller.get()
        events.clear()
        activity.findViewById<View>(R.id.buttonOpenEditor).performClick()
        waitFor(1_000) { false } // the editor builds its default avatar off the main thread
        // Position 2 of the category list, which the checks below expect to log the hair category.
        activity.findViewById<RecyclerView>(R.id.recyclerViewCategory).findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        waitFor(300) { false }
        // Item 1 of a category is locked: picking it plays its reward video, whose own screen
        // (the stand-in draws none) pauses the app until it is closed.
        activity.findViewById<RecyclerView>(R.id.recyclerViewItems).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        // The pause and resume stand for opening and closing that video screen.
        controller.pause().resume()
        // On failure the message lists every logged event with its parameters.
        assertTrue(events.map { it.first + it.second }.toString(), waitFor { events.any { it.first == "video_watched" } })
        idle(1_500)
        activity.findViewById<View>(R.id.backButton).performClick()
        idle()
        // Pairs of action and screen for each screen_action event.
        val screenActions = events.filter { it.first == "screen_action" }.map { it.second!!.getInt("action") to it.second!!.getString("screen") }
        // screens of earlier tests' activities may log too: these two come in this order
        val play = screenActions.indexOf(GoogleAnalyticsValues.home_play to GoogleAnalyticsValues.homeScreen)
        assertTrue(play >= 0 && screenActions.indexOf(GoogleAnalyticsValues.editor_back to GoogleAnalyticsValues.editorScreen) > play)
        assertTrue(events.any { it.first == "category_selected" && it.second!!.getInt("category") == GoogleAnalyticsValues.hair })
        assertTrue(events.any { it.first == "item_selected" && it.second!!.getInt("category") == GoogleAnalyticsValues.hair && it.second!!.getInt("index") == 1 })
        assertTrue(events.any { it.first == "video_watched" && !it.second!!.getBoolean("avatar") && it.second!!.getInt("index") == 1 })
        assertTrue(listOf("takeoverShow video", "takeoverHide video").all { it in takeovers() })
    }

    @Test
    fun afterAShareTheReviewFlowAsksPlayAndTheAppGoesOn() {
        // Both storage permissions are granted first, so sharing does not stop to ask for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = startApp().kept().get()
        activity.findViewById<View>(R.id.buttonOpenEditor).performClick()
        idle()
        activity.findViewById<View>(R.id.doneButton).performClick()
        idle(1_500) // past the one-second click guard
        // The finish screen's view model flags a review as due before the share.
        assertTrue((activity.currentScreen() as FinishFragment).viewModel.isInAppReviewForShow.value!!)
        activity.findViewById<View>(R.id.buttonShareRectangle).performClick()
        idle()
        // Sharing is started for a result, through a chooser intent.
        val share = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CHOOSER, share.intent.action)
        // Answers the chooser with RESULT_OK, as when the user comes back from sharing.
        shadowOf(activity).receiveResult(share.intent, Activity.RESULT_OK, null)
        waitFor(1_000) { false }
        // The app stays on the finish screen after the review flow ends.
        assertTrue(activity.currentScreen() is FinishFragment)
        assertTrue(runBlocking { preferences.getInAppReviewAPI().first() }) // the failed flow leaves the review pending
    }
}
