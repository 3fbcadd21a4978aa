/*
 * Shows a colour picker where the user picks either a swatch from a horizontal palette loaded from
 * the avatar_colors resource array or any colour from a wheel with a lightness slider. The
 * navigation arguments set two fields, colorValue and predefinedColorPosition, and palette clicks
 * and wheel changes keep updating them. A position of -1 means no palette swatch matches the
 * current colour. The close button and the back key both log an analytics event through the view
 * model, then hand both values back to the previous back-stack entry before dismissing. The blur
 * layout runs only between onResume and onPause, and the Glide load into the blurred background is
 * cleared in onDestroy.
 */
package com.example.animeavatarmaker.ui.dialogs.colorPicker

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.animeavatarmaker.R
import com.example.animeavatarmaker.adapter.ColorsAdapter
import com.example.animeavatarmaker.adapter.recyclerViewSpring.ColorSpring
import com.example.animeavatarmaker.databinding.DialogColorPickerBinding
import com.example.animeavatarmaker.utils.BlurHelper
import com.example.common.analytics.GoogleAnalyticsValues
import com.flask.colorpicker.OnColorChangedListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ColorPickerDialog : Hilt_ColorPickerDialog(), OnColorChangedListener {

    private lateinit var binding: DialogColorPickerBinding
    private var colorsAdapter: ColorsAdapter? = null
    /**
     * The colour returned to the caller; the constructor value is replaced by the navigation
     * argument in onViewCreated.
     */
    var colorValue: Int = 0
    /**
     * Index into avatar_colors of the selected swatch, or -1 when the colour came from the wheel.
     */
    var predefinedColorPosition: Int = -1

    private val colorSpring: ColorSpring = ColorSpring()

    private lateinit var viewModel: ColorPickerDialogViewModel
    @Inject
    lateinit var viewModelFactory: ColorPickerDialogViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so that `theme` already holds the custom style when onCreateDialog
        // builds the dialog.
        setStyle(STYLE_NORMAL, R.style.CustomDialogTheme)
        // The view model is scoped to this dialog and built by the injected factory.
        viewModel = ViewModelProvider(this,viewModelFactory)[ColorPickerDialogViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogColorPickerBinding.inflate(LayoutInflater.from(context))

        binding.buttonCloseDialog.setOnClickListener {
            viewModel.screenActionEvent(
                GoogleAnalyticsValues.color_picker_close,
                GoogleAnalyticsValues.colorPickerScreen
            )
            dialogClosing()
        }
        return binding.root
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With cancelling disabled, an outside touch cannot close the dialog, so each way out runs
        // dialogClosing and the result gets written back.
        isCancelable = false
        return object : Dialog(activity as Context, theme) {
            /**
             * The back key is routed here so it reports the same close event and returns the same
             * result as the close button.
             */
            override fun onBackPressed() {
                viewModel.screenActionEvent(
                    GoogleAnalyticsValues.color_picker_close,
                    GoogleAnalyticsValues.colorPickerScreen
                )
                dialogClosing()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Keys missing from the arguments fall back to 0 for the colour and -1 for the position.
        val args: ColorPickerDialogArgs by navArgs()
        colorValue = args.colorValue
        predefinedColorPosition = args.predefinedColorPosition

        val colorsArray: IntArray = resources.getIntArray(R.array.avatar_colors)
        colorsAdapter = ColorsAdapter(colorsArray, ::colorItemClicked)
        binding.recyclerViewColor.adapter = colorsAdapter
        binding.recyclerViewColor.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)

        colorSpring.createSpring(binding.recyclerViewColor)

        // The incoming position may be -1, in which case the value is passed through as is.
        colorsAdapter?.updateSelectedPosition(predefinedColorPosition)

        // Scrolling only happens for a real palette index, since -1 is not an adapter position.
        if (predefinedColorPosition > -1) {
            //scroll to selected color position
            binding.recyclerViewColor.scrollToPosition(predefinedColorPosition)
        }

        binding.lightnessSlider.setColorPicker(binding.colorPickerView)


        // The wheel and slider are seeded before this dialog registers as listener, so this first
        // setColor cannot reach onColorChanged and reset the incoming position.
        updateColorPicker()

        binding.colorPickerView.addOnColorChangedListener(this)

        BlurHelper.afterMeasuredBlurBg(binding.content,resources,requireContext(),binding.blurBG.blurBG)
    }

    override fun onResume() {
        super.onResume()
        // Paired with pauseBlur in onPause so the blur only runs while the dialog is in the
        // foreground.
        binding.blurLayout.startBlur()
    }

    override fun onPause() {
        binding.blurLayout.pauseBlur()
        super.onPause()
    }

    override fun onDestroy() {
        // requireContext throws once the fragment is detached, so any failure while clearing the
        // image is swallowed to let onDestroy finish.
        try {
            Glide.with(requireContext()).clear(binding.blurBG.blurBG)
        }catch (e:Exception){}
        super.onDestroy()
    }

    internal fun dialogClosing() {
        // The position is stored under "colorPosition", not "predefinedColorPosition", so the
        // caller must read these exact keys. Both values are set before dismiss, so the previous
        // destination sees them when it comes back.
        findNavController().previousBackStackEntry?.savedStateHandle?.set("colorValue", colorValue)
        findNavController().previousBackStackEntry?.savedStateHandle?.set("colorPosition", predefinedColorPosition)
        dismiss()
    }

    override fun onColorChanged(selectedColor: Int) {
        Log.v("ColorPickerDialog", "new color = $selectedColor")

        // Any wheel change detaches the colour from the palette: if swatch 3 was selected and the
        // user drags the wheel, the position becomes -1 and the highlight clears.
        predefinedColorPosition = -1
        colorValue = selectedColor
        colorsAdapter?.updateSelectedPosition(predefinedColorPosition)
        // Keeps the slider in step with the wheel's newest colour.
        binding.lightnessSlider.setColor(colorValue)

    }

    private fun updateColorPicker() {
        binding.colorPickerView.setColor(colorValue, true)
        binding.lightnessSlider.setColor(colorValue)
    }

    /**
     * Example: clicking swatch 2 sets colorValue to that swatch's colour, pushes it to the wheel
     * and slider, then restores the position to 2 and highlights it.
     */
    internal fun colorItemClicked(positionClicked: Int, colorPicked: Int) {
        colorValue = colorPicked
        updateColorPicker()
        // Set after the wheel reports the new colour, which clears the palette position.
        predefinedColorPosition = positionClicked
        colorsAdapter?.updateSelectedPosition(positionClicked)
    }
}
