/*
 * Supplies a text field's decoration as a function object. Given the inner editable box, it draws
 * the Material 3 text field frame, label, icons and supporting text around that box with
 * TextFieldDefaults.DecorationBox. All state and slots are fixed at construction, so a new
 * instance is needed whenever any of them change.
 */
package com.altazo.app_common.ui.tags

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.VisualTransformation

private class TagSpotterTaggableTextFieldDecoration(
    private val value: AnnotatedString,
    private val enabled: Boolean,
    private val singleLine: Boolean,
    private val visualTransformation: VisualTransformation,
    private val interactionSource: MutableInteractionSource,
    private val isError: Boolean,
    private val label: (@Composable () -> Unit)?,
    private val placeholder: (@Composable () -> Unit)?,
    private val leadingIcon: (@Composable () -> Unit)?,
    private val trailingIcon: (@Composable () -> Unit)?,
    private val prefix: (@Composable () -> Unit)?,
    private val suffix: (@Composable () -> Unit)?,
    private val supportingText: (@Composable () -> Unit)?,
    private val shape: Shape,
    private val colors: TextFieldColors
) : @Composable() ((@Composable() () -> Unit) -> Unit) {

    @Composable
    override fun invoke(decoratorInnerBox: @Composable (() -> Unit)) {
        // Only the plain text of the annotated value is passed, so the decoration sees whether the
        // field is empty but not its styling spans. interactionSource must be the same one the
        // text field itself uses, since the decoration reads focus and press state from it.
        TextFieldDefaults.DecorationBox(
            value = value.text,
            innerTextField = decoratorInnerBox,
            enabled = enabled,
            singleLine = singleLine,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            isError = isError,
            label = label,
            placeholder = placeholder,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            prefix = prefix,
            suffix = suffix,
            supportingText = supportingText,
            shape = shape,
            colors = colors
        )
    }
}
