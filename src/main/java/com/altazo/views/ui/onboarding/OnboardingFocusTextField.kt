package com.altazo.views.ui.onboarding

import androidx.compose.foundation.clickable
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Visibility
import androidx.compose.material.icons.outlined.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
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
import com.altazo.app_common.ui.AutoFocusTextField3

/**
 * The single-line text field of the onboarding entry pages (sign up, log in, SMS code): the field
 * joins the focus chain through [requester] and [focusProperties], reports focus changes (the pages
 * recolour their border with them) and runs [onNext] / [onDone] from the keyboard. Password fields
 * start masked and get a toggle to show the text once something is typed.
 */
@Composable
internal fun OnboardingFocusTextField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChanged: (String) -> Unit,
    isError: Boolean,
    keyboardType: KeyboardType,
    imeAction: ImeAction,
    label: String = "",
    placeholder: String = "",
    shape: Shape,
    requester: FocusRequester,
    focusProperties: FocusProperties.() -> Unit,
    onFocusChange: (FocusState) -> Unit,
    onNext: KeyboardActionScope.() -> Unit,
    onDone: KeyboardActionScope.() -> Unit,
) {
    var hidePassword by remember { mutableStateOf(keyboardType == KeyboardType.Password) }
    val trailingIcon: @Composable () -> Unit = {
        Icon(
            painter = rememberVectorPainter(image = if (hidePassword) Icons.Outlined.Visibility else Icons.Outlined.VisibilityOff),
            contentDescription = null,
            modifier = Modifier.clickable { hidePassword = !hidePassword },
            tint = MaterialTheme.colorScheme.onSurface,
        )
    }
    AutoFocusTextField3(
        modifier = modifier
            .focusRequester(requester)
            .focusProperties(focusProperties)
            .onFocusChanged(onFocusChange),
        value = value,
        onValueChanged = onValueChanged,
        isError = isError,
        singleLine = true,
        visualTransformation = if (hidePassword) PasswordVisualTransformation() else VisualTransformation.None,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = imeAction),
        keyboardActions = KeyboardActions(onNext = onNext, onDone = onDone),
        label = if (label.isNotEmpty()) ({ Text(text = label) }) else null,
        placeholder = if (placeholder.isNotEmpty()) ({ Text(text = placeholder) }) else null,
        trailingIcon = if (keyboardType == KeyboardType.Password && value.isNotEmpty()) trailingIcon else null,
        shape = shape,
        colors = TextFieldDefaults.colors(
            focusedTextColor = MaterialTheme.colorScheme.onSurface,
            unfocusedTextColor = MaterialTheme.colorScheme.onSurface,
            focusedContainerColor = MaterialTheme.colorScheme.surfaceVariant,
            unfocusedContainerColor = MaterialTheme.colorScheme.surfaceVariant,
            errorContainerColor = MaterialTheme.colorScheme.surfaceVariant,
            cursorColor = MaterialTheme.colorScheme.onSurfaceVariant,
            errorCursorColor = Color.Red,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            errorIndicatorColor = Color.Red,
            errorLabelColor = Color.Red,
        ),
    )
}

/**
 * The same field for a [TextFieldValue] (text with cursor and selection), as the phone number uses.
 */
@Composable
internal fun OnboardingFocusTextField(
    modifier: Modifier = Modifier,
    value: TextFieldValue,
    onValueChanged: (TextFieldValue) -> Unit,
    isError: Boolean,
    keyboardType: KeyboardType,
    imeAction: ImeAction,
    label: String = "",
    placeholder: String = "",
    shape: Shape,
    requester: FocusRequester,
    focusProperties: FocusProperties.() -> Unit,
    onFocusChange: (FocusState) -> Unit,
    onNext: KeyboardActionScope.() -> Unit,
    onDone: KeyboardActionScope.() -> Unit,
) {
    AutoFocusTextField3(
        modifier = modifier
            .focusRequester(requester)
            .focusProperties(focusProperties)
            .onFocusChanged(onFocusChange),
        value = value,
        onValueChanged = onValueChanged,
        isError = isError,
        singleLine = true,
        visualTransformation = if (keyboardType == KeyboardType.Password) PasswordVisualTransformation() else VisualTransformation.None,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = imeAction),
        keyboardActions = KeyboardActions(onNext = onNext, onDone = onDone),
        label = if (label.isNotEmpty()) ({ Text(text = label) }) else null,
        placeholder = if (placeholder.isNotEmpty()) ({ Text(text = placeholder) }) else null,
        shape = shape,
        colors = TextFieldDefaults.colors(
            focusedTextColor = MaterialTheme.colorScheme.onSurface,
            unfocusedTextColor = MaterialTheme.colorScheme.onSurface,
            focusedContainerColor = MaterialTheme.colorScheme.surfaceVariant,
            unfocusedContainerColor = MaterialTheme.colorScheme.surfaceVariant,
            errorContainerColor = MaterialTheme.colorScheme.surfaceVariant,
            cursorColor = MaterialTheme.colorScheme.onSurfaceVariant,
            errorCursorColor = Color.Red,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            errorIndicatorColor = Color.Red,
            errorLabelColor = Color.Red,
        ),
    )
}
