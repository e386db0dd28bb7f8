/*
 * Draws a keypad of digit, decimal, delete and blank keys as a grid inside a Surface, sizing the
 * keys so the grid fills the space it is given. BaseDigitInput reads its layout constraints and
 * splits the inputs list into rows of columnCount entries. It draws each key through
 * BaseDigitInputButtonText, a Material Button that passes its DigitInputEnum to onInputPressed.
 * Blank entries become empty boxes of key size, so the keys after them stay in their columns. The
 * preview stacks two 500dp keypads, one using the default list and three columns, the other using
 * the integer list and four columns.
 */
package com.altazo.common.compose.ui.widget.digitinput

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Backspace
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import kotlin.math.ceil

/**
 * Keys are placed in list order, left to right and then top to bottom. Each entry that matches no
 * branch of the when below takes no slot, so the keys after it move one place to the left. The
 * component keeps no state of its own: every press is only reported through onInputPressed, and
 * the caller decides what a key does.
 */
@Composable
fun BaseDigitInput(
    modifier: Modifier = Modifier,
    containerColor: Color = Color.Transparent,
    contentColor: Color = Color.Unspecified,
    buttonContainerColor: Color = Color.Transparent,
    buttonContainerShape : Shape = MaterialTheme.shapes.medium,
    inputs: List<DigitInputEnum> = DigitInputEnum.DefaultInputList,
    columnCount: Int = 3,
    inputTextSize : TextUnit = TextUnit.Unspecified,
    inputIconSize : Dp = Dp.Unspecified,
    onInputPressed : (DigitInputEnum)->Unit
) {
    Surface(
        modifier = modifier,
        color = containerColor,
        contentColor = contentColor
    ) {
        // BoxWithConstraints supplies maxWidth and maxHeight, which are needed to work out a key
        // size that fills the space.
        BoxWithConstraints() {
            val padding = 5.dp
            // The division is done in Float and rounded up with ceil so that a partly filled last
            // row still counts. For example, 10 inputs in 4 columns gives ceil(2.5) = 3 rows, and
            // 12 inputs in 3 columns gives 4 rows.
            val rowCount = ceil((inputs.size.toFloat()) / columnCount).toInt()
            // Split the available space evenly between the buttons, minus the spacing between them
            val buttonSize = DpSize(
                width = (maxWidth - padding * (columnCount - 1)) / columnCount,
                height = (maxHeight - padding * (rowCount - 1)) / rowCount,
            )
            // The spacedBy gap here and in each Row uses the same padding that the key-size math
            // subtracts, so the keys plus the gaps fill the box exactly. For a 500dp square with
            // 12 inputs in 3 columns, each key is (500 - 2*5)/3 ≈ 163.3dp wide and (500 - 3*5)/4 =
            // 121.25dp tall.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(padding)
            ) {
                (0..<rowCount).forEach { index ->
                    val rowInputGroup = inputs
                        .drop(index * columnCount)
                        .take(columnCount)
                    // The drop/take pair picks this row's part of the list. For row 2 of 10 inputs
                    // in 4 columns, drop(8).take(4) returns the last two inputs. A short last row
                    // is not padded, so it ends early.
                    if (rowInputGroup.isNotEmpty()) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(padding),
                            verticalAlignment = Alignment.Top
                        ) {
                            rowInputGroup.forEach { inputValue ->
                                when (inputValue) {
                                    // This is a blank spacer with the same size as a key, so it
                                    // keeps the grid aligned without drawing a pressable button.
                                    DigitInputEnum.Input_Empty -> {
                                        Box(modifier = Modifier.size(buttonSize))
                                    }

                                    // The delete key shows a backspace icon but is reported like
                                    // any other key. Removing typed text is left to the
                                    // onInputPressed handler.
                                    DigitInputEnum.Input_Delete -> {
                                        BaseDigitInputButtonText(
                                            inputValue = inputValue,
                                            containerColor = buttonContainerColor,
                                            shape = buttonContainerShape,
                                            buttonSize = buttonSize,
                                            onInputPressed = onInputPressed,
                                            content = {
                                                Icon(
                                                    painter = rememberVectorPainter(image = Icons.Outlined.Backspace),
                                                    contentDescription = "Delete Icon",
                                                    modifier = Modifier.size(inputIconSize)
                                                )
                                            }
                                        )
                                    }

                                    // Digit and decimal keys show their stringVal on one centered
                                    // line. The text is cut off with an ellipsis if the key is too
                                    // narrow.
                                    DigitInputEnum.Input_0,
                                    DigitInputEnum.Input_1,
                                    DigitInputEnum.Input_2,
                                    DigitInputEnum.Input_3,
                                    DigitInputEnum.Input_4,
                                    DigitInputEnum.Input_5,
                                    DigitInputEnum.Input_6,
                                    DigitInputEnum.Input_7,
                                    DigitInputEnum.Input_8,
                                    DigitInputEnum.Input_9,
                                    DigitInputEnum.Input_Decimal -> {
                                        BaseDigitInputButtonText(
                                            inputValue = inputValue,
                                            containerColor = buttonContainerColor,
                                            shape = buttonContainerShape,
                                            buttonSize = buttonSize,
                                            onInputPressed = onInputPressed,
                                            content = {
                                                Text(
                                                    text = inputValue.stringVal,
                                                    modifier = Modifier.fillMaxWidth(),
                                                    fontSize = inputTextSize,
                                                    textAlign = TextAlign.Center,
                                                    overflow = TextOverflow.Ellipsis,
                                                    maxLines = 1
                                                )
                                            }
                                        )
                                    }

                                    else -> {}
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Each key gets the exact size computed by BaseDigitInput, so every button in the grid has the
 * same size. The content color is read from LocalContentColor, which the surrounding Surface sets
 * from contentColor. This keeps the key labels and icons the same color as the rest of the keypad.
 */
@Composable
private fun BaseDigitInputButtonText(
    inputValue: DigitInputEnum,
    containerColor: Color,
    shape: Shape,
    buttonSize: DpSize,
    onInputPressed: (DigitInputEnum) -> Unit,
    content: @Composable RowScope.() -> Unit
) {
    // The click lambda captures inputValue, so each button reports its own key and not the last
    // key drawn.
    Button(
        onClick = { onInputPressed(inputValue) },
        modifier = Modifier.size(buttonSize),
        shape = shape,
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor,
            contentColor = LocalContentColor.current,
        ),
        content = content
    )
}

/**
 * Previews two configurations stacked in a Column, both with green circular keys on the theme's
 * banner color.
 */
@Preview
@Composable
fun PreviewBasicDigitInput() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top
    ) {
        // This keypad uses the default input list and the default of three columns.
        BaseDigitInput(
            modifier = Modifier.size(500.dp),
            containerColor = LocalThemeTemplate.current.genericsTemplate().banner,
            buttonContainerColor = Color.Green,
            buttonContainerShape = CircleShape,
            inputTextSize = 18.sp,
            inputIconSize = Dp.Unspecified,
            onInputPressed = {}
        )
        // This keypad uses DefaultIntegerInputList with four columns, which changes both the row
        // count and the key width computed inside BaseDigitInput.
        BaseDigitInput(
            modifier = Modifier.size(500.dp),
            containerColor = LocalThemeTemplate.current.genericsTemplate().banner,
            buttonContainerColor = Color.Green,
            buttonContainerShape = CircleShape,
            inputs = DigitInputEnum.DefaultIntegerInputList,
            columnCount = 4,
            inputTextSize = 18.sp,
            inputIconSize = Dp.Unspecified,
            onInputPressed = {}
        )
    }
}
