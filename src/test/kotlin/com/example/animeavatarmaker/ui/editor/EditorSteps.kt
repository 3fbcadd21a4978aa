/*
 * Shared steps for the editor tests: start the app and open the editor, tap RecyclerView rows as a
 * user would, wait out mixed real-time and looper work, and read where a layer is drawn. Every tap
 * helper ends in settle, so the next assertion sees the applied result.
 */
package com.example.animeavatarmaker.ui.editor

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.example.animeavatarmaker.MainActivity
import com.example.animeavatarmaker.R
import com.example.animeavatarmaker.currentScreen
import com.example.animeavatarmaker.idle
import com.example.animeavatarmaker.startApp
import org.robolectric.android.controller.ActivityController

/** Lets background coroutines (real-time delays) and the main looper run for [ms] of real time. */
fun settle(ms: Long = 1500) {
    // Alternates 20 ms of real sleep with 20 ms of looper time, so work on real threads and
    // main-looper work both advance; the default 1500 ms makes about 75 rounds.
    val end = System.currentTimeMillis() + ms
    while (System.currentTimeMillis() < end) { Thread.sleep(20); idle(20) }
}

/** Starts the app and taps the Home button that opens the editor, until the new avatar is drawn. */
fun openEditor(): Pair<ActivityController<MainActivity>, EditorFragment> {
    val app = startApp()
    app.get().findViewById<View>(R.id.buttonOpenEditor).performClick()
    settle(2500)
    // The cast fails the calling test if the editor is not the current screen after 2500 ms.
    return app to app.get().currentScreen() as EditorFragment
}

/** Taps the row at adapter position [pos] of [list], as the user does once it is on screen. */
fun tapRow(list: RecyclerView, pos: Int, wait: Long = 1000) {
    // Scrolling and then running the looper binds the row, so the view holder can be found, and
    // the !! fails the test if it cannot.
    list.scrollToPosition(pos)
    idle()
    list.findViewHolderForAdapterPosition(pos)!!.itemView.performClick()
    settle(wait)
}

fun EditorFragment.tapCategory(index: Int) = tapRow(binding.recyclerViewCategory, index)
fun EditorFragment.tapItem(pos: Int) = tapRow(binding.recyclerViewItems, pos)
/**
 * True only when the isItemLocked badge of the bound row at pos is VISIBLE, so INVISIBLE and GONE
 * both count as unlocked.
 */
fun EditorFragment.lockShown(pos: Int) =
    binding.recyclerViewItems.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById<View>(R.id.isItemLocked).visibility == View.VISIBLE

/** Size and place of a drawn layer, or null when nothing is drawn there. */
fun ImageView.layer(): List<Int>? = drawable?.let { listOf(layoutParams.width, layoutParams.height, x.toInt(), y.toInt()) }
