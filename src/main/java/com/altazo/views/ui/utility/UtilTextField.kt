/*
 * Wraps two text-field composables, AutoFocusTextField3 and AutoFocusOutlinedTextField3, in four
 * overloads. The overloads differ by value type (TextFieldValue or String) and by style (filled
 * with a drawn border, or outlined). Each one fills in defaults for label, placeholder, colors and
 * shape from MaterialTheme and LocalThemeTemplate. Each appends focus hooks to the caller's
 * modifier and forwards everything else. Each also remembers one flag, textHidden, which decides
 * whether PasswordVisualTransformation masks the text; once a Password field holds text, a
 * clickable icon that flips this flag takes over the trailing slot.
 */
package com.altazo.views.ui.utility

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Visibility
import androidx.compose.material.icons.outlined.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.altazo.app_common.ui.AutoFocusOutlinedTextField3
import com.altazo.app_common.ui.AutoFocusTextField3
import com.altazo.common.compose.ui.theme.placeholderTextColor
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

/**
 * Generic, re-usable text fields.
 *
 * Password fields start with their text hidden; once text is entered, the trailing icon
 * is replaced by a toggle that shows or hides the text.
 * */

@Composable
fun InputTextField(
    modifier: Modifier = Modifier,
    currentInput: TextFieldValue,
    onValueChanged: (TextFieldValue) -> Unit,
    singleLine: Boolean,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.Next,
    labelString: String,
    placeholderString: String = "",
    label: @Composable (() -> Unit)? = if (labelString.isNotEmpty()) {
        { Text(labelString) }
    } else null,
    placeholder: @Composable (() -> Unit)? = { if (placeholderString.isNotEmpty()) Text(placeholderString) },
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    suffix: @Composable (() -> Unit)? = null,
    borderWidth: Dp = 1.dp,
    borderColor: Color = MaterialTheme.colorScheme.onSurfaceVariant,
    shape: Shape = LocalThemeTemplate.current.genericsTemplate().genericInputTextFieldShape,
    colors: TextFieldColors = TextFieldDefaults.colors(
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
        errorLabelColor = MaterialTheme.colorScheme.error,
        errorCursorColor = MaterialTheme.colorScheme.error,
        errorIndicatorColor = Color.Transparent,
    ),
    focusRequester: FocusRequester,
    focusProperties: (FocusProperties.() -> Unit) = {},
    onFocusChanged: ((FocusState) -> Unit) = {},
    onNext: (KeyboardActionScope.() -> Unit) = {},
    onDone: (KeyboardActionScope.() -> Unit) = {},
    autoFocus: Boolean = true,
    autoFocusDelayMillis: Long = 300L,
    enabled: Boolean = true,
    isError: Boolean = false,
) {


    // Starts true only when keyboardType is Password, so such fields open masked. remember has no
    // key, so this start value is read on first composition only, and a later change of
    // keyboardType does not reset it. The only way to flip the flag is passwordIcon, which appears
    // only for non-empty Password fields.
    var textHidden by remember {
        mutableStateOf(
            keyboardType == KeyboardType.Password
        )
    }
    // Trailing toggle for Password fields: it shows the Visibility glyph while the text is masked
    // and VisibilityOff while it is shown. textHidden is read both here and in the
    // visualTransformation argument below, so one click updates the glyph and the masking
    // together.
    val passwordIcon: @Composable (() -> Unit) = {
        val painter =
            rememberVectorPainter(if (textHidden) Icons.Outlined.Visibility else Icons.Outlined.VisibilityOff)
        Icon(painter,
            "Password Visibility icon",
            modifier = Modifier.clickable {
                // Flips masking only; currentInput is untouched and onValueChanged is not called.
                textHidden = !textHidden
            },
            MaterialTheme.colorScheme.onSurface
        )
    }

    // The caller's modifier comes first and the focus hooks and border are appended after it, so
    // any size or padding the caller sets lies outside the border. The border uses the field's own
    // shape, so it follows the same corners. With the default colors all indicator lines are
    // transparent, which leaves this border as the only visible edge. focusRequester has no
    // default, so every call must supply one.
    AutoFocusTextField3(
        modifier = modifier
            .focusRequester(
                focusRequester
            )
            .focusProperties(
                focusProperties
            )
            .onFocusChanged {
                // Forwards each FocusState change unchanged; with the default empty lambda nothing
                // reacts to focus.
                onFocusChanged(it)
            }
            .border(
                borderWidth,
                borderColor,
                shape
            ),
        valueTextField = currentInput,
        onValueChangeTextField = onValueChanged,
        label = label,
        placeholder = placeholder,
        leadingIcon = leadingIcon,
        trailingIcon = if (keyboardType != KeyboardType.Password || currentInput.text.isEmpty()) trailingIcon else passwordIcon,
        suffix = suffix,
        singleLine = singleLine,
        visualTransformation = if (textHidden) PasswordVisualTransformation() else visualTransformation,
        keyboardOptions = KeyboardOptions(
            keyboardType = keyboardType,
            imeAction = imeAction
        ),
        keyboardActions = KeyboardActions(
            onDone = onDone,
            onNext = onNext
        ),
        shape = shape,
        colors = colors,
        isError = isError,
        enabled = enabled,
        autoFocus = autoFocus,
        autoFocusDelayMillis = autoFocusDelayMillis
    )



}

/**
 * Same behaviour as the TextFieldValue overload above, but it holds plain String input, so there
 * is no selection or composition range and emptiness is checked with currentInput.isEmpty(). The
 * default label is null when labelString is empty, which drops the label slot entirely. The
 * default placeholder is always a non-null lambda that draws nothing for an empty
 * placeholderString. For example, labelString "" with placeholderString "Email" gives no label and
 * an "Email" placeholder.
 */
@Composable
fun InputTextField(
    modifier: Modifier = Modifier,
    currentInput: String,
    onValueChanged: (String) -> Unit,
    singleLine: Boolean,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.Next,
    labelString: String,
    placeholderString: String = "",
    label: @Composable (() -> Unit)? = if (labelString.isNotEmpty()) {
            { Text(labelString) }
        } else null,

    placeholder: @Composable (() -> Unit)? = { if (placeholderString.isNotEmpty()) Text(placeholderString) },
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    suffix: @Composable (() -> Unit)? = null,
    borderWidth: Dp = 1.dp,
    borderColor: Color = MaterialTheme.colorScheme.onSurfaceVariant,
    shape: Shape = LocalThemeTemplate.current.genericsTemplate().genericInputTextFieldShape,
    colors: TextFieldColors = TextFieldDefaults.colors(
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
        errorLabelColor = MaterialTheme.colorScheme.error,
        errorCursorColor = MaterialTheme.colorScheme.error,
        errorIndicatorColor = Color.Transparent,
    ),
    focusRequester: FocusRequester,
    focusProperties: (FocusProperties.() -> Unit) = {},
    onFocusChanged: ((FocusState) -> Unit) = {},
    onNext: (KeyboardActionScope.() -> Unit) = {},
    onDone: (KeyboardActionScope.() -> Unit) = {},
    autoFocus: Boolean = true,
    autoFocusDelayMillis: Long = 300L,
    enabled: Boolean = true,
    isError: Boolean = false,
){

    // Held per call site: two fields on one screen each remember their own flag, so toggling one
    // never unmasks the other.
    var textHidden by remember {
        mutableStateOf(
            keyboardType == KeyboardType.Password
        )
    }
    // Behaves like the toggle in the TextFieldValue overload. Its tint is fixed to onSurface
    // rather than taken from colors, so the error or disabled state does not recolor it.
    val passwordIcon: @Composable (() -> Unit) = {
        val painter =
            rememberVectorPainter(if (textHidden) Icons.Outlined.Visibility else Icons.Outlined.VisibilityOff)
        Icon(painter,
            "Password Visibility icon",
            modifier = Modifier.clickable {
                // Runs on any click, even when enabled is false, because this clickable is not
                // tied to that parameter.
                textHidden = !textHidden
            },
            MaterialTheme.colorScheme.onSurface
        )
    }

    // Trailing icon, traced: keyboardType Text with any input gives the caller's trailingIcon.
    // Password with "" also gives trailingIcon, which is null by default, so no icon shows.
    // Password with "ab" gives passwordIcon and drops the caller's icon. Masking, traced: while
    // textHidden is true, PasswordVisualTransformation overrides the caller's
    // visualTransformation; once toggled off, the caller's transformation (None by default)
    // applies.
    AutoFocusTextField3(
        modifier = modifier
            .focusRequester(
                focusRequester
            )
            .focusProperties(
                focusProperties
            )
            .onFocusChanged {
                // The wrapping lambda only forwards; the FocusState passes through without
                // filtering.
                onFocusChanged(it)
            }
            .border(
                borderWidth,
                borderColor,
                shape
            ),
        valueTextField = currentInput,
        onValueChangeTextField = onValueChanged,
        label = label,
        placeholder = placeholder,
        leadingIcon = leadingIcon,
        trailingIcon = if (keyboardType != KeyboardType.Password || currentInput.isEmpty()) trailingIcon else passwordIcon,
        suffix = suffix,
        singleLine = singleLine,
        visualTransformation = if (textHidden) PasswordVisualTransformation() else visualTransformation,
        keyboardOptions = KeyboardOptions(
            keyboardType = keyboardType,
            imeAction = imeAction
        ),
        keyboardActions = KeyboardActions(
            onDone = onDone,
            onNext = onNext
        ),
        shape = shape,
        colors = colors,
        isError = isError,
        enabled = enabled,
        autoFocus = autoFocus,
        autoFocusDelayMillis = autoFocusDelayMillis
    )
}


/**
 * Outlined variant with TextFieldValue input. It takes no borderWidth or borderColor and adds no
 * border modifier; its edge comes from the outline colors: outline when focused and outlineVariant
 * when not. Placeholders use placeholderTextColor, dimmed to 0.4 alpha when disabled, while error
 * states change only the label and cursor to the error color.
 */
@Composable
fun OutlinedInputTextField(
    modifier: Modifier = Modifier,
    currentInput: TextFieldValue,
    onValueChanged: (TextFieldValue) -> Unit,
    singleLine: Boolean,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.Next,
    labelString: String,
    placeholderString: String = "",
    label: @Composable (() -> Unit)? = if (labelString.isNotEmpty()) {
        { Text(labelString) }
    } else null,
    placeholder: @Composable (() -> Unit)? = { if (placeholderString.isNotEmpty()) Text(placeholderString) },
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    suffix: @Composable (() -> Unit)? = null,
    shape: Shape = LocalThemeTemplate.current.genericsTemplate().genericInputTextFieldShape,
    colors: TextFieldColors = OutlinedTextFieldDefaults.colors(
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
        focusedBorderColor = MaterialTheme.colorScheme.outline,
        unfocusedBorderColor = MaterialTheme.colorScheme.outlineVariant,
        focusedPlaceholderColor = placeholderTextColor,
        unfocusedPlaceholderColor = placeholderTextColor,
        disabledPlaceholderColor = placeholderTextColor.copy(alpha = 0.4f),
        errorLabelColor = MaterialTheme.colorScheme.error,
        errorCursorColor = MaterialTheme.colorScheme.error,
    ),
    focusRequester: FocusRequester,
    focusProperties: (FocusProperties.() -> Unit) = {},
    onFocusChanged: ((FocusState) -> Unit) = {},
    onNext: (KeyboardActionScope.() -> Unit) = {},
    onDone: (KeyboardActionScope.() -> Unit) = {},
    autoFocus: Boolean = true,
    autoFocusDelayMillis: Long = 300L,
    enabled: Boolean = true,
    isError: Boolean = false,
) {

    // Same start rule as the filled overloads: true only for Password fields, read at first
    // composition.
    var textHidden by remember {
        mutableStateOf(
            keyboardType == KeyboardType.Password
        )
    }
    // No tint argument is given here, so Icon's default tint applies instead of the onSurface tint
    // used by the filled overloads.
    val passwordIcon: @Composable (() -> Unit) = {
        val painter =
            rememberVectorPainter(if (textHidden) Icons.Outlined.Visibility else Icons.Outlined.VisibilityOff)
        Icon(painter,
            "Password Visibility icon",
            modifier = Modifier.clickable {
                // Toggling leaves currentInput and its selection untouched; only the
                // visualTransformation passed below changes.
                textHidden = !textHidden
            }
        )
    }


    // No border is appended here; focusRequester, focusProperties and onFocusChanged are the only
    // additions to the caller's modifier. KeyboardOptions combines keyboardType with imeAction,
    // which is Next by default. Only the onDone and onNext handlers are set, so other IME actions
    // get no handler from this wrapper.
    AutoFocusOutlinedTextField3(
        modifier = modifier
            .focusRequester(
                focusRequester
            )
            .focusProperties(
                focusProperties
            )
            .onFocusChanged {
                onFocusChanged(it)
            },
        valueTextField = currentInput,
        onValueChangeTextField = onValueChanged,
        label = label,
        placeholder = placeholder,
        leadingIcon = leadingIcon,
        trailingIcon = if (keyboardType != KeyboardType.Password || currentInput.text.isEmpty()) trailingIcon else passwordIcon,
        suffix = suffix,
        singleLine = singleLine,
        visualTransformation = if (textHidden) PasswordVisualTransformation() else visualTransformation,
        keyboardOptions = KeyboardOptions(
            keyboardType = keyboardType,
            imeAction = imeAction
        ),
        keyboardActions = KeyboardActions(
            onDone = onDone,
            onNext = onNext
        ),
        shape = shape,
        colors = colors,
        isError = isError,
        enabled = enabled,
        autoFocus = autoFocus,
        autoFocusDelayMillis = autoFocusDelayMillis
    )

}

/**
 * Outlined variant with String input. Unlike the TextFieldValue outlined overload, its default
 * colors come from TextFieldDefaults.colors with transparent indicators and set no border or
 * placeholder colors. Unless a caller passes colors, its colors follow the filled set.
 */
@Composable
fun OutlinedInputTextField(
    modifier: Modifier = Modifier,
    currentInput: String,
    onValueChanged: (String) -> Unit,
    singleLine: Boolean,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.Next,
    labelString: String,
    placeholderString: String = "",
    label: @Composable (() -> Unit)? = if (labelString.isNotEmpty()) {
        { Text(labelString) }
    } else null,
    placeholder: @Composable (() -> Unit)? = { if (placeholderString.isNotEmpty()) Text(placeholderString) },
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    suffix: @Composable (() -> Unit)? = null,
    shape: Shape = LocalThemeTemplate.current.genericsTemplate().genericInputTextFieldShape,
    colors: TextFieldColors = TextFieldDefaults.colors(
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
        errorLabelColor = MaterialTheme.colorScheme.error,
        errorCursorColor = MaterialTheme.colorScheme.error,
        errorIndicatorColor = Color.Transparent,
    ),
    focusRequester: FocusRequester,
    focusProperties: (FocusProperties.() -> Unit) = {},
    onFocusChanged: ((FocusState) -> Unit) = {},
    onNext: (KeyboardActionScope.() -> Unit) = {},
    onDone: (KeyboardActionScope.() -> Unit) = {},
    autoFocus: Boolean = true,
    autoFocusDelayMillis: Long = 300L,
    enabled: Boolean = true,
    isError: Boolean = false,
){


    // The start value depends on keyboardType alone; the String input has no effect on it.
    var textHidden by remember {
        mutableStateOf(
            keyboardType == KeyboardType.Password
        )
    }
    // Shown only for a non-empty Password field, with the Visibility glyph while masked and
    // VisibilityOff while shown; no explicit tint is passed.
    val passwordIcon: @Composable (() -> Unit) = {
        val painter =
            rememberVectorPainter(if (textHidden) Icons.Outlined.Visibility else Icons.Outlined.VisibilityOff)
        Icon(painter,
            "Password Visibility icon",
            modifier = Modifier.clickable {
                // Runs on any click, including when enabled is false.
                textHidden = !textHidden
            }
        )
    }



    // Trailing icon, traced: a Password field with currentInput "" passes the caller's
    // trailingIcon. After the first typed character, the same call passes passwordIcon, so the
    // trailing slot changes as soon as the field stops being empty. autoFocus and
    // autoFocusDelayMillis (300 by default) are forwarded unchanged.
    AutoFocusOutlinedTextField3(
        modifier = modifier
            .focusRequester(
                focusRequester
            )
            .focusProperties(
                focusProperties
            )
            .onFocusChanged {
                // Forwards each FocusState to the caller; nothing else in this wrapper reacts to
                // focus.
                onFocusChanged(it)
            },
        valueTextField = currentInput,
        onValueChangeTextField = onValueChanged,
        label = label,
        placeholder = placeholder,
        leadingIcon = leadingIcon,
        trailingIcon = if (keyboardType != KeyboardType.Password || currentInput.isEmpty()) trailingIcon else passwordIcon,
        suffix = suffix,
        singleLine = singleLine,
        visualTransformation = if (textHidden) PasswordVisualTransformation() else visualTransformation,
        keyboardOptions = KeyboardOptions(
            keyboardType = keyboardType,
            imeAction = imeAction
        ),
        keyboardActions = KeyboardActions(
            onDone = onDone,
            onNext = onNext
        ),
        shape = shape,
        colors = colors,
        isError = isError,
        enabled = enabled,
        autoFocus = autoFocus,
        autoFocusDelayMillis = autoFocusDelayMillis
    )
    
}
