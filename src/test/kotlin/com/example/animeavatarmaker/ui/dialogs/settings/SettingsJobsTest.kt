/*
 * Checks the settings dialog opened from Home: its four compose rows are rate, feedback, share and
 * policy in that order, each tap starts the expected intent, and Close returns to Home. Intents
 * are read from Robolectric's activity shadow, which records started activities and does not
 * launch them.
 */
package com.example.animeavatarmaker.ui.dialogs.settings

import android.content.Intent
import com.example.animeavatarmaker.R
import com.example.animeavatarmaker.currentScreen
import com.example.animeavatarmaker.ui.launch
import com.example.animeavatarmaker.ui.click
import com.example.animeavatarmaker.ui.composeClickables
import com.example.animeavatarmaker.ui.home.HomeFragment
import com.example.animeavatarmaker.ui.screenView
import com.example.animeavatarmaker.ui.tap
import com.example.animeavatarmaker.ui.text
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {

    @Test
    fun settingsRowsFireTheirIntentsAndCloseDismisses() {
        val activity = launch()
        activity.tap(R.id.buttonSettings)
        val rows = composeClickables(activity.screenView())
        val names = listOf(R.string.rate, R.string.feedback, R.string.share_app, R.string.policy).map { activity.getString(it) }
        assertEquals(names, rows.map { it.text() })
        // Clicks one row and returns the intent it started, and nextStartedActivity consumes that
        // record, so each call sees only its own tap.
        fun fired(row: Int): Intent { rows[row].click(); return shadowOf(activity).nextStartedActivity }

        val rate = fired(0)
        assertEquals(Intent.ACTION_VIEW to "market://details?id=" + activity.packageName, rate.action to rate.dataString)
        // Feedback and share start a chooser with the real intent in EXTRA_INTENT, and the
        // feedback one must be a message/rfc822 mail to the feedbackMail address.
        val mail = fired(1).getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("message/rfc822", mail.type)
        assertArrayEquals(arrayOf(activity.getString(R.string.feedbackMail)), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        val share = fired(2).getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // The shared text is the store base URL followed by the package name.
        assertEquals(activity.getString(R.string.googlePlayStoreBaseUrl) + activity.packageName, share.getStringExtra(Intent.EXTRA_TEXT))
        val policy = fired(3)
        assertEquals(Intent.ACTION_VIEW to activity.getString(R.string.privacyPolicyUrl), policy.action to policy.dataString)

        activity.tap(R.id.buttonCloseDialog)
        assertTrue(activity.currentScreen() is HomeFragment)
    }
}
