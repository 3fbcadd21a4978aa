package com.example.animeavatarmaker

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.example.animeavatarmaker.databinding.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LayoutsInflateTest {

    /** Each view-binding class finds every view it holds, of its class, in its own layout. */
    @Test
    fun everyLayoutInflatesThroughItsBinding() {
        val activity = themedActivity()
        val inflater = LayoutInflater.from(activity)
        val parent = FrameLayout(activity)
        val bindings: List<(LayoutInflater, ViewGroup) -> ViewBinding> = listOf(
            { i, p -> ButtonDescBinding.inflate(i, p, false) },
            { i, p -> ButtonRectangleBinding.inflate(i, p, false) },
            { i, p -> ButtonSquareBinding.inflate(i, p, false) },
            { i, p -> ViewChipBinding.inflate(i, p, false) },
            { i, p -> ViewDialogBgBinding.inflate(i, p, false) },
            { i, p -> CustomAvatarViewBinding.inflate(i, p, false) },
            { i, p -> DialogAvatarsListBinding.inflate(i, p, false) },
            { i, p -> DialogColorPickerBinding.inflate(i, p, false) },
            { i, p -> DialogItemGalleryBinding.inflate(i, p, false) },
            { i, p -> DialogPremiumShopBinding.inflate(i, p, false) },
            { i, p -> DialogPremiumShopWithItemBinding.inflate(i, p, false) },
            { i, p -> DialogRemoteConfigBinding.inflate(i, p, false) },
            { i, p -> DialogSettingsBinding.inflate(i, p, false) },
            { i, p -> ItemAutoInifityScrollBinding.inflate(i, p, false) },
            { i, p -> ItemAvatarStuffBinding.inflate(i, p, false) },
            { i, p -> ItemCategoryBinding.inflate(i, p, false) },
            { i, p -> ItemColorBinding.inflate(i, p, false) },
            { i, p -> ItemGalleryStuffBinding.inflate(i, p, false) },
            { i, p -> LayoutLoadingBinding.inflate(i, p, false) },
        )
        bindings.forEach { assertNotNull(it(inflater, parent).root) }

        // data binding: the root carries the tag the mapper checks, and the Impl maps every slot
        val home = inflater.inflate(R.layout.fragment_home, parent, false)
        assertEquals("layout/fragment_home_0", home.tag)
        assertNotNull(FragmentHomeBindingImpl(null, home).buttonOpenPremium)
    }

    /** The three other data-binding layouts carry the root tag and the binding_N tags their Impl reads. */
    @Test
    fun dataBindingLayoutsCarryTheirTags() {
        val activity = themedActivity()
        val inflater = LayoutInflater.from(activity)
        mapOf(
            R.layout.fragment_editor to ("fragment_editor" to 2),
            R.layout.fragment_finish to ("fragment_finish" to 2),
            R.layout.dialog_random_avatar to ("dialog_random_avatar" to 2),
        ).forEach { (layout, nameAndTags) ->
            val root = inflater.inflate(layout, FrameLayout(activity), false)
            assertEquals("layout/${nameAndTags.first}_0", root.tag)
            for (n in 1..nameAndTags.second) assertNotNull(root.findViewWithTag("binding_$n"))
        }
    }
}
