/*
 * Shared steps for UI tests that drive the app as a user would. They launch it, tap views of
 * whichever screen is on top, wait for background work, and walk from Home through the editor to
 * Finish. They also read saved avatars straight from the Room database file and find and click
 * Compose nodes. Every tap or click is followed by idle(1500), so the next one lands more than a
 * second later and passes the app's tap guard.
 */
package com.example.animeavatarmaker.ui

import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.fragment.app.DialogFragment
import com.example.animeavatarmaker.MainActivity
import com.example.animeavatarmaker.R
import com.example.animeavatarmaker.currentScreen
import com.example.animeavatarmaker.idle
import com.example.animeavatarmaker.startApp
import com.example.animeavatarmaker.utils.lastValidClickTime
import com.example.animeavatarmaker.ui.finish.FinishFragment
import com.example.roomdb.utils.APPLICATION_DATABASE_NAME
import org.junit.Assert.assertTrue

/**
 * Starts the app; the app's one-second tap guard keeps the time of the last tap process-wide and
 * Robolectric's clock restarts with each test, so the guard is cleared first.
 */
fun launch(): MainActivity {
    lastValidClickTime = 0
    return startApp().get()
}

/** What the user sees now: the dialog on top, else the activity's window. */
fun MainActivity.screenView(): View =
    (currentScreen() as? DialogFragment)?.dialog?.window?.decorView ?: window.decorView

/** Taps a view of the screen on top; the app drops taps less than a second apart. */
fun MainActivity.tap(id: Int) {
    // The view is looked up on the top screen only. A missing id gives null, and the test fails at
    // performClick.
    screenView().findViewById<View>(id).performClick()
    idle(1500)
}

/** Lets background work (Room, Glide, files) finish until [done]. */
fun waitFor(done: () -> Boolean) {
    // Makes up to 100 rounds: each sleeps 30 ms of real time so background threads can run, then
    // idles for 100 between checks. After the last round, a final check fails the test with "timed
    // out".
    repeat(100) { if (done()) return; Thread.sleep(30); idle(100) }
    assertTrue("timed out", done())
}

/** Home -> Play -> the editor's Done (nothing locked chosen) -> Finish. */
fun MainActivity.playToFinish(): FinishFragment {
    tap(R.id.buttonOpenEditor)
    return doneToFinish()
}

/** The editor's Done -> Finish. */
fun MainActivity.doneToFinish(): FinishFragment {
    // Gives the freshly opened editor time to settle before Done is tapped, whichever way the
    // editor was reached.
    idle(1500)
    tap(R.id.doneButton)
    // The switch to Finish can follow background work, so the screen is polled rather than read at
    // once.
    waitFor { currentScreen() is FinishFragment }
    return currentScreen() as FinishFragment
}

/** Saved avatars, uid to thumbnail path, read from the app's Room file. */
fun MainActivity.avatarRows(): Map<Int, String> =
    SQLiteDatabase.openDatabase(getDatabasePath(APPLICATION_DATABASE_NAME).path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
        db.rawQuery("select uid, ThumbnailPath from AnimeAvatarTable", null).use { c ->
            generateSequence { if (c.moveToNext()) c.getInt(0) to c.getString(1) else null }.toMap()
        }
    }

/** The clickable Compose nodes under [view], in layout order. */
fun composeClickables(view: View): List<SemanticsNode> = when (view) {
    is RootForTest -> view.semanticsOwner.getAllSemanticsNodes(true).filter { SemanticsActions.OnClick in it.config }
    is ViewGroup -> (0 until view.childCount).flatMap { composeClickables(view.getChildAt(it)) }
    else -> emptyList()
}

/**
 * Joins the node's text parts with joinToString's default ", " separator. A node with no Text
 * property gives the empty string.
 */
fun SemanticsNode.text(): String =
    config.getOrElseNullable(SemanticsProperties.Text) { null }?.joinToString { it.text } ?: ""

fun SemanticsNode.click() {
    // config[...] throws if the node has no OnClick at all, and !! fails if the action carries no
    // lambda.
    config[SemanticsActions.OnClick].action!!.invoke()
    idle(1500)
}
