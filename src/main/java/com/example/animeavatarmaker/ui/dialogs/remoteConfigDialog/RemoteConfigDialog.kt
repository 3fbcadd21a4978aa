package com.example.animeavatarmaker.ui.dialogs.remoteConfigDialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.example.animeavatarmaker.MainActivity
import com.example.animeavatarmaker.R
import com.example.animeavatarmaker.databinding.DialogRemoteConfigBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RemoteConfigDialog : DialogFragment() {

    private lateinit var binding: DialogRemoteConfigBinding

    companion object {
        fun newInstance() = RemoteConfigDialog()
        internal const val TAG = "RemoteConfigDialog"
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.CustomDialogTheme
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogRemoteConfigBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Blocks dismissal by outside taps and default back handling, so every close goes through
        // dialogClosing and MainActivity gets its callback.
        isCancelable = false
        return object : Dialog(
            activity as Context,
            theme
        ) {
            /**
             * Back press is routed here instead of cancelling, keeping one close path.
             */
            override fun onBackPressed() {
                dialogClosing()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonCloseDialog.setOnClickListener {
            dialogClosing()
        }

        setComposeContent()
    }

    internal fun dialogClosing() {
        // Hosts other than MainActivity get no callback; the dialog is dismissed either way.
        if (requireActivity() is MainActivity) {
            (requireActivity() as MainActivity).onDialogDismiss()
        }
        dismiss()
    }

    override fun onResume() {
        super.onResume()
        // Blur runs only while resumed; onPause stops it again.
        binding.blurLayout.startBlur()
    }

    override fun onPause() {
        super.onPause()
        binding.blurLayout.pauseBlur()
    }

    private fun setComposeContent() {

    }
}
