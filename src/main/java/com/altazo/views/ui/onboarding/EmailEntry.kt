/*
 * Builds the onboarding screen where a user logs in or signs up with an email address and
 * password. EmailEntry reads state and handler factories from a Hilt-provided EmailEntryViewModel
 * and passes them down as plain values and lambdas. EmailEntryContent puts Input on the onboarding
 * background. Input lays out the fields, the submit button and a mode switch, crossfading between
 * the login and sign-up layouts. IME actions carry focus from field to field and submit from the
 * last field. A non-empty error message in the view model raises an alert dialog, and that
 * dialog's callback clears the message.
 */
package com.altazo.views.ui.onboarding

import androidx.activity.compose.BackHandler
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.altazo.app_common.ui.AutoFocusTextField3
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.theme.commonBlue
import com.altazo.common.compose.ui.theme.appWhite
import com.altazo.common.compose.ui.theme.grayBorder
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.view.onboarding.OnboardingBackground
import com.altazo.views.R

@Composable
fun EmailEntry(
    onBack: () -> Unit,
    onSignedIn: (Boolean) -> Unit,
) {
    // The context serves two purposes: it hosts the error dialog and it is handed to the submit
    // handler the view model returns.
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    val emailEntryViewModel = hiltViewModel<EmailEntryViewModel>()

    // Catches the system back gesture and hands it to onBack, so the caller decides where back
    // leads.
    BackHandler { onBack() }

    // This check runs on every recomposition while errorMsg is non-empty. The trailing lambda
    // resets errorMsg, so once that callback runs the next recomposition does not raise the dialog
    // again.
    if (emailEntryViewModel.errorMsg != "") {
        Utility.showBasicAlertDialog(context, stringResource(id = R.string.error), emailEntryViewModel.errorMsg) {
            emailEntryViewModel.errorMsg = ""
        }
    }

    AppCommonTheme3 {
        // emailChanged(), passwordChanged(), confirmPasswordChanged() and onClickSwitch() are
        // called here and return the handlers themselves. onClickNext(onSignedIn) returns a
        // function of the context, which is invoked at once on each tap. Focus is cleared with
        // force before that call, so no field keeps focus while the request runs.
        EmailEntryContent(
            isLogin = emailEntryViewModel.showLogIn,
            emailAddress = emailEntryViewModel.emailAddress,
            emailError = emailEntryViewModel.emailError,
            emailChanged = emailEntryViewModel.emailChanged(),
            password = emailEntryViewModel.password,
            confirmPassword = emailEntryViewModel.confirmPassword,
            passwordError = emailEntryViewModel.passwordError,
            passwordChanged = emailEntryViewModel.passwordChanged(),
            confirmPasswordChanged = emailEntryViewModel.confirmPasswordChanged(),
            onClickNext = {
                focusManager.clearFocus(force = true)
                emailEntryViewModel.onClickNext(onSignedIn).invoke(context)
            },
            onClickSwitch = emailEntryViewModel.onClickSwitch(),
        )
    }
}

/**
 * Stateless and fully defaulted, so it renders without a view model. With the defaults it shows
 * login mode with empty fields and no errors.
 */
@Composable
fun EmailEntryContent(
    isLogin: Boolean = true,
    emailAddress: String = "",
    emailError: Boolean = false,
    emailChanged: (String) -> Unit = {},
    password: String = "",
    confirmPassword: String = "",
    passwordError: Boolean = false,
    passwordChanged: (String) -> Unit = {},
    confirmPasswordChanged: (String) -> Unit = {},
    onClickNext: () -> Unit = {},
    onClickSwitch: () -> Unit = {},
) {
    // Every argument is passed positionally, so the order must match Input's parameter list
    // exactly. Several parameters share a type (String, Boolean, (String) -> Unit), and a swap
    // among those would still compile.
    OnboardingBackground {
        Input(isLogin,
            emailAddress,
            emailError,
            emailChanged,
            password,
            confirmPassword,
            passwordError,
            passwordChanged,
            confirmPasswordChanged,
            onClickNext,
            onClickSwitch)
    }
}

@Composable
internal fun Input(
    isLogin: Boolean,
    emailAddress: String,
    emailError: Boolean,
    emailChanged: (String) -> Unit,
    password: String,
    confirmPassword: String,
    passwordError: Boolean,
    passwordChanged: (String) -> Unit,
    confirmPasswordChanged: (String) -> Unit,
    onClickNext: () -> Unit,
    onClickSwitch: () -> Unit,
) {
    // The lambda parameter isLogin shadows the outer one. During a fade, each layout therefore
    // keeps the mode it was built for, instead of both reading the new value.
    Crossfade(targetState = isLogin) { isLogin ->
        Column(modifier = Modifier.fillMaxSize().padding(horizontal = Onboarding.contentHorizontalPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally) {
            val focusManager = LocalFocusManager.current
            // The three requesters are remembered inside the crossfade content, so each layout has
            // its own set. Destructuring takes them in order: email, password, confirm password.
            val (emailFocus, passwordFocus, confirmPasswordFocus) = remember { FocusRequester.createRefs() }

            // Pressing Next calls moveFocus(Next). The focusProperties override points that move
            // at passwordFocus explicitly instead of relying on layout order.
            inputTextField(currentInput = emailAddress,
                onValueChanged = emailChanged,
                isError = emailError,
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Next,
                labelString = stringResource(id = R.string.email).uppercase(),
                focusRequester = emailFocus,
                onNextFocus = { focusManager.moveFocus(FocusDirection.Next) },
                onDoneFocus = {},
                focusProperties = { next = passwordFocus })

            // The password field's behaviour depends on the mode. In login it is the last field:
            // the key shows Done, and Done submits through onClickNext. In sign-up the key shows
            // Next and focus moves to the confirm field. FocusRequester.Default leaves the next
            // target to the default focus search.
            inputTextField(currentInput = password,
                onValueChanged = passwordChanged,
                isError = passwordError,
                keyboardType = KeyboardType.Password,
                imeAction = if (isLogin) ImeAction.Done else ImeAction.Next,
                labelString = stringResource(id = R.string.password).uppercase(),
                focusRequester = passwordFocus,
                onNextFocus = { if (!isLogin) focusManager.moveFocus(FocusDirection.Next) },
                onDoneFocus = { if (isLogin) onClickNext() },
                focusProperties = { next = if (isLogin) FocusRequester.Default else confirmPasswordFocus })

            // This field exists only in sign-up mode. It reuses passwordError, so a mismatch or
            // invalid password marks both password fields at once. Done here always submits.
            if (!isLogin) inputTextField(currentInput = confirmPassword,
                onValueChanged = confirmPasswordChanged,
                isError = passwordError,
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Done,
                labelString = stringResource(id = R.string.re_enter_password).uppercase(),
                focusRequester = confirmPasswordFocus,
                onNextFocus = {},
                onDoneFocus = { onClickNext() },
                focusProperties = { next = FocusRequester.Default })

            // In login mode the button reads "log in". In sign-up it reads "next" and taps the
            // same onClickNext handler as in login.
            NextButton(isLogin, onClickNext)

            Row(modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center) {
                // A separate crossfade on the prompt text, so the prompt also fades on its own
                // when the mode flips.
                Crossfade(targetState = isLogin) {
                    Text(text = stringResource(id = if (it) R.string.dont_have_account else R.string.already_have_account),
                        color = MaterialTheme.colorScheme.onBackground,
                        textAlign = TextAlign.Center)
                }

                // Only calls onClickSwitch. Flipping the mode, and so the outer crossfade, depends
                // on the view model changing showLogIn.
                TextButton(onClick = onClickSwitch) {
                    InputButtonText(isLogin)
                }
            }
        }
    }
}

/**
 * Chooses the login or sign-up blurb by mode and shows it centered at 20sp in the onPrimary color.
 */
@Composable
private fun headerText(isLogin: Boolean) {
    Text(text = stringResource(id = if (isLogin) R.string.log_in_to_enjoy_content_blurb else R.string.sign_up_to_enjoy_content_blurb),
        modifier = Modifier.padding(10.dp),
        color = MaterialTheme.colorScheme.onPrimary,
        fontSize = 20.sp,
        textAlign = TextAlign.Center)
}

/**
 * Wraps AutoFocusTextField3 in a rounded Card with a one-dp gray border. The colors keep text and
 * container identical in every state, so an error shows only as a red label, cursor and indicator.
 * The non-error indicators are transparent, which leaves the Card border as the field's only
 * outline.
 */
@Composable
private fun inputTextField(
    currentInput: String,
    onValueChanged: (String) -> Unit,
    isError: Boolean,
    keyboardType: KeyboardType,
    imeAction: ImeAction,
    labelString: String,
    shape: Shape = RoundedCornerShape(15.dp),
    focusRequester: FocusRequester,
    focusProperties: FocusProperties.() -> Unit,
    onNextFocus: KeyboardActionScope.() -> Unit,
    onDoneFocus: KeyboardActionScope.() -> Unit,
) {
    Card(modifier = Modifier
        .fillMaxWidth()
        .padding(vertical = 10.dp),
        shape = shape,
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant, contentColor = MaterialTheme.colorScheme.onSurfaceVariant),
        border = BorderStroke(1.dp, grayBorder)) {
        // The FocusRequester attaches the field to the requester Input created, and
        // focusProperties applies that field's next-target override.
        val focusModifier = Modifier
            .focusRequester(focusRequester)
            .focusProperties(focusProperties)
        val keyboardOptions = KeyboardOptions(keyboardType = keyboardType,
            imeAction = imeAction)
        // Only the Done and Next actions are wired. Input passes an empty lambda for whichever of
        // the two a field does not use.
        val keyboardActions = KeyboardActions(onDone = onDoneFocus, onNext = onNextFocus)
        val textFieldColors = TextFieldDefaults.colors(focusedTextColor = MaterialTheme.colorScheme.onSurfaceVariant,
            unfocusedTextColor = MaterialTheme.colorScheme.onSurfaceVariant,
            disabledTextColor = MaterialTheme.colorScheme.onSurfaceVariant,
            errorTextColor = MaterialTheme.colorScheme.onSurfaceVariant,
            focusedContainerColor = MaterialTheme.colorScheme.surfaceVariant,
            unfocusedContainerColor = MaterialTheme.colorScheme.surfaceVariant,
            disabledContainerColor = MaterialTheme.colorScheme.surfaceVariant,
            errorContainerColor = MaterialTheme.colorScheme.surfaceVariant,
            unfocusedLabelColor = MaterialTheme.colorScheme.onSurfaceVariant,
            focusedLabelColor = MaterialTheme.colorScheme.onSurfaceVariant,
            cursorColor = MaterialTheme.colorScheme.onSurfaceVariant,
            errorCursorColor = Color.Red,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            errorIndicatorColor = Color.Red,
            errorLabelColor = Color.Red)
        AutoFocusTextField3(modifier = focusModifier,
            currentInput = currentInput,
            onValueChanged = onValueChanged,
            labelString = { InputTextFieldLabel(labelString, isError) },
            isError = isError,
            visualTransformation = if (keyboardType == KeyboardType.Password) PasswordVisualTransformation() else VisualTransformation.None,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            colors = textFieldColors
        )
    }
}

@Composable
fun NextButton(
    isLogin: Boolean,
    onNext: () -> Unit,
) {
    // The label is resolved from resources on each composition, so it follows the current locale
    // and mode.
    val title = stringResource(id = if (isLogin) R.string.log_in else R.string.next)

    OutlinedButton(onClick = onNext,
        modifier = Modifier
            .padding(vertical = Onboarding.buttonVerticalPadding)
            .fillMaxWidth(),
        shape = Onboarding.buttonShape,
        border = BorderStroke(1.dp, Color.White),
        colors = ButtonDefaults.outlinedButtonColors(containerColor = commonBlue, contentColor = appWhite)) {
        Text(text = title.uppercase(),
            modifier = Modifier.fillMaxWidth(),
            fontSize = 18.sp,
            textAlign = TextAlign.Center)
    }
}

@Preview
@Composable
fun DefaultEmailEntry() {
    AppCommonTheme3 {
        EmailEntryContent()
    }
}

/**
 * The switch button's label: while logging in it offers signing up, and the reverse.
 */
@Composable
private fun InputButtonText(isLogin: Boolean) {
    // This is the same Crossfade that is imported above, written with its fully qualified name. It
    // fades the switch label when the mode flips.
    androidx.compose.animation.Crossfade(targetState = isLogin) { loggingIn ->
        Text(text = stringResource(id = if (loggingIn) R.string.sign_up else R.string.log_in))
    }
}

/**
 * The email/password field's label: red in the error state, otherwise appBlack; SemiBold either way.
 */
@Composable
private fun InputTextFieldLabel(labelString: String, isError: Boolean) {
    Text(
        text = labelString,
        color = if (isError) Color.Red else com.altazo.common.compose.ui.theme.appBlack,
        fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold
    )
}
