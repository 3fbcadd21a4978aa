/*
 * Drives MainActivity under Robolectric for the app-level tests: a started activity is advanced
 * along the main looper's clock, then read through the top fragment of its navigation host and the
 * texts of its shown views.
 */
package com.example.animeavatarmaker

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Starts MainActivity as the launcher does and lets the loading overlay run out. */
fun startApp(): ActivityController<MainActivity> {
    // FileProvider keeps the paths of the first test's data folder; each test here has its own
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    // 21 s of clock time, one more than the 20-second overlay timer the app-level tests refer to.
    idle(21_000)
    return controller
}

/** Runs the main looper [millis] of clock time ahead, with what is posted on the way. */
fun idle(millis: Long = 0) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    // idleFor runs the tasks due on the way; this second call runs what those tasks posted for the
    // new current time.
    shadowOf(Looper.getMainLooper()).idle()
}

/** The fragment the navigation host shows now (a dialog destination included). */
fun MainActivity.currentScreen(): Fragment? {
    // first throws if no NavHostFragment is attached; lastOrNull gives null before the host has
    // added a destination.
    val host = supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
    return host.childFragmentManager.fragments.lastOrNull()
}

/** The texts the user can see under [view]. */
fun visibleTexts(view: View): List<String> = when {
    // A view that is not shown hides its whole subtree, so the children of a hidden group add
    // nothing.
    !view.isShown -> emptyList()
    view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
    view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
    else -> emptyList()
}
