/*
 * Compose previews that render the shared input widgets with fixed sample data. Each preview holds
 * its own local value, passes it into a widget and updates it from the widget's callback. A Text
 * header above the widget echoes the current value. Two previews use the same six-number list with
 * a label formatter that gives "All" for the last index and fixed labels for known values.
 */
package com.altazo.app_common.ui.widget

import android.R
import android.content.res.Configuration.UI_MODE_NIGHT_NO
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.widget.DigitInputOrSelectionWidget
import com.altazo.common.compose.ui.widget.SingleItemToggleMultiRowWidget
import com.altazo.common.help.TextHelp
import java.util.Locale

@Composable
@Preview
private fun PreviewItemToggleMultiRowWidget() {
    // The formatter checks the index before the value, so 3.14 at index 5 is shown as "All". A
    // value absent from the list, or 3.14 at another index, falls through to an empty string.
    val range = listOf(1.0, 10.0, 1000.0, 3.0, 100.0, 3.14)
    val itemFormatterForDigit = { index: Int, item: Double ->
        when {
            index == range.lastIndex -> "All"
            item == 1.0 -> "Option 1"
            item == 10.0 -> "Option 2"
            item == 1000.0 -> "Option 3"
            item == 3.0 -> "$3"
            item == 100.0 -> "#100"
            else -> ""
        }
    }

    AppCommonTheme3 {
        Surface(
            color = androidx.compose.ui.graphics.Color.Transparent,
            contentColor = MaterialTheme.colorScheme.onPrimary
        ) {
            // Starting at -1 means no index equals lastIndex (5), so the first label comes from
            // item: 1000.0 gives "Option 3" until the user picks something.
            var index by remember { mutableStateOf(-1) }
            var item by remember { mutableStateOf(1000.0) }

            Column {
                Row(
                    Modifier
                        .fillMaxWidth()
                        .background(androidx.compose.ui.graphics.Color.Red),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    // The header uses the same formatter as the widget, so it shows the label of
                    // the current index and item pair.
                    Text(
                        itemFormatterForDigit(index, item),
                        color = androidx.compose.ui.graphics.Color.White
                    )
                }
                // selectedIndex feeds back the remembered index. The callback writes both index
                // and item, which recomposes the header with the new label.
                SingleItemToggleMultiRowWidget(
                    Modifier.fillMaxSize(),
                    itemsList = range,
                    itemLabelFormat = itemFormatterForDigit,
                    selectedIndex = index,
                    control = LocalThemeTemplate.current.genericsTemplate().primaryButton
                ) { selectedIndex, selectedItem ->
                    index = selectedIndex
                    item = selectedItem
                }
            }
        }
    }
}

@Preview
@Composable
fun PreviewBasicDigitInput() {
    AppCommonTheme3 {
        // A plain local rather than Compose state, so assigning it in the callback does not by
        // itself schedule a recomposition.
        var digitInput = 12.0
        Column(
            Modifier
                .fillMaxSize()
        ) {
            Text("Digit Input: $digitInput", color = Color.White, fontSize = 24.sp)

            // The widget starts from 12.0 with three digits. The callback stores the new value and
            // prints it to standard output.
            BasicDigitInputEntry(
                modifier = Modifier.padding(vertical = 30.dp),
                digitCount = 3,
                initialValue = digitInput,
                columnMaxFraction = 1f / 4f,
                rowMaxFraction = 1f / 10f,
                onValueChanged = { newValue ->
                    digitInput = newValue
                    println("onValueChanged $digitInput")
                },
            )
        }
    }
}


@Composable
@Preview
fun PreviewSimpleDigitInput() {
    AppCommonTheme3 {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp)
        ) {
            // Kept as a state object without delegation, so the header and the callback go through
            // .value. It holds a Double, while the widget below is given a Float through
            // toFloat().
            var digitInput = remember { mutableDoubleStateOf(12.0) }
            var alternativeStringInput by remember { mutableStateOf("Today") }

            Text(text = "Digit Input: ${digitInput.value} || $alternativeStringInput", fontSize = 20.sp)

            // The minus and add icons are stock platform drawables from android.R, not app
            // resources.
            SimpleDigitInputEntry(
                minusIcon = R.drawable.ic_media_previous,
                addIcon = R.drawable.ic_media_play,
                okayButtonText = "Done",
                maxDigits = 2,
                initialValue = digitInput.value.toFloat(),
                columnMaxFraction = 1f / 6f,
                rowMaxFraction = 1f / 8f,
                onValueChanged = { newValue ->
                    digitInput.value = newValue
                    println("Double ${digitInput.value}")
                },
            )

            // alternativeStringInput starts as "Today", the same text as the primary option.
            // formatWidgetName returns each name unchanged, and clearSelection is empty.
            AlternativeInputEntry(
                modifier = Modifier.padding(20.dp),
                primary = "Today",
                secondary = "Until Duration",
                tertiary = "Exact Date",
                clearSelection = listOf(),
                formatWidgetName = { it },
                onClick = { value ->
                    alternativeStringInput = value
                    println("String $alternativeStringInput")
                },
            )
        }

    }
}

@Composable
@Preview(uiMode = UI_MODE_NIGHT_NO)
fun PreviewDigitInputOrSelectionWidget() {
    val numberRange =
        listOf(1.0, 10.0, 1000.0, 3.0, 100.0, 3.14)
    val itemValueFormat: (Int, Double) -> String = { index, item ->
        when {
            index == numberRange.lastIndex -> "All"
            item == 1.0 -> "Option 1"
            item == 10.0 -> "Option 2"
            item == 1000.0 -> "Option 3"
            item == 3.0 -> "$3"
            item == 100.0 -> "#100"
            else -> ""
        }
    }

    Surface {
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            // The value starts as NaN and is passed as initialValue. It changes only after the
            // widget reports a value.
            var digitInput by remember { mutableStateOf(Double.NaN) }
            // remember computes the formatted string once, from the initial NaN. Later changes to
            // digitInput do not reformat it, which is why the callback sets digitInput2 itself.
            var digitInput2 by remember {
                mutableStateOf(
                    TextHelp.formatCurrency(digitInput, Locale.getDefault(), null, 2, null, 2, null, null, null)
                )
            }
            Text(text = "Double Value: $digitInput2", color = Color.Black, fontSize = 18.sp)

            // RoundedCornerShape(100) uses a 100 percent corner radius, so the shape is fully
            // rounded.
            val itemShape = RoundedCornerShape(100)
            // The widget gets the same six options and formatter as the first preview. Its
            // callback receives a value, and the preview ignores the first argument.
            DigitInputOrSelectionWidget(
                modifier = Modifier
                    .padding(20.dp),
                containerColor = Color.Transparent,
                digitBackground = Color.Blue,
                digitBorderColor = Color.Transparent,
                digitInputTextColor = Color.White,
                digitShape = MaterialTheme.shapes.medium,
                digitResponseShape = itemShape,
                optionBorderColor = Color.Gray,
                optionSelectionColor = Color.Blue,
                optionTextColor = Color.White,
                optionTextSize = 24.sp,
                digitDropdownIconSize = 30.dp,
                digitSize = 50.dp,
                options = numberRange,
                optionTextFormat = itemValueFormat,
                popupSize = DpSize(300.dp, 400.dp),
                popupBackground = Color.Transparent,
                popupItemTextColor = Color.Black,
                popupSelectedItemBackground = Color.Transparent,
                popupItemTextSize = 24.sp,
                popupItemContentSize = 36.dp,
                initialValue = digitInput,
            ) { _, value ->
                digitInput2 = TextHelp.formatCurrency(value, Locale.getDefault(), null, 2, null, 2, null, null, null)
                // This keeps digitInput in step with the widget, since it is also the initialValue
                // passed on the next composition.
                digitInput = value
            }

        }
    }
}
