package com.example.animeavatarmaker.ui.dialogs.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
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
import com.example.animeavatarmaker.R

/**
 * A clickable row with an icon followed by bold text in the UI font; a tap anywhere on the row
 * triggers rowClick.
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
    // Remembered so the same interaction source survives recomposition; with indication set to
    // null, a tap shows no ripple.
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
        // Text sits 10dp after the icon; size and colour come from the caller, while weight and
        // font are fixed.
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
