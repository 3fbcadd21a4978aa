/*
 * Inflates every view-binding and data-binding class of the app's layouts inside a themed
 * activity. It also puts two skin-tinted image views through a collapse-and-restore layout cycle
 * and then draws them. Both tests use themedActivity() so that theme attributes the layouts refer
 * to resolve. A broken layout shows up as an exception from inflate, layout or draw, not as a
 * failed assertion.
 */
package com.example.animeavatarmaker

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.example.animeavatarmaker.databinding.*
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
        // A parent is passed so each root gets layout params from it. attachToParent is false
        // throughout, so no root is added and the same FrameLayout serves all twenty-four
        // inflations.
        val parent = FrameLayout(activity)
        // Each entry is a factory from inflater and parent to a binding, so all of them run
        // through one loop. Adding a layout means adding one lambda here.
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
            { i, p -> NativeAdItemGalleryBinding.inflate(i, p, false) },
            // data binding: through DataBindingUtil and the app's mapper to each *BindingImpl
            { i, p -> FragmentHomeBinding.inflate(i, p, false) },
            { i, p -> FragmentEditorBinding.inflate(i, p, false) },
            { i, p -> FragmentFinishBinding.inflate(i, p, false) },
            { i, p -> DialogRandomAvatarBinding.inflate(i, p, false) },
        )
        // A generated binding's root is never null, so the real check is that each inflate and the
        // binding's lookup of its views throw nothing.
        bindings.forEach { assertNotNull(it(inflater, parent).root) }
    }

    /** The skin-tinted head of the avatar and hand of the item rows collapse to no size and come back. */
    @Test
    fun skinViewsCollapseToNoSizeAndBack() {
        val inflater = LayoutInflater.from(themedActivity())
        // Inflated without a parent and never attached, so layout and draw are called by hand.
        listOf(CustomAvatarViewBinding.inflate(inflater).avatarHeadImage, ItemAvatarStuffBinding.inflate(inflater).itemSkinPreview).forEach {
            it.layout(0, 0, 40, 40)
            // The width drops from 40 to 0 while the height stays 40, then goes back to 40. Any
            // size-change handling in the view sees both a zero width and a restored size.
            it.layout(0, 0, 0, 40)
            it.layout(0, 0, 40, 40)
            // Drawing onto a 40 by 40 bitmap after the restore checks that the view renders at its
            // final size without throwing.
            it.draw(Canvas(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)))
        }
    }
}
