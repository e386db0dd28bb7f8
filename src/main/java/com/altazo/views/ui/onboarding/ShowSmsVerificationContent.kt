/*
 * Builds the SMS code step of onboarding as content for one lazy list item. smsVerificationContent
 * runs the lambda that ShowSmsVerificationContent returns, passing its own LazyItemScope as the
 * receiver. That content shows a title, then a row with the numeric code field and a resend
 * button, then a Next button that crossfades on viewModel.nextButtonState. The code field reads
 * codeInput and codeInputError from the view model and sends edits back through the handler that
 * onCodeInputChanged returns. The field's border color is local state that follows focus.
 */
package com.altazo.views.ui.onboarding

import android.content.Context
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.altazo.views.R

/**
 * Returns the content as a LazyItemScope lambda instead of emitting it, so nothing is composed
 * until a caller invokes it with a scope. The Column holds the title and the code row, while the
 * spacers and Next button after it are emitted directly in the item scope.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun ShowSmsVerificationContent(
    viewModel: IEmailAndPhoneEntryViewModel,
    inputShape: CornerBasedShape,
    context: Context
): @Composable LazyItemScope.() -> Unit = {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val focusManager = LocalFocusManager.current
        // createRefs yields a factory that destructures into requesters. Taking one gives the
        // single requester the code field uses, and remember keeps that same instance across
        // recompositions.
        val (codeRef) = remember { FocusRequester.createRefs() }
        // Shared by the title box and the input row so both get the same 5 dp side inset.
        val optionsPaddingValues = PaddingValues(
            horizontal = 5.dp,
            vertical = 0.dp
        )
        // Both colors are read from the current theme on each composition. The remembered border
        // state below stores only the value present at first composition and changes only through
        // onFocus.
        val passiveOutlineColor = MaterialTheme.colorScheme.outlineVariant
        val activeOutlineColor = MaterialTheme.colorScheme.outline
        Spacer(modifier = Modifier.height(15.dp))
        Box(
            modifier = Modifier.padding(optionsPaddingValues),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = stringResource(id = R.string.enter_your_verification_code),
                modifier = Modifier
                    .padding(
                        horizontal = 20.dp,
                        vertical = 0.dp
                    )
                    .fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleSmall
            )
        }
        Spacer(modifier = Modifier.height(20.dp))
        // IntrinsicSize.Min gives the row the minimum intrinsic height of its children, so the
        // code field and resend button are measured against one common height.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .padding(optionsPaddingValues),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Starts as the passive outline and is scoped to this row, so the border resets if the
            // row leaves composition.
            var textBoxColor by remember { mutableStateOf(passiveOutlineColor) }
            // onCodeInputChanged is called on each composition, and the lambda it returns becomes
            // the edit handler.
            InputTextField(
                modifier = Modifier
                    .weight(1f)
                    .border(1.dp, textBoxColor, shape = inputShape),
                value = viewModel.codeInput,
                onValueChange = viewModel.onCodeInputChanged(),
                error = viewModel.codeInputError,
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done,
                hint = stringResource(id = R.string.one_time_code),
                shape = inputShape,
                parentFocusRequester = codeRef,
                focusProperties = {},
                onFocus = {
                    textBoxColor = if (it.hasFocus)
                        activeOutlineColor
                    else
                        passiveOutlineColor
                },
                onActionFire = { focusManager.moveFocus(FocusDirection.Next) },
                onActionDone = {})

            // The target state is the constant 2, so the crossfade has no state change to animate.
            // The content lambda ignores the state it receives and always shows the resend button.
            Crossfade(
                targetState = 2,
                modifier = Modifier.height(IntrinsicSize.Max),
                content = {
                    AnimatedContentScope(viewModel = viewModel, context = context)
                }
            )
        }
        Spacer(modifier = Modifier.height(10.dp))
    }
    Spacer(modifier = Modifier.height(15.dp))
    Crossfade(
        targetState = viewModel.nextButtonState, label = "Next Button",
        content = { state ->
            SignUpNextButtonContent(viewModel, context).invoke(state)
        }
    )
    Spacer(modifier = Modifier.height(50.dp))
}

/**
 * The SMS verification page's code field, with [hint] as its placeholder.
 */
@Composable
private fun InputTextField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    error: Boolean,
    keyboardType: androidx.compose.ui.text.input.KeyboardType,
    imeAction: androidx.compose.ui.text.input.ImeAction,
    hint: String,
    shape: androidx.compose.ui.graphics.Shape,
    parentFocusRequester: androidx.compose.ui.focus.FocusRequester,
    focusProperties: androidx.compose.ui.focus.FocusProperties.() -> Unit,
    onFocus: (androidx.compose.ui.focus.FocusState) -> Unit,
    onActionFire: androidx.compose.foundation.text.KeyboardActionScope.() -> Unit,
    onActionDone: androidx.compose.foundation.text.KeyboardActionScope.() -> Unit,
) {
    // Forwards each argument unchanged under the names OnboardingFocusTextField expects, with
    // onActionFire passed as onNext and onActionDone as onDone.
    OnboardingFocusTextField(
        modifier = modifier,
        value = value,
        onValueChanged = onValueChange,
        isError = error,
        keyboardType = keyboardType,
        imeAction = imeAction,
        placeholder = hint,
        shape = shape,
        requester = parentFocusRequester,
        focusProperties = focusProperties,
        onFocusChange = onFocus,
        onNext = onActionFire,
        onDone = onActionDone,
    )
}

/**
 * The resend button beside the code field (the code has been requested: state 2).
 */
@Composable
private fun AnimatedContentScope(viewModel: IEmailAndPhoneEntryViewModel, context: android.content.Context) {
    // The state is fixed rather than read from the view model.
    ResendCodeButtonContent(viewModel, context).invoke(2)
}

/**
 * The page's Next button for the view model's current button state.
 */
@Composable
private fun PrimaryButtonContent(viewModel: IEmailAndPhoneEntryViewModel, context: android.content.Context) {
    // Unlike the Next button in ShowSmsVerificationContent, this passes the current state
    // directly, with no crossfade between states.
    SignUpNextButtonContent(viewModel, context).invoke(viewModel.nextButtonState)
}

/**
 * The SMS verification screen's list item: the code field and its buttons.
 */
@Composable
internal fun LazyItemScope.smsVerificationContent(
    viewModel: IEmailAndPhoneEntryViewModel,
    inputShape: CornerBasedShape,
    context: Context
) = ShowSmsVerificationContent(viewModel, inputShape, context).invoke(this)
