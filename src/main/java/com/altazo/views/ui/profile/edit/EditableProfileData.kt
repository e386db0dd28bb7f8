package com.altazo.views.ui.profile.edit

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

/**
 * One editable row of a management or profile form: a label above a text field with a
 * placeholder. The field joins the caller's focus chain through [focusRequester] and
 * [focusProperties]; the keyboard's Next and Done actions call [onNext] and [onDone].
 */
@Composable
fun EditableProfileData(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    readOnly: Boolean = false,
    isError: Boolean = false,
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.Done,
    label: String = "",
    labelColor: Color = Color.Unspecified,
    placeholder: String = "",
    placeholderColor: Color = Color.Unspecified,
    focusRequester: FocusRequester? = null,
    focusProperties: FocusProperties.() -> Unit = {},
    onNext: () -> Unit = {},
    onDone: () -> Unit = {},
    maxLines: Int = Int.MAX_VALUE,
    textStyle: TextStyle? = null,
    textColor: Color = Color.Unspecified,
) {
    val fieldModifier = Modifier
        .fillMaxWidth()
        .let { if (focusRequester != null) it.focusRequester(focusRequester) else it }
        .focusProperties(focusProperties)
    Column(modifier = modifier) {
        if (label.isNotEmpty()) {
            Text(
                text = label,
                color = if (labelColor == Color.Unspecified) LocalContentColor.current else labelColor,
                style = MaterialTheme.typography.labelLarge
            )
        }
        TextField(
            value = value,
            onValueChange = onValueChange,
            modifier = fieldModifier,
            readOnly = readOnly,
            isError = isError,
            textStyle = (textStyle ?: MaterialTheme.typography.bodyMedium).let {
                if (textColor == Color.Unspecified) it else it.copy(color = textColor)
            },
            placeholder = if (placeholder.isNotEmpty()) {
                {
                    Text(
                        text = placeholder,
                        color = if (placeholderColor == Color.Unspecified) LocalContentColor.current else placeholderColor
                    )
                }
            } else null,
            singleLine = maxLines == 1,
            maxLines = maxLines,
            keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = imeAction),
            keyboardActions = KeyboardActions(
                onNext = { onNext() },
                onDone = { onDone() }
            ),
            colors = TextFieldDefaults.colors(
                focusedContainerColor = Color.Transparent,
                unfocusedContainerColor = Color.Transparent,
                disabledContainerColor = Color.Transparent
            )
        )
    }
}
