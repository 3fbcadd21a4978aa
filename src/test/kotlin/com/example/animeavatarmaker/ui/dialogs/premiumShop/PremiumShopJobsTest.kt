/*
 * Checks the premium shop dialog: its auto-scrolling list holds exactly the catalogue items marked
 * showInShop, it keeps moving past its last item, and Continue returns to Home. The expected count
 * is read from the bundled anime.json asset, so shop changes in the catalogue keep the test in
 * step. Scrolling is measured by sampling which item sits in the first attached row while the main
 * looper advances in small steps.
 */
package com.example.animeavatarmaker.ui.dialogs.premiumShop

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.example.common.AutoScrollItemData
import com.example.animeavatarmaker.R
import com.example.animeavatarmaker.currentScreen
import com.example.animeavatarmaker.idle
import com.example.animeavatarmaker.ui.launch
import com.example.animeavatarmaker.ui.home.HomeFragment
import com.example.animeavatarmaker.ui.screenView
import com.example.animeavatarmaker.ui.tap
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PremiumShopJobsTest {

    @Test
    fun shopScrollsTheShopItemsEndlesslyAndContinueCloses() {
        val activity = launch()
        val catalogue = JSONObject(activity.assets.open("anime.json").reader().readText()).getJSONArray("categories")
        // Sums, over every category, the items whose showInShop is true, and optBoolean counts a
        // missing flag as false.
        val inShop = (0 until catalogue.length()).sumOf { c ->
            val items = catalogue.getJSONObject(c).getJSONArray("items")
            (0 until items.length()).count { items.getJSONObject(it).optBoolean("showInShop") }
        }

        activity.tap(R.id.buttonOpenPremium)
        val list = activity.screenView().findViewById<RecyclerView>(R.id.autoInfinityScrollRV)
        assertEquals(inShop, list.adapter!!.itemCount)
        val items = (list.adapter as ListAdapter<AutoScrollItemData, *>)
        // Gives the thumbName of the first attached child, or null when no child is attached or
        // its adapter position is negative during a layout change.
        fun first() = list.getChildAt(0)?.let { list.getChildAdapterPosition(it) }?.takeIf { it >= 0 }?.let { items.currentList[it].thumbName }
        // a minute of scrolling: more items pass by than the list holds, so it wrapped round and went on
        var passed = 0
        var shown = first()
        // 2000 rounds of 30 ms of looper time come to 60 seconds of simulated scrolling.
        repeat(2000) {
            Thread.sleep(1) // the list's diff runs on a background thread
            idle(30)
            val now = first()
            // Only a change of the first item counts, so repeated samples of the same item add
            // nothing.
            if (now != null && now != shown) { passed++; shown = now }
        }
        // With 12 shop items, for example, more than 17 changes can only happen if the list went
        // past its last item and carried on from the start.
        assertTrue("$passed items passed", passed > inShop + 5)

        activity.tap(R.id.buttonContinueRectangle)
        assertTrue(activity.currentScreen() is HomeFragment)
    }
}
