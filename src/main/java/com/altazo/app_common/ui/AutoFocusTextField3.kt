package com.altazo.app_common.ui

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import kotlinx.coroutines.delay

/*
 * Material 3 text fields that take the focus (and so the keyboard) a moment after they first show,
 * unless autoFocus is false or the field cannot be edited. Each comes for a String value and for a
 * TextFieldValue; the screens name the value, its change callback, the shape and the colours in
 * several ways, and the first one given is used.
 */

/**
 * Hands content a modifier with a focus requester and asks for the focus once, delayMillis after
 * the first composition.
 */
@Composable
private fun AutoFocusOn(
    modifier: Modifier,
    autoFocus: Boolean,
    delayMillis: Long,
    content: @Composable (Modifier) -> Unit
) {
    val requester = remember { FocusRequester() }
    content(modifier.focusRequester(requester))
    if (autoFocus) {
        LaunchedEffect(requester) {
            delay(delayMillis)
            // The field may have left the composition during the delay.
            runCatching { requester.requestFocus() }
        }
    }
}

@Composable
fun AutoFocusTextField3(
    modifier: Modifier = Modifier,
    value: String? = null,
    text: String? = null,
    currentInput: String? = null,
    valueTextField: String? = null,
    onValueChange: ((String) -> Unit)? = null,
    onValueChanged: ((String) -> Unit)? = null,
    onValueChangeTextField: ((String) -> Unit)? = null,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle? = null,
    style: TextStyle? = null,
    label: @Composable (() -> Unit)? = null,
    labelString: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    suffix: @Composable (() -> Unit)? = null,
    isError: Boolean = false,
    error: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    shape: Shape? = null,
    textInputShape: Shape? = null,
    colors: TextFieldColors? = null,
    colorsTextInput: TextFieldColors? = null,
    autoFocus: Boolean = true,
    autoFocusDelayMillis: Long = 300L,
) {
    val shownValue = value ?: text ?: currentInput ?: valueTextField ?: ""
    val onChange = onValueChange ?: onValueChanged ?: onValueChangeTextField ?: {}
    AutoFocusOn(modifier, autoFocus && enabled && !readOnly, autoFocusDelayMillis) { focusModifier ->
        TextField(
            value = shownValue,
            onValueChange = onChange,
            modifier = focusModifier,
            enabled = enabled,
            readOnly = readOnly,
            textStyle = textStyle ?: style ?: LocalTextStyle.current,
            label = label ?: labelString,
            placeholder = placeholder,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            suffix = suffix,
            isError = isError || error,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            maxLines = maxLines,
            shape = shape ?: textInputShape ?: TextFieldDefaults.shape,
            colors = colors ?: colorsTextInput ?: TextFieldDefaults.colors(),
        )
    }
}

@Composable
fun AutoFocusTextField3(
    modifier: Modifier = Modifier,
    value: TextFieldValue? = null,
    text: TextFieldValue? = null,
    currentInput: TextFieldValue? = null,
    valueTextField: TextFieldValue? = null,
    onValueChange: ((TextFieldValue) -> Unit)? = null,
    onValueChanged: ((TextFieldValue) -> Unit)? = null,
    onValueChangeTextField: ((TextFieldValue) -> Unit)? = null,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle? = null,
    style: TextStyle? = null,
    label: @Composable (() -> Unit)? = null,
    labelString: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    suffix: @Composable (() -> Unit)? = null,
    isError: Boolean = false,
    error: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    shape: Shape? = null,
    textInputShape: Shape? = null,
    colors: TextFieldColors? = null,
    colorsTextInput: TextFieldColors? = null,
    autoFocus: Boolean = true,
    autoFocusDelayMillis: Long = 300L,
) {
    val shownValue = value ?: text ?: currentInput ?: valueTextField ?: TextFieldValue()
    val onChange = onValueChange ?: onValueChanged ?: onValueChangeTextField ?: {}
    AutoFocusOn(modifier, autoFocus && enabled && !readOnly, autoFocusDelayMillis) { focusModifier ->
        TextField(
            value = shownValue,
            onValueChange = onChange,
            modifier = focusModifier,
            enabled = enabled,
            readOnly = readOnly,
            textStyle = textStyle ?: style ?: LocalTextStyle.current,
            label = label ?: labelString,
            placeholder = placeholder,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            suffix = suffix,
            isError = isError || error,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            maxLines = maxLines,
            shape = shape ?: textInputShape ?: TextFieldDefaults.shape,
            colors = colors ?: colorsTextInput ?: TextFieldDefaults.colors(),
        )
    }
}

@Composable
fun AutoFocusOutlinedTextField3(
    modifier: Modifier = Modifier,
    value: String? = null,
    text: String? = null,
    currentInput: String? = null,
    valueTextField: String? = null,
    onValueChange: ((String) -> Unit)? = null,
    onValueChanged: ((String) -> Unit)? = null,
    onValueChangeTextField: ((String) -> Unit)? = null,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle? = null,
    style: TextStyle? = null,
    label: @Composable (() -> Unit)? = null,
    labelString: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    suffix: @Composable (() -> Unit)? = null,
    isError: Boolean = false,
    error: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    shape: Shape? = null,
    textInputShape: Shape? = null,
    colors: TextFieldColors? = null,
    colorsTextInput: TextFieldColors? = null,
    autoFocus: Boolean = true,
    autoFocusDelayMillis: Long = 300L,
) {
    val shownValue = value ?: text ?: currentInput ?: valueTextField ?: ""
    val onChange = onValueChange ?: onValueChanged ?: onValueChangeTextField ?: {}
    AutoFocusOn(modifier, autoFocus && enabled && !readOnly, autoFocusDelayMillis) { focusModifier ->
        OutlinedTextField(
            value = shownValue,
            onValueChange = onChange,
            modifier = focusModifier,
            enabled = enabled,
            readOnly = readOnly,
            textStyle = textStyle ?: style ?: LocalTextStyle.current,
            label = label ?: labelString,
            placeholder = placeholder,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            suffix = suffix,
            isError = isError || error,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            maxLines = maxLines,
            shape = shape ?: textInputShape ?: OutlinedTextFieldDefaults.shape,
            colors = colors ?: colorsTextInput ?: OutlinedTextFieldDefaults.colors(),
        )
    }
}

@Composable
fun AutoFocusOutlinedTextField3(
    modifier: Modifier = Modifier,
    value: TextFieldValue? = null,
    text: TextFieldValue? = null,
    currentInput: TextFieldValue? = null,
    valueTextField: TextFieldValue? = null,
    onValueChange: ((TextFieldValue) -> Unit)? = null,
    onValueChanged: ((TextFieldValue) -> Unit)? = null,
    onValueChangeTextField: ((TextFieldValue) -> Unit)? = null,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle? = null,
    style: TextStyle? = null,
    label: @Composable (() -> Unit)? = null,
    labelString: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    suffix: @Composable (() -> Unit)? = null,
    isError: Boolean = false,
    error: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    shape: Shape? = null,
    textInputShape: Shape? = null,
    colors: TextFieldColors? = null,
    colorsTextInput: TextFieldColors? = null,
    autoFocus: Boolean = true,
    autoFocusDelayMillis: Long = 300L,
) {
    val shownValue = value ?: text ?: currentInput ?: valueTextField ?: TextFieldValue()
    val onChange = onValueChange ?: onValueChanged ?: onValueChangeTextField ?: {}
    AutoFocusOn(modifier, autoFocus && enabled && !readOnly, autoFocusDelayMillis) { focusModifier ->
        OutlinedTextField(
            value = shownValue,
            onValueChange = onChange,
            modifier = focusModifier,
            enabled = enabled,
            readOnly = readOnly,
            textStyle = textStyle ?: style ?: LocalTextStyle.current,
            label = label ?: labelString,
            placeholder = placeholder,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            suffix = suffix,
            isError = isError || error,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            maxLines = maxLines,
            shape = shape ?: textInputShape ?: OutlinedTextFieldDefaults.shape,
            colors = colors ?: colorsTextInput ?: OutlinedTextFieldDefaults.colors(),
        )
    }
}
