package com.altazo.common.compose.ui.widget

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.altazo.common.compose.R
import com.altazo.common.compose.ui.widget.digitinput.SimpleDigitInput
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.help.TextHelp

import java.util.Locale

@Preview
@Composable
fun PreviewDigitInputOrSelectionWidget() {
    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        // Starts as "0.0", the Double toString of 0.0, until the first update replaces it with
        // formatter output.
        var stringValue by remember { mutableStateOf(0.0.toString()) }
        Text(
            text = "String Value: $stringValue",
            color = Color.White,
            fontSize = 18.sp
        )
        var doubleValue by remember {
            mutableStateOf(TextHelp.formatCurrency(0.0, Locale.getDefault(), null, 2, null))
        }
        Text(
            text = "Double Value: $doubleValue",
            color = Color.White,
            fontSize = 18.sp
        )
        // Typing 50 in digit input reports index 3, while typing 12.5 reports -1 and is shown as
        // currency.
        val options = listOf(0.0, 10.0, 20.0, 50.0, 100.0, 3.14)
        // Takes the index as well as the value so an entry can be labelled by its position instead
        // of its amount.
        val formatter = { index: Int, double: Double ->
            when (index) {
                // The last option is always labelled "All" whatever its number, so in this preview
                // 3.14 shows as "All". Index -1 from the digit input falls to the currency branch.
                options.lastIndex -> "All"
                else -> TextHelp.formatCurrency(double, Locale.getDefault())!!
            }
        }
        val size = DpSize(300.dp, 400.dp)
        val onValueUpdated = remember(formatter) {
            { index: Int, double: Double ->
                stringValue = formatter(index, double)
                // Uses the same formatting arguments as the initial doubleValue, so the label
                // keeps one format before and after the first update.
                doubleValue = TextHelp.formatCurrency(double, Locale.getDefault(), null, 2, null)
                Unit
            }
        }
        DigitInputOrSelectionWidget(
            selectionOptions = options,
            selectionFormatter = formatter,
            digitInputContainerSize = size,
            initialValue = 0.0,
            onValueUpdated = onValueUpdated
        )
    }
}

/**
 * DigitInputOrSelectionWidget is a composable widget that allows the user to either input a digit or select from a list of options.
 * It provides customization options for the appearance and behavior of the widget.
 *
 * [modifier] Modifier for the widget.
 * [containerColor] Color of the widget container.
 * [contentColor] Color of the widget content.
 * [initialShowSelection] Initial state of whether to show the selection or digit input.
 * [selectionContainerColor] Container color for the selection.
 * [selectionContentColor] Content color for the selection.
 * [selectionContainerShape] Shape of the selection container.
 * [selectionItemShape] Shape of the selection items.
 * [selectionUnselectedContainerColor] Container color for unselected selection items.
 * [selectionSelectedContainerColor] Container color for selected selection items.
 * [selectionSelectedContentColor] Content color for selected selection items.
 * [selectionContentTextSize] Text size for selection item content.
 * [selectionTextPadding] Padding values for selection items.
 * [selectionHorizontalSpacing] Horizontal spacing between selection items.
 * [selectionVerticalSpacing] Vertical spacing between selection items.
 * [selectionOptions] List of available selection options.
 * [selectionFormatter] Formatter function for selection options.
 * [digitInputContainerSize] Size of the digit input container.
 * [digitInputContainerColor] Container color for the digit input.
 * [digitInputContentColor] Content color for the digit input.
 * [digitInputButtonContainerColor] Container color for digit input buttons.
 * [digitInputContentTextSize] Text size for digit input content.
 * [digitInputContentIconSize] Icon size for digit input content.
 * [initialValue] Initial selected value.
 * [clickableTextTextStyle] Text style for clickable text.
 * [onValueUpdated] Callback function for when the selected value is updated.
 */
@Composable
fun DigitInputOrSelectionWidget(
    modifier: Modifier = Modifier,
    containerColor: Color = Color.Transparent,
    contentColor: Color = Color.Unspecified,
    initialShowSelection: Boolean = true,

    selectionContainerColor: Color = LocalThemeTemplate.current.genericsTemplate().banner,
    selectionContentColor: Color = LocalThemeTemplate.current.genericsTemplate().text,
    selectionContainerShape: Shape = MaterialTheme.shapes.medium,
    selectionItemShape: Shape = MaterialTheme.shapes.large,
    selectionUnselectedContainerColor: Color = selectionContentColor,
    selectionSelectedContainerColor: Color = LocalThemeTemplate.current.genericsTemplate().tintedBanner,
    selectionSelectedContentColor: Color = LocalThemeTemplate.current.genericsTemplate().text,
    selectionContentTextSize: TextUnit = TextUnit.Unspecified,
    selectionTextPadding: PaddingValues = PaddingValues(horizontal = 15.dp, vertical = 10.dp),
    selectionHorizontalSpacing: Dp = 0.dp,
    selectionVerticalSpacing: Dp = 0.dp,
    selectionOptions: List<Double>,
    selectionFormatter: (Int, Double) -> String,

    digitInputContainerSize: DpSize,
    digitInputContainerColor: Color = Color.Transparent,
    digitInputContentColor: Color = Color.Unspecified,
    digitInputButtonContainerColor: Color = Color.Transparent,
    digitInputContentTextSize: TextUnit = TextUnit.Unspecified,
    digitInputContentIconSize: Dp = Dp.Unspecified,
    initialValue: Double,

    clickableTextTextStyle: TextStyle = MaterialTheme.typography.titleMedium,

    onValueUpdated: (Int, Double) -> Unit,
) {
    // initialShowSelection is read only on first composition. Later changes to the argument do not
    // switch modes; only the two TextButtons do.
    var showSelection by remember { mutableStateOf(initialShowSelection) }
    Surface(
        modifier = modifier,
        color = containerColor,
        contentColor = contentColor,
    ) {
        // The content lambda branches on showingSelection, not on showSelection, so the view that
        // is fading out keeps drawing its own mode during the transition.
        Crossfade(
            targetState = showSelection
        ) { showingSelection ->
            Box(
                modifier = Modifier.fillMaxWidth()
            ) {
                Column(
                    modifier = Modifier.align(Alignment.Center),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    when (showingSelection) {
                        true -> {
                            // Recomputed whenever the selection branch composes, so switching back
                            // from digit input starts again from initialValue rather than the last
                            // tapped option. indexOf uses exact Double equality and returns -1
                            // when initialValue matches no option, for example 3.0 against the
                            // preview options.
                            var selectedIndex = selectionOptions.indexOf(initialValue)
                            SingleItemToggleMultiRowWidget(
                                modifier = Modifier,
                                items = selectionOptions,
                                itemFormatter = selectionFormatter,
                                selectedIndex = selectedIndex,
                                shape = selectionContainerShape,
                                containerColor = selectionContainerColor,
                                unselectedTextColor = selectionContentColor,
                                fontSize = selectionContentTextSize,
                                contentPadding = selectionTextPadding,
                                selectedShape = selectionItemShape,
                                tintedColor = selectionSelectedContainerColor,
                                selectedTextColor = selectionSelectedContentColor,
                                horizontalSpacing = selectionHorizontalSpacing,
                                verticalSpacing = selectionVerticalSpacing,
                            ) { index, value ->
                                selectedIndex = index
                                // The selection path always reports a real index into
                                // selectionOptions, unlike the digit input path, which can report
                                // -1.
                                onValueUpdated(index, value)
                            }
                            // Switching to digit input keeps the current value, because
                            // SimpleDigitInput is seeded with initialValue, not with the last
                            // selected option.
                            TextButton(
                                onClick = {
                                    showSelection = false
                                },
                                modifier = Modifier
                            ) {
                                Text(
                                    text = stringResource(id = R.string.enter_custom_number),
                                    modifier = Modifier,
                                    textAlign = TextAlign.Center,
                                    style = clickableTextTextStyle,
                                )
                            }
                        }

                        false -> {
                            SimpleDigitInput(
                                modifier = Modifier.size(digitInputContainerSize),
                                containerColor = digitInputContainerColor,
                                contentColor = digitInputContentColor,
                                buttonContainerColor = digitInputButtonContainerColor,
                                inputTextSize = digitInputContentTextSize,
                                inputIconSize = digitInputContentIconSize,
                                initialValue = initialValue,
                                errorValue = 0.0,
                                onValueChanged = {
                                    onValueUpdated(selectionOptions.indexOf(it), it)
                                }
                            )
                            // Returning to presets reselects the option equal to initialValue, or
                            // none if it matches no option, whatever was typed.
                            TextButton(
                                onClick = {
                                    showSelection = true
                                },
                                modifier = Modifier
                            ) {
                                Text(
                                    text = stringResource(id = R.string.show_preset),
                                    modifier = Modifier,
                                    textAlign = TextAlign.Center,
                                    style = clickableTextTextStyle,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
