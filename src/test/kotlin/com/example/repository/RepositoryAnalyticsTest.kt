/*
 * Builds the repository analytics from RepositoryModule on top of the Google Analytics provider.
 * It checks that three calls log the events screen_action, item_selected and takeoverShow, in call
 * order, each with its parameters.
 */
package com.example.repository

import com.example.common.AvatarCategoryEnum
import com.example.common.analytics.GoogleAnalyticsValues
import com.example.repository.di.RepositoryModule
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RepositoryAnalyticsTest {

    @Test
    fun eventsAreLoggedThroughGoogleAnalytics() {
        val analytics = RepositoryModule.provideRepositoryAnalyticsInterface(RepositoryModule.provideGoogleAnalytics())
        val logged = Firebase.analytics.loggedEvents
        // Emptying the recorded list first leaves only this test's three events to compare.
        logged.clear()

        analytics.screenActionEvent(3, "home")
        analytics.itemSelectedActionEvent(AvatarCategoryEnum.Hair, 4)
        analytics.takeoverShow("app_open")

        assertEquals(listOf("screen_action", "item_selected", "takeoverShow"), logged.map { it.first })
        // The !! throws if any event was logged without a parameter bundle.
        val (screen, item, takeover) = logged.map { it.second!! }
        assertEquals("home", screen.getString("screen"))
        assertEquals(3, screen.getInt("action"))
        // The category enum is logged as its GoogleAnalyticsValues integer, not as its name.
        assertEquals(GoogleAnalyticsValues.hair, item.getInt("category"))
        assertEquals(4, item.getInt("index"))
        assertEquals("app_open", takeover.getString("placementId"))
    }
}
