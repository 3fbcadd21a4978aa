/*
 * Helpers that give layouts a themed host activity and put a view on screen with its pending
 * posted work run.
 */
package com.example.animeavatarmaker

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A resumed AppCompatActivity with the app theme, for inflating the app's layouts. */
fun themedActivity(): AppCompatActivity {
    val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
    // The theme is set on the built but not yet created activity, so it is in place before
    // onCreate and before any layout is inflated.
    controller.get().setTheme(R.style.AppTheme)
    return controller.setup().get()
}

/** Shows [view] as the activity's content and runs what the views posted (they read sizes after layout). */
fun AppCompatActivity.show(view: View) {
    setContentView(view)
    // Runs the tasks queued on the main looper, including those posted during layout.
    shadowOf(Looper.getMainLooper()).idle()
}
