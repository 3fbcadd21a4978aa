package com.example.animeavatarmaker.ui.dialogs.remoteConfigDialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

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
        // listSize must not exceed listOfKeys.size, or indexing the keys throws. Items carry no
        // key, so item state follows the position, not the key.
        items(listSize) {
            Column {
                Row {
                    // A key with no value shows the literal text "isNull", and an edit is reported
                    // under that key.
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

    // Seeded only once per item slot and not keyed on remoteValue, so a new value passed in for
    // the same position does not replace what the field shows.
    val remoteValueState = remember { mutableStateOf(remoteValue) }

    // Every edit is stored and reported as a String, so after the first keystroke a Boolean or
    // numeric value becomes text.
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
