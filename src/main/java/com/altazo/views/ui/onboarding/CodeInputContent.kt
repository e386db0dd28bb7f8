/*
 * Renders the one-time code step: a numeric text field bound to the view model's code value, error
 * flag and change handler, followed by a fixed gap. CodeInputContent is a composable function
 * object, configured once with padding, shape, colours and focus objects and then invoked with an
 * AnimatedVisibilityScope. Its only local state is the border colour, which the field's focus
 * callback switches. The private InputTextField forwards everything to OnboardingFocusTextField.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.altazo.views.R

internal class CodeInputContent(
    private val inputTextFieldPadding: PaddingValues,
    private val inputShape: Shape,
    private val viewModel: IEmailAndPhoneEntryViewModel,
    private val smsCodeInput: FocusRequester,
    private val borderColorFocused: Color,
    private val borderColorUnfocused: Color,
    private val focusManager: FocusManager,
) : @Composable (AnimatedVisibilityScope) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // This state is created with no keys, so it starts with the unfocused colour and changes
        // only through the focus callback. An unfocused colour passed in later is not applied
        // until focus changes.
        var borderColor by remember { mutableStateOf(borderColorUnfocused) }
        // onCodeInputChanged() is called on each recomposition, and the function it returns
        // becomes the change handler. The focus callback is rebuilt whenever either colour
        // changes. hasFocus also counts focus held by a child. Because padding comes before
        // border, the padding forms a margin outside the outlined field.
        InputTextField(
            value = viewModel.codeInput,
            onValueChanged = viewModel.onCodeInputChanged(),
            shape = inputShape,
            error = viewModel.codeInputError,
            hint = stringResource(R.string.one_time_code),
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done,
            focusRequester = smsCodeInput,
            focusProperties = remember { { } },
            onFocusChanged = remember(borderColorFocused, borderColorUnfocused) {
                { focusState: FocusState -> borderColor = if (!focusState.hasFocus) borderColorUnfocused else borderColorFocused }
            },
            onNext = { focusManager.moveFocus(FocusDirection.Next) },
            onDone = remember { { } },
            modifier = Modifier
                .fillMaxWidth()
                .padding(inputTextFieldPadding)
                .border(1.dp, borderColor, inputShape),
        )
        Spacer(modifier = Modifier.height(10.dp))
    }
}

/**
 * The one-time code field, with [hint] as its placeholder.
 */
@Composable
private fun InputTextField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChanged: (String) -> Unit,
    shape: androidx.compose.ui.graphics.Shape,
    error: Boolean,
    hint: String,
    keyboardType: androidx.compose.ui.text.input.KeyboardType,
    imeAction: androidx.compose.ui.text.input.ImeAction,
    focusRequester: androidx.compose.ui.focus.FocusRequester,
    focusProperties: androidx.compose.ui.focus.FocusProperties.() -> Unit,
    onFocusChanged: (androidx.compose.ui.focus.FocusState) -> Unit,
    onNext: androidx.compose.foundation.text.KeyboardActionScope.() -> Unit,
    onDone: androidx.compose.foundation.text.KeyboardActionScope.() -> Unit,
) {
    // Forwards each argument unchanged, renaming error to isError, hint to placeholder,
    // focusRequester to requester and onFocusChanged to onFocusChange.
    OnboardingFocusTextField(
        modifier = modifier,
        value = value,
        onValueChanged = onValueChanged,
        isError = error,
        keyboardType = keyboardType,
        imeAction = imeAction,
        placeholder = hint,
        shape = shape,
        requester = focusRequester,
        focusProperties = focusProperties,
        onFocusChange = onFocusChanged,
        onNext = onNext,
        onDone = onDone,
    )
}
