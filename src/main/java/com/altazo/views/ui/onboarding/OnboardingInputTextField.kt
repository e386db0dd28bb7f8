/*
 * Wraps OutlinedInputTextField for onboarding screens in two overloads: one takes a plain String,
 * the other a TextFieldValue, which also carries selection and composition state. Neither overload
 * keeps state of its own. The caller owns the input and gets edits through onValueChanged, and
 * focus runs through the caller's FocusRequester and callbacks. Both overloads fill in onboarding
 * defaults, taking colours from the theme template's onboarding entry and using the medium
 * Material shape. Both also fix the trailing icon to null and maxLength to -1L, so callers cannot
 * change these two.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation

import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.utility.OutlinedInputTextField

/**
 * Text input box specifically designed for onboarding purposes
 */
@Composable
fun OnboardingInputTextField(
    modifier: Modifier = Modifier,
    currentInput: String,
    onValueChanged: (String) -> Unit,
    enabled: Boolean = true,
    isSingleLine: Boolean,
    keyboardType: KeyboardType,
    imeAction: ImeAction,
    label: String = "",
    placeholder: String = "",
    colors: TextFieldColors = LocalThemeTemplate.current.onboardingTemplate().textInputColors,
    shape: Shape = MaterialTheme.shapes.medium,
    focusRequester: FocusRequester,
    focusProperties: FocusProperties.() -> Unit,
    onFocusChange: (FocusState) -> Unit,
    onNextFocus: KeyboardActionScope.() -> Unit,
    onDoneFocus: KeyboardActionScope.() -> Unit,
    transformation: VisualTransformation = VisualTransformation.None,
) {
    // Forwards the String form under the name currentInput. The keyboard actions are renamed on
    // the way: onNextFocus runs as the field's onNextDown handler and onDoneFocus as onTouchDone.
    // focusProperties goes in as onFocusChangedModifier, and onFocusChange is wrapped in a lambda
    // that passes each FocusState through unchanged.
    OutlinedInputTextField(
        modifier = modifier,
        enabled = enabled,
        currentInput = currentInput,
        onValueChanged = onValueChanged,
        keyboardType = keyboardType,
        imeAction = imeAction,
        shape = shape,
        visualTransformation = transformation,
        label = label,
        singleLine = isSingleLine,
        placeholder = placeholder,
        trailingIcon = null,
        maxLength = -1L,
        colors = colors,
        focusRequester = focusRequester,
        onFocusChangedModifier = focusProperties,
        onFocusChanged = { focusState ->
            onFocusChange(focusState)
        },
        onNextDown = onNextFocus,
        onTouchDone = onDoneFocus
    )
}


/**
 * Text input box specifically designed for onboarding purposes
 */
@Composable
fun OnboardingInputTextField(
    modifier: Modifier = Modifier,
    currentInput: TextFieldValue,
    onValueChanged: (TextFieldValue) -> Unit,
    enabled: Boolean = true,
    isSingleLine: Boolean,
    keyboardType: KeyboardType,
    imeAction: ImeAction,
    label: String = "",
    placeholder: String = "",
    colors: TextFieldColors = LocalThemeTemplate.current.onboardingTemplate().textInputColors,
    shape: Shape = MaterialTheme.shapes.medium,
    focusRequester: FocusRequester,
    focusProperties: FocusProperties.() -> Unit,
    onFocusChange: (FocusState) -> Unit,
    onNextFocus: KeyboardActionScope.() -> Unit,
    onDoneFocus: KeyboardActionScope.() -> Unit,
    transformation: VisualTransformation = VisualTransformation.None,
) {
    // Uses the same mapping as the String overload, except that the input goes in as value rather
    // than currentInput, which picks the TextFieldValue form of OutlinedInputTextField. Use this
    // overload when the caller must read or set the cursor or selection, which a String cannot
    // carry.
    OutlinedInputTextField(
        modifier = modifier,
        enabled = enabled,
        value = currentInput,
        onValueChanged = onValueChanged,
        keyboardType = keyboardType,
        imeAction = imeAction,
        shape = shape,
        visualTransformation = transformation,
        label = label,
        singleLine = isSingleLine,
        placeholder = placeholder,
        trailingIcon = null,
        maxLength = -1L,
        colors = colors,
        focusRequester = focusRequester,
        onFocusChangedModifier = focusProperties,
        onFocusChanged = { focusState ->
            onFocusChange(focusState)
        },
        onNextDown = onNextFocus,
        onTouchDone = onDoneFocus
    )
}
