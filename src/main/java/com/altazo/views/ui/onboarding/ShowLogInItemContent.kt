/*
 * Builds one item of an onboarding lazy list for logging in: a title, email and password fields, a
 * text button that sends the typed email to the forgot-password action, an animated Next button
 * and a pill button that switches to sign-up. logInContent wraps the caller's LazyItemScope and
 * hands it to ShowLogInItemContent's invoke operator. That operator reads field text, error flags
 * and the button state from the view model, and passes back edits and clicks through handler
 * functions the view model returns. Each field keeps its own remembered border color, which its
 * focus callback swaps. InputTextField only forwards its arguments to OnboardingFocusTextField
 * under other parameter names.
 */
package com.altazo.views.ui.onboarding

import android.content.Context
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.altazo.app_common.ui.GenericPillButtonWithText
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.R

/**
 * Holds the view model, field shape and context so the composable operator below can use them
 * without taking parameters of its own.
 */
private class ShowLogInItemContent(
    private val viewModel: IEmailAndPhoneEntryViewModel,
    private val inputShape: Shape,
    private val context: Context
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val focusManager = LocalFocusManager.current
            // createRefs is destructured into two requesters, and remember keeps the same
            // instances across recompositions, so the next and previous links set in the focus
            // properties below keep pointing at live fields.
            val (emailFocus, passwordFocus) = remember { FocusRequester.createRefs() }
            val padding = PaddingValues(horizontal = 5.dp, vertical = 0.dp)
            // These theme colors are read on every composition and serve as keys for the
            // focus-callback remembers, so a theme change rebuilds those callbacks with the new
            // colors.
            val borderColor = MaterialTheme.colorScheme.outlineVariant
            val focusBorderColor = MaterialTheme.colorScheme.outline

            Spacer(modifier = Modifier.height(15.dp))
            Text(
                text = stringResource(R.string.enter_email_and_password),
                modifier = Modifier
                    .padding(padding)
                    .fillMaxWidth()
                ,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleSmall
            )
            Spacer(modifier = Modifier.height(20.dp))
            Box(
                contentAlignment = Alignment.TopStart
            ) {
                // The initial color is taken only on the first composition, because remember has
                // no key here; after a theme change the old color stays until the field's focus
                // next changes.
                val emailBorderColor = remember { mutableStateOf(borderColor) }
                // The border reads the state's value, so writing a new color from the focus
                // callback recomposes this field with the new border.
                val emailModifier = Modifier
                    .fillMaxWidth()
                    .padding(padding)
                    .border(width = 1.dp, color = emailBorderColor.value, shape = inputShape)
                // The email and password handlers come from calling emailChanged() during
                // composition. The focus properties set email's next target to passwordFocus and
                // its previous target to Default. Its IME action is Next, and onImeAction moves
                // focus to the next field.
                InputTextField(
                    modifier = emailModifier,
                    text = viewModel.emailAddress,
                    onTextChanged = viewModel.emailChanged(),
                    error = viewModel.emailError,
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Next,
                    placeholder = stringResource(R.string.email),
                    inputShape = inputShape,
                    focusRequester = emailFocus,
                    onBackFocus = {
                        previous = FocusRequester.Default
                        next = passwordFocus
                    },
                    onFocusChanged = remember(focusBorderColor, borderColor) {
                        {
                            // For example, focusing the field sets the border to outline, and
                            // leaving it sets the border back to outlineVariant.
                            emailBorderColor.value = if (it.hasFocus) focusBorderColor else borderColor
                        }
                    },
                    onImeAction = {
                        focusManager.moveFocus(FocusDirection.Next)
                    },
                    onDone = {

                    }
                )
            }
            Spacer(modifier = Modifier.height(10.dp))
            Box(
                contentAlignment = Alignment.TopStart
            ) {
                val passwordBorderColor = remember { mutableStateOf(borderColor) }
                val passwordModifier = Modifier
                    .fillMaxWidth()
                    .padding(padding)
                    .border(width = 1.dp, color = passwordBorderColor.value, shape = inputShape)

                // The password field uses ImeAction.Done, but it is given the same focus-moving
                // onImeAction as the email field. Its focus properties set only next, to Default.
                InputTextField(
                    modifier = passwordModifier,
                    text = viewModel.password,
                    onTextChanged = viewModel.passwordChanged(),
                    error = viewModel.passwordError,
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Done,
                    placeholder = stringResource(R.string.password),
                    inputShape = inputShape,
                    focusRequester = passwordFocus,
                    onBackFocus = { next = FocusRequester.Default },
                    onFocusChanged = remember(focusBorderColor, borderColor) {
                        {
                            passwordBorderColor.value = if (it.hasFocus) focusBorderColor else borderColor
                        }
                    },
                    onImeAction = {
                        focusManager.moveFocus(FocusDirection.Next)
                    },
                    onDone = {

                    }
                )
            }
            Spacer(modifier = Modifier.height(10.dp))
        }
        // From here on, the composables are emitted outside the Column, directly in the item's
        // content.
        Spacer(modifier = Modifier.height(15.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // Clicking passes the email as it stands at click time to forgotPassword. The function
            // that call returns is then invoked with the context.
            TextButton(
                onClick = { viewModel.forgotPassword(viewModel.emailAddress).invoke(context) },
                modifier = Modifier,
                content = { }
            )
        }
        Spacer(modifier = Modifier.height(15.dp))
        // When nextButtonState changes, Crossfade animates from the old button content to the new
        // one. The content lambda receives the Int state, and the label names this animation in
        // tooling.
        Crossfade(
            targetState = viewModel.nextButtonState,
            content = showLogInNextButtonContent(viewModel, context),
            label = "Next Button"
        )
        Spacer(modifier = Modifier.height(15.dp))
        // The text joins two string resources with one space: "A" and "B" give "A B".
        // onClickSwitch() is called during composition, and the handler it returns becomes the
        // click action.
        GenericPillButtonWithText(
            modifier = Modifier.padding(
                vertical = 5.dp
            ),
            text = String.format(
                "%s %s",
                stringResource(R.string.dont_have_an_account),
                stringResource(R.string.sign_up)
            ),
            containerColor = MaterialTheme.colorScheme.primaryContainer,
            gradientStart = MaterialTheme.colorScheme.primaryContainer,
            contentColor = MaterialTheme.colorScheme.onSecondaryContainer,
            shape = LocalThemeTemplate.current.genericsTemplate().genericButtonShape,
            textStyle = LocalThemeTemplate.current.genericsTemplate().genericButtonContentTextStyle,
            onClick = viewModel.onClickSwitch(),
        )
        Spacer(modifier = Modifier.height(32.dp))
    }
}

/**
 * The log-in page's field, with a placeholder in place of a label.
 */
@Composable
private fun InputTextField(
    modifier: Modifier = Modifier,
    text: String,
    onTextChanged: (String) -> Unit,
    error: Boolean,
    keyboardType: KeyboardType,
    imeAction: ImeAction,
    placeholder: String,
    inputShape: androidx.compose.ui.graphics.Shape,
    focusRequester: FocusRequester,
    onBackFocus: androidx.compose.ui.focus.FocusProperties.() -> Unit,
    onFocusChanged: (androidx.compose.ui.focus.FocusState) -> Unit,
    onImeAction: androidx.compose.foundation.text.KeyboardActionScope.() -> Unit,
    onDone: androidx.compose.foundation.text.KeyboardActionScope.() -> Unit,
) {
    // Renames the parameters on the way through: onBackFocus becomes focusProperties, onImeAction
    // becomes onNext, and focusRequester becomes requester.
    OnboardingFocusTextField(
        modifier = modifier,
        value = text,
        onValueChanged = onTextChanged,
        isError = error,
        keyboardType = keyboardType,
        imeAction = imeAction,
        placeholder = placeholder,
        shape = inputShape,
        requester = focusRequester,
        focusProperties = onBackFocus,
        onFocusChange = onFocusChanged,
        onNext = onImeAction,
        onDone = onDone,
    )
}

/**
 * The log-in screen's list item: the email and password fields and the log-in button.
 */
@Composable
internal fun LazyItemScope.logInContent(
    viewModel: IEmailAndPhoneEntryViewModel,
    inputShape: Shape,
    context: Context
) {
    // Inside with() below, this refers to the ShowLogInItemContent instance, so the list scope is
    // captured first to serve as the invoke receiver.
    val scope = this
    // A new ShowLogInItemContent is built on each composition. That is harmless because its UI
    // state lives in remember calls tied to the composition, not in the instance.
    with(ShowLogInItemContent(viewModel, inputShape, context)) { scope.invoke() }
}

/**
 * The log-in page's Next button for each next-button state, the same button as on the sign-up page.
 */
internal fun showLogInNextButtonContent(viewModel: IEmailAndPhoneEntryViewModel, context: Context): @Composable (Int) -> Unit =
    { state -> SignUpNextButtonContent(viewModel, context).invoke(state) }
