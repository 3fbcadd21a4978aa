/*
 * Shows a non-cancelable dialog that lists remote configuration keys with editable values. Edits
 * are applied through the activity's shared MainActivityViewModel. The fragment inflates a
 * view-binding layout and hosts a Compose view inside it. Each time the view model's key-count
 * LiveData emits, it rebuilds the Compose list, reading the value map at that moment.
 * RemoteConfigItem reports each text change up through RemoteConfigList to a map owned by
 * setComposeContent, and the apply button hands a copy of that map to the view model. The close
 * button and the back press both go through dialogClosing, and the blur layer runs only between
 * onResume and onPause.
 */
package com.example.animeavatarmaker.ui.dialogs.remoteConfigDialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.example.animeavatarmaker.MainActivity
import com.example.animeavatarmaker.MainActivityViewModel
import com.example.animeavatarmaker.R
import com.example.animeavatarmaker.databinding.DialogRemoteConfigBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RemoteConfigDialog : Hilt_RemoteConfigDialog() {

    /**
     * Assigned in onCreateView; onViewCreated, onResume and onPause read it, so they rely on the
     * view having been created first.
     */
    private lateinit var binding: DialogRemoteConfigBinding
    /**
     * Scoped to the host activity, so this dialog shares the activity's view model instance rather
     * than owning one.
     */
    private val mainActivityViewModel: MainActivityViewModel by activityViewModels()

    companion object {
        // Takes no arguments, so the dialog carries no bundle state of its own.
        fun newInstance() = RemoteConfigDialog()
        internal const val TAG = "RemoteConfigDialog"
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before onCreateDialog, because that method passes the
        // resulting theme into the Dialog it builds.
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
        // Inflates with no parent view, using an inflater from the fragment's context rather than
        // the one passed in.
        binding = DialogRemoteConfigBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With cancel off, touches outside and the default back handling cannot close the dialog,
        // so the overridden onBackPressed below is the only back path and it goes through
        // dialogClosing.
        isCancelable = false
        return object : Dialog(
            activity as Context,
            theme
        ) {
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
        // The activity callback runs before dismiss, and only when the host is MainActivity; any
        // other host is simply dismissed.
        if (requireActivity() is MainActivity) {
            (requireActivity() as MainActivity).onDialogDismiss()
        }
        dismiss()
    }

    override fun onResume() {
        super.onResume()
        // Blur is started on each resume and paused on each pause, so it runs only while the
        // dialog is in the foreground.
        binding.blurLayout.startBlur()
    }

    override fun onPause() {
        super.onPause()
        binding.blurLayout.pauseBlur()
    }

    // Lists the view model's remote keys with their current values; an edit is kept until apply
    // caches it, from then on the configuration returns it.
    private fun setComposeContent() {
        // Lives for one view lifetime and collects edits from every rebuild of the list, keyed by
        // config key; a later edit to the same key replaces the earlier one.
        val editedValues = mutableMapOf<String, Any>()
        // The value map is read from its LiveData at each emission, and the emission is skipped
        // while that map is null. Copies of the map and key list are passed, so the list does not
        // hold the view model's own collections.
        mainActivityViewModel.getRemoteConfigKeyListSizeLiveData().observe(viewLifecycleOwner) { size ->
            val values = mainActivityViewModel.getRemoteConfigHashMapLiveData().value ?: return@observe
            binding.settingsComposeView.setContent {
                RemoteConfigList(values.toMutableMap(), mainActivityViewModel.getRemoteConfigKeyList().toMutableList(),
                    size, Color.White, Color.DarkGray, Color.White) { key, value -> editedValues[key] = value }
            }
        }
        mainActivityViewModel.getRemoteEditableKeys()
        binding.applyChanges.setOnClickListener {
            // toMap hands over a snapshot, so edits made after the tap do not change what
            // cacheData received; the completion callback does nothing.
            mainActivityViewModel.cacheData(editedValues.toMap()) {}
        }
    }
}

/**
 * Renders listSize cards and takes the key for card i from listOfKeys[i], so listSize must not
 * exceed the key list length. A key present in the list but absent from updatedValues shows the
 * text isNull. Each card's edit is reported upward as the pair (key, new text).
 */
@Composable
fun RemoteConfigList(
    updatedValues: MutableMap<String, Any>,
    listOfKeys:MutableList<String>,
    listSize: Int,
    textColor: Color,
    cardBgColor: Color,
    inputTextColor: Color,
    onValueChange: (String, Any) -> Unit
) {

    LazyColumn(contentPadding = PaddingValues(8.dp)) {
        items(listSize) {
            Column {
                Row {
                    RemoteConfigItem(
                        remoteConfigKey = listOfKeys[it],
                        textSize = 14.sp,
                        textColor = textColor,
                        remoteValue = if (updatedValues[listOfKeys[it]] != null) updatedValues[listOfKeys[it]]!! else "isNull",
                        cardBgColor = cardBgColor,
                        inputTextColor = inputTextColor,
                        onValueChange = {newValue -> onValueChange(listOfKeys[it], newValue)}

                    )
                }
                Spacer(Modifier.height(8.dp))
            }

        }

    }

}

@Composable
fun RemoteConfigItem(
    remoteConfigKey: String,
    textSize: TextUnit,
    textColor: Color,
    remoteValue: Any,
    cardBgColor: Color,
    inputTextColor: Color,
    onValueChange: (Any) -> Unit

) {

    // Remembered once per item slot, so a later recomposition with a different remoteValue does
    // not reset what the user typed; the field shows this state, not the argument.
    val remoteValueState = remember { mutableStateOf(remoteValue) }

    // The callback is rebuilt only when the state holder or onValueChange changes. Values reported
    // upward are always Strings from the TextField, even when the original value was a number or
    // boolean.
    val onChange = remember(remoteValueState, onValueChange) {
        { newValue: String -> remoteValueState.value = newValue
            onValueChange(newValue)}
    }


    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(90.dp)
            .padding(5.dp),
        backgroundColor = cardBgColor,
        elevation = 5.dp
    ) {


        Column (modifier = Modifier.padding(5.dp))
        {
            Text(
                AnnotatedString(remoteConfigKey),
                color = textColor,
                fontSize = textSize
            )

            TextField(
                value = remoteValueState.value.toString(),
                onValueChange = onChange,
                colors = TextFieldDefaults.textFieldColors(
                    textColor = inputTextColor,
                    disabledTextColor = inputTextColor,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent
                )
            )

        }
    }


}
