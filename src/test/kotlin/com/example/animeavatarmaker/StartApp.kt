/*
 * Starts the app to Home in Robolectric's native graphics mode, so drawing produces real pixels.
 * It draws the window's decor view into a bitmap and saves it as target/screen.png. It then prints
 * the current screen's class, its visible texts and the resource entry names of its shown
 * clickable views.
 */
package com.example.animeavatarmaker

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The start: `mvn -q test -Dtest=StartApp` starts the app to Home, saves target/screen.png and prints the screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val activity = startApp().get()
        val root = activity.window.decorView
        // The size comes from the decor view's finished layout; a zero width or height would make
        // createBitmap throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen: ${activity.currentScreen()?.javaClass?.simpleName} (target/screen.png)")
        println("Texts: ${visibleTexts(root)}")
        println("Buttons: ${clickable(root).map { activity.resources.getResourceEntryName(it.id) }}")
    }

    /**
     * A hidden view prunes its whole subtree. A view with a click listener and an id is taken
     * without visiting its children. Views without an id are skipped, because getResourceEntryName
     * needs a real id.
     */
    private fun clickable(view: View): List<View> = when {
        !view.isShown -> emptyList()
        view.hasOnClickListeners() && view.id != View.NO_ID -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { clickable(view.getChildAt(it)) }
        else -> emptyList()
    }
}
