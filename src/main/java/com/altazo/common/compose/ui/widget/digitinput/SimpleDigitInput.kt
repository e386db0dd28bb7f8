/*
 * Keypad-driven numeric entry that keeps what was typed as a text buffer, seeded from
 * initialValue. The parsed Double is reported through onValueChanged. BaseDigitInput draws the
 * keys and calls back with one DigitInputEnum per press. The handler edits the buffer and reports
 * the new value, and text that fails to parse is reported as errorValue.
 */
package com.altazo.common.compose.ui.widget.digitinput

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

@Composable
fun SimpleDigitInput(
    modifier: Modifier = Modifier,
    containerColor: Color = Color.Transparent,
    contentColor: Color = Color.Unspecified,
    buttonContainerColor: Color = Color.Transparent,
    inputTextSize: TextUnit = TextUnit.Unspecified,
    inputIconSize: Dp = Dp.Unspecified,
    initialValue: Double = 0.0,
    errorValue: Double = 0.0,
    onValueChanged: (Double) -> Unit,
    ){
    // The buffer is remembered per initialValue, so a new initialValue discards the typed text;
    // zero, NaN and infinities start as an empty buffer.
    val tempVal = remember(initialValue) {
        mutableStateOf(
            if(initialValue == 0.0 || initialValue.isNaN() || initialValue.isInfinite())
                ""
            else {
                // toPlainString avoids exponent notation; 5.0 gives "5.0", its fraction "0" parses
                // to 0.0, so the buffer becomes "5", while 2.5 stays "2.5".
                var str = initialValue.toBigDecimal().toPlainString()
                str.split(".",limit = 2).let {
                    str = when {
                        it.isNullOrEmpty() -> "0"
                        it.size == 1 -> it[0]
                        it[1].toDouble() == 0.0 -> it[0]
                        else -> str
                    }
                }
                str
            }
        )
    }
    val numVal = try{tempVal.value.toDouble()}catch(e:Throwable){errorValue}
    onValueChanged(numVal)

    BaseDigitInput(
        modifier = modifier,
        containerColor = containerColor,
        contentColor = contentColor,
        buttonContainerColor = buttonContainerColor,
        inputTextSize = inputTextSize,
        inputIconSize = inputIconSize,
    ) {
        when (it) {
            DigitInputEnum.Input_Decimal -> {
                // Don't allow duplicate concat of decimal character
                if(!tempVal.value.contains(it.stringVal))
                    tempVal.value = tempVal.value.plus(it.stringVal)
            }
            DigitInputEnum.Input_Delete -> {
                // Delete on an empty buffer is ignored.
                if(tempVal.value.count() > 0) {
                    tempVal.value = tempVal.value.substring(0, tempVal.value.length - 1)
                }
            }
            else -> {
                // Replace '0'
                if(tempVal.value != "0" && tempVal.value != "NaN" && tempVal.value != "Infinity" && tempVal.value != "-Infinity")
                    // For example, pressing 7 on a buffer of "0" yields "7" rather than "07".
                    tempVal.value = tempVal.value.plus(it.stringVal)
                else
                    tempVal.value = it.stringVal
            }
        }
        // A trailing point still parses, so "3." reports 3.0, but a lone "." throws and reports
        // errorValue.
        val returnValue = try{tempVal.value.toDouble()}catch(e:Throwable){errorValue}
        onValueChanged(returnValue)

    }

}
