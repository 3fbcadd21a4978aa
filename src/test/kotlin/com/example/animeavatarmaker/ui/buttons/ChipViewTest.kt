/*
 * Checks the two chips of the item gallery dialog: their switching rule, and the text, icon and
 * text colour they take from the layout. galleryChips() links each chip to the other with
 * addChipView before showing the root, so both tests start with the pair wired and laid out.
 */
package com.example.animeavatarmaker.ui.buttons

import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.example.animeavatarmaker.R
import com.example.animeavatarmaker.databinding.DialogItemGalleryBinding
import com.example.animeavatarmaker.show
import com.example.animeavatarmaker.themedActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChipViewTest {

    private fun galleryChips(): DialogItemGalleryBinding {
        val activity = themedActivity()
        val binding = DialogItemGalleryBinding.inflate(LayoutInflater.from(activity))
        binding.buttonMale.addChipView(binding.buttonFemale)
        binding.buttonFemale.addChipView(binding.buttonMale)
        activity.show(binding.root)
        return binding
    }

    @Test
    fun aChipCannotBeTurnedOffWhileItsPeerIsOff() {
        val binding = galleryChips()
        val reported = ArrayList<Boolean>()

        // Male's first click leaves it DISABLED and reports false. Female's click leaves it
        // ENABLED and reports true. Male's second click is refused and leaves it ENABLED without a
        // report, so reported ends as exactly false, true.
        binding.buttonMale.chipViewClicked { reported.add(it) }
        assertEquals(ChipViewStates.DISABLED, binding.buttonMale.chipViewState)

        binding.buttonFemale.chipViewClicked { reported.add(it) }
        assertEquals(ChipViewStates.ENABLED, binding.buttonFemale.chipViewState)

        binding.buttonMale.chipViewClicked { reported.add(it) }
        assertEquals(ChipViewStates.ENABLED, binding.buttonMale.chipViewState)
        // the refused click reports nothing
        assertEquals(listOf(false, true), reported)
    }

    @Test
    fun chipShowsTextIconAndStateColoursFromTheLayout() {
        val binding = galleryChips()
        val context = binding.root.context
        val chipText = binding.buttonMale.findViewById<android.widget.TextView>(R.id.chipText)
        val chipIcon = binding.buttonMale.findViewById<android.widget.ImageView>(R.id.chipIcon)
        assertEquals(context.getString(R.string.male), chipText.text.toString())
        assertEquals(View.VISIBLE, chipIcon.visibility)
        assertTrue(chipIcon.drawable != null)
        // Before any click the chip's text is white.
        assertEquals(ContextCompat.getColor(context, R.color.white), chipText.currentTextColor)

        // One click changes the chip's state, and with it the text colour turns from white to
        // black.
        binding.buttonMale.chipViewClicked {}
        assertEquals(ContextCompat.getColor(context, R.color.black), chipText.currentTextColor)
    }
}
