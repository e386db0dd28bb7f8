/*
 * Wraps OutlinedInputTextField with default colors taken from the current Material 3 color scheme.
 * Every parameter is passed straight through, except that the focus callback is first wrapped in a
 * remembered lambda. The keyboard actions are renamed on the way: onKeyboardAction becomes onNext
 * and onKeyboardActionAlt becomes onDone. A private preview registers the context's resources with
 * IThemeTemplate and then draws the field inside AppCommonTheme3.
 */
package com.altazo.views.ui.themed

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview

import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.views.ui.utility.OutlinedInputTextField

/**
 * Outlined input field using the app's Material theme colors by default.
 */
@Composable
fun ThemedInputTextField(
    modifier: Modifier = Modifier,
    currentInput: String,
    onValueChanged: (String) -> Unit,
    enabled: Boolean,
    singleLine: Boolean = true,
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.Next,
    labelString: String,
    placeholder: String = "",
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable (() -> Unit))? = null,
    focusRequester: FocusRequester,
    onFocusProperties: FocusProperties.() -> Unit = {},
    onFocusChanged: (FocusState) -> Unit = {},
    onKeyboardAction: KeyboardActionScope.() -> Unit = {},
    onKeyboardActionAlt: KeyboardActionScope.() -> Unit = {},
    visualTransformation: VisualTransformation = VisualTransformation.None,
    colors:
        TextFieldColors =
        TextFieldDefaults.colors(
            focusedTextColor = MaterialTheme.colorScheme.onSurface,
            unfocusedTextColor = MaterialTheme.colorScheme.onSurface,
            disabledTextColor = MaterialTheme.colorScheme.onSurface,
            errorTextColor = MaterialTheme.colorScheme.onSurface,
            focusedContainerColor = MaterialTheme.colorScheme.surfaceVariant,
            unfocusedContainerColor = MaterialTheme.colorScheme.surfaceVariant,
            disabledContainerColor = MaterialTheme.colorScheme.surfaceVariant,
            errorContainerColor = MaterialTheme.colorScheme.surfaceVariant,
            unfocusedLabelColor = MaterialTheme.colorScheme.onSurfaceVariant,
            focusedLabelColor = MaterialTheme.colorScheme.onSurfaceVariant,
            cursorColor = MaterialTheme.colorScheme.onSurfaceVariant,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            errorLabelColor = MaterialTheme.colorScheme.onError,
            errorCursorColor = MaterialTheme.colorScheme.onError,
            errorIndicatorColor = Color.Transparent,
        ),
) {
    // Keyed on onFocusChanged, the wrapper keeps one identity across recompositions while the
    // caller passes the same callback. It is rebuilt when a new callback instance arrives, so a
    // stale callback is never invoked.
    val onFocusChangedHandler =
        remember(onFocusChanged) {
            { focusState: FocusState -> onFocusChanged(focusState) }
        }

    // By default every indicator color is transparent and the container is surfaceVariant in every
    // state, so a caller who wants a visible indicator must pass its own colors. In the error
    // state, the label and cursor use onError rather than onSurfaceVariant.
    OutlinedInputTextField(
        modifier = modifier,
        currentInput = currentInput,
        onValueChanged = onValueChanged,
        enabled = enabled,
        visualTransformation = visualTransformation,
        singleLine = singleLine,
        keyboardType = keyboardType,
        imeAction = imeAction,
        labelString = labelString,
        placeholderString = placeholder,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        colors = colors,
        focusRequester = focusRequester,
        focusProperties = onFocusProperties,
        onFocusChanged = onFocusChangedHandler,
        onNext = onKeyboardAction,
        onDone = onKeyboardActionAlt,
    )
}

/**
 * Renders on a Pixel 5 frame with a background and the system UI shown.
 */
@Composable
@Preview(
    device = Devices.PIXEL_5,
    showBackground = true,
    showSystemUi = true,
)
private fun PreviewThemedInputTextField() {
    // The preview reads the context here so that IThemeTemplate has resources to draw from.
    val context = LocalContext.current
    // Registers a lambda that supplies this context's resources, and it does so before
    // AppCommonTheme3 is entered below.
    IThemeTemplate.setResources { context.resources }

    AppCommonTheme3 {
        // Only the required arguments and a placeholder are given, so colors and every other
        // parameter take their defaults. The FocusRequester is remembered so the same instance
        // survives recomposition.
        ThemedInputTextField(
            currentInput = "",
            onValueChanged = {},
            enabled = true,
            labelString = "Label String",
            placeholder = "Placeholder string",
            focusRequester = remember { FocusRequester() },
        )
    }
}
