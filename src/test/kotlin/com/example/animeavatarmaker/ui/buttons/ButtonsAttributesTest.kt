/*
 * Checks that the custom rectangle, square and description buttons take their colours, texts, text
 * size, icons and visibilities from the attributes set in the app's layouts. Each layout is
 * inflated into a themed activity and shown through show(), which runs posted work, so anything a
 * button applies after layout is done before the asserts. Icon and background sources are checked
 * through the shadow's createdFromResId. Gradient backgrounds are checked through
 * GradientDrawable.colors against colour resources.
 */
package com.example.animeavatarmaker.ui.buttons

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.example.animeavatarmaker.R
import com.example.animeavatarmaker.databinding.DialogPremiumShopWithItemBinding
import com.example.animeavatarmaker.databinding.FragmentHomeBindingImpl
import com.example.animeavatarmaker.show
import com.example.animeavatarmaker.themedActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ButtonsAttributesTest {

    /**
     * Resolves colour resource ids to ARGB ints in the view's context, keeping argument order. The
     * result compares directly with a start, centre, end gradient array.
     */
    private fun colors(view: View, vararg ids: Int) = ids.map { ContextCompat.getColor(view.context, it) }.toIntArray()

    private fun home(): FragmentHomeBindingImpl {
        val activity = themedActivity()
        val root = LayoutInflater.from(activity).inflate(R.layout.fragment_home, FrameLayout(activity), false)
        activity.show(root)
        // The binding is built over the already shown root with no DataBindingComponent, so its
        // fields point at views that have been laid out.
        return FragmentHomeBindingImpl(null, root)
    }

    @Test
    fun rectangleButtonTakesPaletteTextAndIconFromTheLayout() {
        val premium = home().buttonOpenPremium
        val bg = premium.findViewById<ImageView>(R.id.buttonColorBg).drawable as GradientDrawable
        assertArrayEquals(colors(premium, R.color.roseRectangleStartColor, R.color.roseRectangleCenterColor, R.color.roseRectangleEndColor), bg.colors)
        val text = premium.findViewById<TextView>(R.id.buttonText)
        assertEquals(premium.context.getString(R.string.premium), text.text.toString())
        // textSize is in pixels, and dividing by scaledDensity turns it back into sp. For example,
        // 36 px at a scaledDensity of 2 reads 18.
        assertEquals(18f, text.textSize / premium.resources.displayMetrics.scaledDensity, 0.01f)
        assertEquals(View.GONE, premium.findViewById<TextView>(R.id.buttonDescText).visibility)
        // createdFromResId is the resource the drawable was loaded from, so this checks the icon
        // attribute rather than pixels.
        assertEquals(R.drawable.premium_diamond, shadowOf(premium.findViewById<ImageView>(R.id.buttonIcon).drawable).createdFromResId)

        val activity = themedActivity()
        val item = DialogPremiumShopWithItemBinding.inflate(LayoutInflater.from(activity))
        activity.show(item.root)
        val green = item.buttonUnlockWithRewardVideo.findViewById<ImageView>(R.id.buttonColorBg).drawable as GradientDrawable
        // The same button class gets the green palette in another layout, so the colours follow
        // each use site, not the class.
        assertArrayEquals(colors(item.root, R.color.greenRectangleStartColor, R.color.greenRectangleCenterColor, R.color.greenRectangleEndColor), green.colors)
    }

    @Test
    fun rectangleButtonShowsAMainTextGivenAfterAnEmptyOne() {
        val activity = themedActivity()
        // The attribute set carries only mainTextSize, so the button starts with no main text.
        val button = RectangleButton(activity, Robolectric.buildAttributeSet().addAttribute(R.attr.mainTextSize, "16sp").build())
        activity.show(button)
        val text = button.findViewById<TextView>(R.id.buttonText)
        assertEquals(View.GONE, text.visibility)
        // After an empty start, updateMainText must both set the text and make the view VISIBLE;
        // the list comparison checks both at once.
        button.updateMainText("00:00:01")
        assertEquals(listOf(View.VISIBLE, "00:00:01"), listOf(text.visibility, text.text.toString()))
    }

    @Test
    fun squareButtonTakesBackgroundAndIconFromTheLayout() {
        val settings = home().buttonSettings
        assertEquals(R.drawable.button_blue, shadowOf(settings.findViewById<ImageView>(R.id.buttonColorBg).drawable).createdFromResId)
        // The icon is reached through the button's own getIconView(), while the background is
        // found by id.
        assertEquals(R.drawable.ic_settings, shadowOf(settings.getIconView().drawable).createdFromResId)
    }

    @Test
    fun btnDescViewHidesTheFlaggedIconAndShowsItsText() {
        val activity = themedActivity()
        val root = LayoutInflater.from(activity).inflate(R.layout.fragment_finish, FrameLayout(activity), false)
        activity.show(root)
        // Edit hides its start icon with GONE and its end icon with INVISIBLE, and Done does the
        // reverse. So each button frees the space on one side and keeps an empty slot on the
        // other.
        val edit = root.findViewById<BtnDescView>(R.id.layoutButtonDescEdit)
        assertEquals(activity.getString(R.string.edit), edit.findViewById<TextView>(R.id.buttonText).text.toString())
        assertEquals(View.GONE, edit.findViewById<View>(R.id.buttonIconStart).visibility)
        assertEquals(View.INVISIBLE, edit.findViewById<View>(R.id.buttonIconEnd).visibility)
        val done = root.findViewById<BtnDescView>(R.id.layoutButtonDescDone)
        assertEquals(View.INVISIBLE, done.findViewById<View>(R.id.buttonIconStart).visibility)
        assertEquals(View.GONE, done.findViewById<View>(R.id.buttonIconEnd).visibility)
        // Only the presence of Done's background drawable is checked, not which drawable it is.
        assertNotNull(done.findViewById<ImageView>(R.id.buttonBgColor).drawable)
    }
}
