/*
 * Checks the editor's bottom strip and how picks are drawn: the starting avatar's layers and their
 * placement, the category icons, item picks and remove cells, the colour row and picker, and the
 * sex filter for outfits. GraphicsMode NATIVE has Robolectric render real bitmaps, which the
 * colour test needs for its pixel comparisons. Each test opens a fresh editor through openEditor,
 * acts through tapCategory, tapItem and tapRow, and reads state from the fragment's view model and
 * its custom avatar view.
 */
package com.example.animeavatarmaker.ui.editor

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import com.example.animeavatarmaker.MainActivityViewModel
import com.example.animeavatarmaker.R
import com.example.animeavatarmaker.currentScreen
import com.example.animeavatarmaker.ui.dialogs.colorPicker.ColorPickerDialog
import com.example.common.AvatarCategoryEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import kotlin.math.roundToInt

/** Jobs 1-5 of the editor: the new avatar, categories, items, colours, the sex filter. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditorStripTest {

    @Test
    fun newAvatarIsDrawnFromUnlockedItemsPlacedForTheFrameAndKept() {
        val (app, editor) = openEditor()
        val vm = editor.viewModel
        val avatar = editor.binding.customAvatarView
        val frame = avatar.avatarFrameContentHolder
        // the drawn canvas is the frame's width times the catalogue's aspect, centred in the frame
        val w = (frame.width * 0.8).roundToInt()
        val h = frame.height
        val left = (frame.width - w) / 2f
        // hair: scale 0.7 x 0.5, translation 0.15 x 0.05 of the canvas, 5% below the frame top
        assertEquals(listOf((w * 0.7).roundToInt(), (h * 0.5).roundToInt(), (w * 0.15 + left + 0.5).toInt(), (h * 0.1 + 0.5).toInt()),
            avatar.avatarHairFrontImage.layer())
        listOf(avatar.avatarOutfitImage, avatar.avatarHairBackImage, avatar.eyeImage, avatar.eyeWhiteImage,
            avatar.avatarMouthImage, avatar.avatarEyebrowsImage, avatar.avatarBgImage).forEach { assertNotNull(it.drawable) }
        // Wings, ears and accessories start empty, matching the id 0 that non-mandatory categories
        // must hold below.
        listOf(avatar.avatarWingsImage, avatar.avatarEarsImage, avatar.avatarAccessoriesImage).forEach { assertNull(it.drawable) }
        val saved = ViewModelProvider(app.get())[MainActivityViewModel::class.java]
        // For every category, a mandatory item starts on an unlocked entry and an optional one on
        // id 0, and the activity view model holds the same id as the editor.
        AvatarCategoryEnum.values().map { vm.findItemObjectViaCategory(it) }.forEach { item ->
            if (item.isMandatory) assertFalse(item.itemListOriginal.first { it.id == item.selectedItemId }.locked)
            else assertEquals(0, item.selectedItemId)
            assertEquals(item.selectedItemId, saved.getSavedIdDependingFromCategory(item))
        }
    }

    @Test
    fun categoryIconsSwitchTheStripAndTheSelectedIconClosesIt() {
        val (_, editor) = openEditor()
        val b = editor.binding
        editor.tapCategory(2) // hair
        assertEquals(AvatarCategoryEnum.Hair, editor.viewModel.avatarCategoryEnumLiveData.value)
        // Hair lists two items and shows the colour row without the sex filter.
        assertEquals(2, b.recyclerViewItems.adapter!!.itemCount)
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE),
            listOf(b.layoutItemHolder.visibility, b.colorHolder.visibility, b.sexFilterHolder.visibility))
        // Tapping the selected category again hides the item strip.
        editor.tapCategory(2)
        assertEquals(View.GONE, b.layoutItemHolder.visibility)
        editor.tapCategory(0) // outfits
        // Outfits list four items, show the sex filter and hide the colour row.
        assertEquals(4, b.recyclerViewItems.adapter!!.itemCount)
        assertEquals(listOf(View.VISIBLE, View.GONE, View.VISIBLE),
            listOf(b.layoutItemHolder.visibility, b.colorHolder.visibility, b.sexFilterHolder.visibility))
    }

    @Test
    fun pickedItemsDrawTheirLayersAndRemoveClearsThem() {
        val (_, editor) = openEditor()
        val avatar = editor.binding.customAvatarView
        editor.tapCategory(4) // wings: remove cell, then wings 1 with its back layer
        editor.tapItem(1)
        assertNotNull(avatar.avatarWingsImage.drawable)
        assertNotNull(avatar.avatarWingsBackOrFrontImage.drawable)
        // Cell 0 is the remove entry, and it clears both wing layers.
        editor.tapItem(0)
        assertNull(avatar.avatarWingsImage.drawable)
        assertNull(avatar.avatarWingsBackOrFrontImage.drawable)
        editor.tapCategory(0) // outfits: 1 female, 3 male, 2 and 4 locked
        editor.tapItem(1)
        assertEquals(3, editor.viewModel.avatarDataObject.outfitItem.selectedItemId)
        // the body takes the male scale of the catalogue
        assertEquals((editor.viewModel.measuredWidth * 0.65).roundToInt(), avatar.avatarBodyImage.layoutParams.width)
    }

    @Test
    fun colourRowAndColourPickerTintTheLayer() {
        val (app, editor) = openEditor()
        val avatar = editor.binding.customAvatarView
        // Reads the centre pixel of a layer's bitmap, so a change in it shows that a new tint was
        // drawn.
        fun pixel(layer: ImageView) = (layer.drawable as BitmapDrawable).bitmap.let { it.getPixel(it.width / 2, it.height / 2) }
        fun hairPixel() = pixel(avatar.avatarHairFrontImage)
        val palette = editor.resources.getIntArray(R.array.avatar_colors)
        editor.tapCategory(7) // mouths
        val mouth = pixel(avatar.avatarMouthImage)
        // Mouths take colours as well: the third colour changes the mouth's centre pixel.
        tapRow(editor.binding.recyclerViewColor, 2)
        assertNotEquals(mouth, pixel(avatar.avatarMouthImage))
        editor.tapCategory(2)
        val before = hairPixel()
        tapRow(editor.binding.recyclerViewColor, 3)
        // The hair colour stored is the palette entry at the tapped row.
        assertEquals(palette[3], editor.viewModel.avatarDataObject.hairItem.itemColor)
        val afterRow = hairPixel()
        assertNotEquals(before, afterRow)

        editor.binding.buttonColorPicker.performClick()
        settle(500)
        val picker = app.get().currentScreen() as ColorPickerDialog
        // The picker's row 1 is tapped with a 300 ms wait, and after close both the colour and
        // itemColorPosition point to that entry.
        tapRow(picker.requireView().findViewById(R.id.recyclerViewColor), 1, 300)
        picker.requireView().findViewById<View>(R.id.buttonCloseDialog).performClick()
        settle(1000)
        assertTrue(app.get().currentScreen() is EditorFragment)
        assertEquals(palette[1], editor.viewModel.avatarDataObject.hairItem.itemColor)
        assertEquals(1, editor.viewModel.avatarDataObject.hairItem.itemColorPosition)
        assertNotEquals(afterRow, hairPixel())
    }

    @Test
    fun sexChipsFilterTheOutfits() {
        val (_, editor) = openEditor()
        val items = editor.binding.recyclerViewItems
        editor.tapCategory(2)
        editor.tapCategory(0)
        editor.binding.buttonFemale.performClick() // female off: male outfits only
        settle(500)
        // Two male outfits remain, and the filtered list holds only male entries.
        assertEquals(2, items.adapter!!.itemCount)
        assertTrue(editor.viewModel.avatarDataObject.outfitItem.itemListFiltered.all { it.gender == "male" })
        editor.binding.buttonFemale.performClick()
        settle(500)
        // Turning female back on restores all four outfits.
        assertEquals(4, items.adapter!!.itemCount)
    }
}
