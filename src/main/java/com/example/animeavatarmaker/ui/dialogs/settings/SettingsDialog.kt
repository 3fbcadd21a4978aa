/*
 * Shows a non-cancelable settings dialog with four tappable rows: rate, feedback, share and
 * privacy policy. Each row logs an analytics action through SettingsViewModel and then launches an
 * outside activity with an Intent. The fragment builds the view model in onCreate from an injected
 * factory and inflates a view-binding layout in onCreateView. In onViewCreated it wires the close
 * button, fills the Compose view and hands the content and background image to BlurHelper. Closing
 * by button or back press logs settings_close before dismissing, the blur layer runs between
 * onResume and onPause, and onDestroy clears any Glide load on the background image.
 */
package com.example.animeavatarmaker.ui.dialogs.settings

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.example.animeavatarmaker.R
import com.example.animeavatarmaker.databinding.DialogSettingsBinding
import com.example.animeavatarmaker.utils.BlurHelper
import com.example.common.analytics.GoogleAnalyticsValues
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class SettingsDialog : Hilt_SettingsDialog() {
    private lateinit var binding: DialogSettingsBinding
    /**
     * Injected by Hilt when the fragment attaches, which happens before onCreate uses it to build
     * the view model.
     */
    @Inject lateinit var viewModelFactory: SettingsViewModelFactory
    private lateinit var viewModel: SettingsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before onCreateDialog, which passes the resulting theme into the Dialog it builds.
        setStyle(STYLE_NORMAL, R.style.CustomDialogTheme)
        // Scoped to this fragment, so the view model lives as long as the dialog fragment and is
        // cleared with it.
        viewModel = ViewModelProvider(this, viewModelFactory)[SettingsViewModel::class.java]
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogSettingsBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With cancel off, the overridden onBackPressed is the only way back can close the dialog,
        // and it logs the close event exactly as the close button does.
        isCancelable = false
        return object : Dialog(activity as Context, theme) {
            override fun onBackPressed() {
                viewModel.screenActionEvent(
                    GoogleAnalyticsValues.settings_close,
                    GoogleAnalyticsValues.settingsScreen
                )
                dialogClosing()
            }
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonCloseDialog.setOnClickListener {
            viewModel.screenActionEvent(
                GoogleAnalyticsValues.settings_close,
                GoogleAnalyticsValues.settingsScreen
            )
            dialogClosing()
        }
        setComposeContent()
        
        BlurHelper.afterMeasuredBlurBg(
            binding.content,
            resources,
            requireContext(),
            binding.blurBG.blurBG
        )
    }
    private fun setComposeContent() {
        binding.settingsComposeView.setContent {
            // Each of the four rows has weight 1f, so they split the column's height equally, with
            // a divider between each pair.
            Column(modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){
                SettingsRow(modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f), textSize = 22.sp, textColor = Color(ContextCompat.getColor(requireContext(), R.color.white)),
                    buttonText = resources.getString(R.string.rate), iconID = R.drawable.ic_rate_app, rowClick =  {
                        try {
                            // The event is sent before startActivity, so it is logged even when no
                            // app handles the market URI and the resulting exception is swallowed.
                            viewModel.screenActionEvent(
                                GoogleAnalyticsValues.settings_rate,
                                GoogleAnalyticsValues.settingsScreen
                            )
                            requireContext().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+requireContext().packageName)))
                        }
                        catch (ex: Exception) {}
                    })
                Divider(
                    modifier = Modifier.padding(start = 4.dp, end = 4.dp),
                    color = Color(ContextCompat.getColor(requireContext(), R.color.white))
                )
                SettingsRow(modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f), textSize = 22.sp, textColor = Color(ContextCompat.getColor(requireContext(), R.color.white)),
                    buttonText = resources.getString(R.string.feedback), iconID = R.drawable.ic_feedback, rowClick =  {
                        val HEADER = "<font color='red'>erase this colored text and write your feedback</font><br>_______________________________________________________________<br><br>Device:<br>" + getDeviceName() + "<br>Android API:<br>" + getAndroidVersion()
                        val i = Intent(Intent.ACTION_SEND)
                        i.type = "message/rfc822"
                        i.putExtra(Intent.EXTRA_EMAIL, arrayOf(requireContext().getString(R.string.feedbackMail)))
                        i.putExtra(Intent.EXTRA_SUBJECT, "Feedback: " + requireContext().getString(R.string.app_name))
                        i.putExtra(
                            Intent.EXTRA_TEXT,
                            Html.fromHtml(HEADER)
                        )
                        try {
                            viewModel.screenActionEvent(
                                GoogleAnalyticsValues.settings_send_feedback,
                                GoogleAnalyticsValues.settingsScreen
                            )
                            requireContext().startActivity(Intent.createChooser(i, "Send mail..."))
                        } catch (ex: android.content.ActivityNotFoundException) {
                            Toast.makeText(requireContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show()
                        }
                    })
                Divider(
                    modifier = Modifier.padding(start = 4.dp, end = 4.dp),
                    color = Color(ContextCompat.getColor(requireContext(), R.color.white))
                )
                SettingsRow(modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f), textSize = 22.sp, textColor = Color(ContextCompat.getColor(requireContext(), R.color.white)),
                    buttonText = resources.getString(R.string.share_app), iconID = R.drawable.ic_share_2, rowClick = {
                        val intent = Intent(Intent.ACTION_SEND)
                        intent.type = "text/plain"
                        intent.putExtra(Intent.EXTRA_TEXT, requireContext().getString(R.string.googlePlayStoreBaseUrl) + requireContext().packageName)
                        try {
                            viewModel.screenActionEvent(
                                GoogleAnalyticsValues.settings_share,
                                GoogleAnalyticsValues.settingsScreen
                            )
                            requireContext().startActivity(Intent.createChooser(intent, null))
                        } catch (e: Exception) {}
                    }
                )
                Divider(
                    modifier = Modifier.padding(start = 4.dp, end = 4.dp),
                    color = Color(ContextCompat.getColor(requireContext(), R.color.white))
                )
                SettingsRow(modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f), textSize = 22.sp, textColor = Color(ContextCompat.getColor(requireContext(), R.color.white)),
                    buttonText = resources.getString(R.string.policy), iconID = R.drawable.ic_policy, rowClick = {
                        val url = requireContext().getString(R.string.privacyPolicyUrl)
                        if(url.isNotEmpty()) {
                            try {
                                viewModel.screenActionEvent(
                                    GoogleAnalyticsValues.settings_privacy,
                                    GoogleAnalyticsValues.settingsScreen
                                )
                                requireContext().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                            } catch (ignore: Throwable) {}
                        }
                    }
                )
            }
        }
    }

    private fun getAndroidVersion(): String {
        // For example, SDK_INT 33 with RELEASE "13" gives "33 (13)".
        return Build.VERSION.SDK_INT.toString() + " (" + Build.VERSION.RELEASE + ")"
    }
    private fun getDeviceName(): String {
        // Avoids repeating the maker when the model string already begins with it. With
        // manufacturer "vendor", model "vendor z9" gives "Vendor z9" and model "Z9" gives "Vendor
        // Z9". The prefix check is case-sensitive, so model "Vendor Z9" is still prefixed, giving
        // "Vendor Vendor Z9".
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // Only the first character is title-cased; the rest is kept as reported
        return if (model.startsWith(manufacturer)) {
            Build.MODEL.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
        } else {
            Build.MANUFACTURER.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() } + " " + Build.MODEL
        }
    }

    private fun dialogClosing() {
        // Callers log settings_close before calling this; dismissing alone sends no event and,
        // unlike RemoteConfigDialog, does not notify the activity.
        dismiss()
    }

    override fun onResume() {
        super.onResume()
        // Started on each resume and paused on each pause, so the blur runs only while the dialog
        // is in the foreground.
        binding.blurLayout.startBlur()
    }
    override fun onPause() {
        super.onPause()
        binding.blurLayout.pauseBlur()
    }
    override fun onDestroy() {
        try {
            // Cancels any pending Glide load into the background image. Failures are ignored, for
            // example when binding was never assigned because no view was created.
            Glide.with(requireContext()).clear(binding.blurBG.blurBG)
        }
        catch (ignore: java.lang.Exception) {

        }
        super.onDestroy()
    }
}

/**
 * Makes the whole row one click target with indication set to null, so a tap runs rowClick with no
 * ripple or other press feedback. The caller's modifier is applied first, so its size and weight
 * come before the click handler.
 */
@Composable
fun SettingsRow(
    modifier: Modifier,
    buttonText: String,
    textSize: TextUnit,
    textColor: Color,
    iconID: Int,
    rowClick: () -> Unit
) {
    // Remembered so the same interaction source is reused across recompositions of the row.
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        modifier = modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = {
                    rowClick()
                }
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Image(
            painter = painterResource(iconID),
            contentDescription = "",
            modifier = Modifier
                .padding(start = 2.dp)
        )
        Text(
            text = buttonText,
            modifier = Modifier.padding(start = 10.dp),
            textAlign = TextAlign.Start,
            style = TextStyle(
                color = textColor,
                fontSize = textSize,
                fontWeight = FontWeight.Bold,
                fontStyle = FontStyle.Normal,
                fontFamily = FontFamily(
                    Font(
                        resId = R.font.ui_font_family,
                    )
                )
            )
        )
    }
}
