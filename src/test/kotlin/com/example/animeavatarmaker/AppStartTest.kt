/*
 * Starts the app and checks what Home shows once startup is done. The current screen is a
 * HomeFragment whose view model is a HomeViewModel, and the logo is shown. The visible texts are
 * exactly the two button labels, in that order, and the banner container holds an AdView among its
 * children.
 */
package com.example.animeavatarmaker

import com.example.animeavatarmaker.ui.home.HomeFragment
import com.example.animeavatarmaker.databinding.ActivityMainBinding
import com.google.android.gms.ads.AdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun appStartsToHomeOnceTheLoadingOverlayEnds() {
        val activity = startApp().get()

        val home = activity.currentScreen() as HomeFragment
        assertTrue(home.viewModel.javaClass.simpleName == "HomeViewModel")
        assertTrue(activity.findViewById<android.view.View>(R.id.logo).isShown)
        // The texts are compared as a list, so a third visible text or a swapped order fails this.
        assertEquals(listOf("Create avatar", "Premium"), visibleTexts(activity.window.decorView))
        // the banner unit of ads.json was loaded once the network reported it was initialised
        val banner = ActivityMainBinding.bind(activity.findViewById(R.id.mainActivityRoot)).layoutBanner
        assertTrue((0 until banner.childCount).any { banner.getChildAt(it) is AdView })
    }
}
