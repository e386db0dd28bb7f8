/*
 * Two Compose previews each show a digit-input widget on a black column inside the app theme, with
 * white text above it that echoes what the widget reports. The first preview keeps a string and a
 * nullable int in remembered state, and each press of BaseDigitInput overwrites both. The second
 * preview starts from a fixed double and its currency-formatted text. It re-formats whatever
 * SimpleDigitInput passes to its callback.
 */
package com.altazo.app_common.ui.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.widget.digitinput.BaseDigitInput
import com.altazo.common.compose.ui.widget.digitinput.SimpleDigitInput
import com.altazo.common.help.TextHelp
import java.util.Locale

@Preview
@Composable
private fun MenuTestPreview(
) {
    com.altazo.common.compose.ui.utility.theme.AltazoTheme {
        Column(
            modifier = Modifier.background(Color.Black),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Both values are remembered Compose state, so assigning them in the button callback
            // recomposes the two Text lines above the widget.
            var stringValue: String by remember {mutableStateOf("")}
            // Starts as null, so the label shows the literal text "null" until the first press
            // supplies an int.
            var intValue: Int? by remember {mutableStateOf(null)}
            Text(
                text = "String Value: $stringValue",
                color = Color.White,
                fontSize = 18.sp
            )
            // The elvis fallback keeps a null intValue readable instead of printing nothing.
            Text(
                text = "Int Value: ${intValue ?: "null"}",
                color = Color.White,
                fontSize = 18.sp
            )
            // The callback copies both the string and the int form from the same event object, so
            // the two labels always reflect the same press.
            BaseDigitInput(
                modifier = Modifier,
                buttonTemplate = LocalThemeTemplate.current.genericsTemplate().primaryButton,
                textColor = Color.White,
                shape = CircleShape,
                onButtonPressed = {
                    stringValue = it.stringValue
                    intValue = it.intValue
                }
            )
        }
    }
}

@Preview
@Composable
private fun SimpleInputTestPreview(
) {
    com.altazo.common.compose.ui.utility.theme.AltazoTheme {
        Column(
            modifier = Modifier.background(Color.Black),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Seeds both the widget's value and the initial label; the callback never reassigns
            // it, so only stringDoubleValue changes on a press.
            var doubleValue: Double by remember {mutableStateOf(13.03)}
            // The same formatCurrency argument list is used here and in the callback, so the
            // initial label and later labels share one format.
            var stringDoubleValue: String by remember {mutableStateOf(
                TextHelp.formatCurrency(
                    doubleValue,
                    Locale.getDefault(),
                    null,
                    0,
                    null,
                    2,
                    null,
                    null,
                    null
                )
            )}
            Text(
                text = "Double Value: $stringDoubleValue",
                color = Color.White,
                fontSize = 18.sp
            )
            SimpleDigitInput(
                modifier = Modifier,
                buttonTemplate = LocalThemeTemplate.current.genericsTemplate().primaryButton,
                textColor = Color.White,
                value = doubleValue,
                minValue = 0.0,
                onButtonPressed ={
                    stringDoubleValue = TextHelp.formatCurrency(
                        it,
                        Locale.getDefault(),
                        null,
                        0,
                        null,
                        2,
                        null,
                        null,
                        null
                    )
                })
        }
    }
}
