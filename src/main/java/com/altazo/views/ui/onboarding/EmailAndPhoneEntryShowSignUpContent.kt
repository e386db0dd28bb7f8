/*
 * Builds the sign-up form as one lazy list item: name, email and password fields, a phone number
 * row with a verify/resend button, an animated one-time code section, a Next button, a pill that
 * switches to log in, and a note shown only in sign-up flows. Every value, error flag, change
 * handler and flow flag is read from IEmailAndPhoneEntryViewModel, and edits and clicks go back to
 * it through the handlers it returns. Keyboard focus moves along seven FocusRequesters that are
 * created once and chained through previous/next focus properties. Each field keeps its own
 * remembered outline color, which changes when the field gains or loses focus. signUpContent is
 * the entry point: it wraps the class and runs its invoke extension in the caller's LazyItemScope,
 * and the private InputTextField overloads pass their arguments on to OnboardingFocusTextField.
 */
package com.altazo.views.ui.onboarding

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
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
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.altazo.app_common.ui.GenericPillButtonWithText
import com.altazo.common.compose.ui.theme.verifyTextInputShape
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.R

/**
 * Holds what the composable body needs beyond composition locals: the view model, the shape for
 * the regular fields, and the Context passed to requestSmsCode and the button content classes.
 * signUpContent creates a new instance on each composition, so it keeps no state of its own.
 */
class EmailAndPhoneEntryShowSignUpContent(
    private val viewModel: IEmailAndPhoneEntryViewModel,
    private val inputShape: Shape,
    private val context: Context,
) {
   /**
    * invoke is an operator extension on LazyItemScope declared inside the class, so it needs both
    * an instance as dispatch receiver and a LazyItemScope as extension receiver; signUpContent
    * supplies both through with(...).
    */
   @Composable
   operator fun LazyItemScope.invoke() {
       val focusManager: FocusManager = LocalFocusManager.current
       // createRefs returns a factory whose component functions each create a FocusRequester, so
       // the seven names in the destructuring get seven requesters. remember keeps the same seven
       // across recompositions so the focus links built below keep pointing at requesters already
       // attached to fields.
       val (firstNameInput, lastNameInput, emailInput, passwordInput, confirmPasswordInput, phoneNumberInput, smsCodeInput) = remember {
           FocusRequester.createRefs()
       }

       // Shared by the fields and the phone row: 5 dp on the left and right, none above or below.
       val horizontalPadding = PaddingValues(horizontal = 5.dp, vertical = 0.dp)

       // outline is the focused border color and outlineVariant the unfocused one. Both are read
       // on every composition, but each field's remembered outline state copies secondaryColor
       // only once, so the color only updates at that field's next focus event.
       val primaryColor = MaterialTheme.colorScheme.outline
       val secondaryColor = MaterialTheme.colorScheme.outlineVariant

       Column(
           verticalArrangement = Arrangement.Top,
           horizontalAlignment = Alignment.Start,
       ) {
           Box(contentAlignment = Alignment.TopStart) {
               // Starts unfocused; onFocusEvent below writes primaryColor while the field has
               // focus and secondaryColor otherwise. It is remembered inside the Box, so each
               // field keeps its own state.
               var firstNameOutlineColor by remember { mutableStateOf(secondaryColor) }

               // viewModel.firstNameChanged() is called during composition, so it must return the
               // change handler itself rather than handle a change; the same holds for the other
               // ...Changed() calls and onClickSwitch(). This field sets only a next link, so its
               // previous target is left at the default.
               InputTextField(
                   modifier = Modifier
                       .fillMaxWidth()
                       .padding(horizontalPadding)
                       .border(width = 1.dp, color = firstNameOutlineColor, shape = inputShape),
                   textFieldValue = viewModel.firstName,
                   onValueChange = viewModel.firstNameChanged(),
                   error = viewModel.firstNameError,
                   keyboardType = KeyboardType.Text,
                   imeAction = ImeAction.Next,
                   label = stringResource(id = R.string.first_name),
                   shape = inputShape,
                   focusRequester = firstNameInput,
                   linkFocusRequesters = { links -> links.next = lastNameInput },
                   onFocusEvent = { focusState ->
                       firstNameOutlineColor =
                           if (!focusState.hasFocus) secondaryColor else primaryColor
                   },
                   onNextClicked = { focusManager.moveFocus(FocusDirection.Next) },
                   onDoneClicked = { /* Do nothing */ }
               )
           }

           Spacer(Modifier.height(10.dp))

           Box(contentAlignment = Alignment.TopStart) {
               var lastNameOutlineColor by remember { mutableStateOf(secondaryColor) }
               // Links in both directions: back to the first name field and forward to the email
               // field.
               InputTextField(
                   modifier = Modifier
                       .fillMaxWidth()
                       .padding(horizontalPadding)
                       .border(width = 1.dp, color = lastNameOutlineColor, shape = inputShape),
                   textFieldValue = viewModel.lastName,
                   onValueChange = viewModel.lastNameChanged(),
                   error = viewModel.lastNameError,
                   keyboardType = KeyboardType.Text,
                   imeAction = ImeAction.Next,
                   label = stringResource(id = R.string.last_name),
                   shape = inputShape,
                   focusRequester = lastNameInput,
                   linkFocusRequesters = {
                       it.previous = firstNameInput
                       it.next = emailInput
                   },
                   onFocusEvent = { focusState ->
                       lastNameOutlineColor =
                           if (!focusState.hasFocus) secondaryColor else primaryColor
                   },
                   onNextClicked = { focusManager.moveFocus(FocusDirection.Next) },
                   onDoneClicked = { /* Do nothing */ }
               )
           }

           Spacer(Modifier.height(10.dp))

           Box(contentAlignment = Alignment.TopStart) {
               var emailOutlineColor by remember { mutableStateOf(secondaryColor) }
               // The previous link is read from showLogIn when focus properties are evaluated.
               // When it is true, previous is FocusRequester.Default and the focus system picks
               // the target; otherwise it is the last name field. For example, in log-in mode
               // moving back from email does not go to the name fields.
               InputTextField(
                   modifier = Modifier
                       .fillMaxWidth()
                       .padding(horizontalPadding)
                       .border(width = 1.dp, color = emailOutlineColor, shape = inputShape),
                   textFieldValue = viewModel.emailAddress,
                   onValueChange = viewModel.emailChanged(),
                   error = viewModel.emailError,
                   keyboardType = KeyboardType.Email,
                   imeAction = ImeAction.Next,
                   label = stringResource(id = R.string.email),
                   shape = inputShape,
                   focusRequester = emailInput,
                   linkFocusRequesters = {
                       val previousFocusReference =
                           if (viewModel.showLogIn) FocusRequester.Default else lastNameInput
                       it.previous = previousFocusReference
                       it.next = passwordInput
                   },
                   onFocusEvent = { focusState ->
                       emailOutlineColor =
                           if (!focusState.hasFocus) secondaryColor else primaryColor
                   },
                   onNextClicked = { focusManager.moveFocus(FocusDirection.Next) },
                   onDoneClicked = { /* Do nothing */ }
               )
           }

           Spacer(Modifier.height(10.dp))

           Box(contentAlignment = Alignment.TopStart) {
               var passwordOutlineColor by remember { mutableStateOf(secondaryColor) }
               // Only the next link is set. When showLogIn is true it is FocusRequester.Default,
               // so Next takes the default target; otherwise it moves to the confirm password
               // field.
               InputTextField(
                   modifier = Modifier
                       .fillMaxWidth()
                       .padding(horizontalPadding)
                       .border(width = 1.dp, color = passwordOutlineColor, shape = inputShape),
                   textFieldValue = viewModel.password,
                   onValueChange = viewModel.passwordChanged(),
                   error = viewModel.passwordError,
                   keyboardType = KeyboardType.Password,
                   imeAction = ImeAction.Next,
                   label = stringResource(id = R.string.password),
                   shape = inputShape,
                   focusRequester = passwordInput,
                   linkFocusRequesters = {
                       val nextFocusReference =
                           if (viewModel.showLogIn) FocusRequester.Default else confirmPasswordInput
                       it.next = nextFocusReference
                   },
                   onFocusEvent = { focusState ->
                       passwordOutlineColor =
                           if (!focusState.hasFocus) secondaryColor else primaryColor
                   },
                   onNextClicked = { focusManager.moveFocus(FocusDirection.Next) },
                   onDoneClicked = { /* Do nothing */ }
               )
           }

           Spacer(Modifier.height(10.dp))

           Box(contentAlignment = Alignment.TopStart) {
               // Groups the confirm password field and the phone row so they stack as one block
               // with a 10 dp gap.
               Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

                   Box(contentAlignment = Alignment.TopStart) {
                       var confirmedPasswordOutlineColor by remember { mutableStateOf(secondaryColor) }
                       // Its error flag comes from passwordError, the same flag the password field
                       // above uses, so both fields show an error state together.
                       InputTextField(
                           modifier = Modifier
                               .fillMaxWidth()
                               .padding(horizontalPadding)
                               .border(
                                   width = 1.dp,
                                   color = confirmedPasswordOutlineColor,
                                   shape = inputShape
                               ),
                           textFieldValue = viewModel.confirmPassword,
                           onValueChange = viewModel.confirmPasswordChanged(),
                           error = viewModel.passwordError,
                           keyboardType = KeyboardType.Password,
                           imeAction = ImeAction.Next,
                           label = stringResource(id = R.string.password_confirm),
                           shape = inputShape,
                           focusRequester = confirmPasswordInput,
                           linkFocusRequesters = {
                               it.previous = passwordInput
                               it.next = phoneNumberInput
                           },
                           onFocusEvent = { focusState ->
                               confirmedPasswordOutlineColor =
                                   if (!focusState.hasFocus) secondaryColor else primaryColor
                           },
                           onNextClicked = { focusManager.moveFocus(FocusDirection.Next) },
                           onDoneClicked = { },
                       )
                   }

                   Spacer(Modifier.height(10.dp))

                   // The row's height is its children's minimum intrinsic height, so the phone
                   // field and the status button beside it share one height and are centered
                   // vertically.
                   Row(
                       modifier = Modifier
                           .fillMaxWidth()
                           .height(IntrinsicSize.Min)
                           .padding(horizontalPadding),
                       horizontalArrangement = Arrangement.Start,
                       verticalAlignment = Alignment.CenterVertically,
                   ) {
                       var phoneOutlineColor by remember { mutableStateOf(secondaryColor) }
                       // weight(1f) gives the field the width the status button leaves free. The
                       // IME action follows codeRequested: before a code is requested the key is
                       // Done, which calls requestSmsCode(context); after that it is Next, which
                       // moves focus to the code field linked as next.
                       InputTextField(
                           modifier = Modifier
                               .weight(1f)
                               .padding(start = 0.dp)
                               .border(
                                   width = 1.dp,
                                   color = phoneOutlineColor,
                                   shape = verifyTextInputShape,
                               ),
                           textFieldValue = viewModel.phoneNumberTFV,
                           onValueChange = viewModel.onPhoneNumberChanged(),
                           error = viewModel.phoneInputError,
                           keyboardType = KeyboardType.Phone,
                           imeAction = if (viewModel.codeRequested) ImeAction.Next else ImeAction.Done,
                           label = stringResource(id = R.string.phone),
                           placeholder = stringResource(id = R.string.phone_number_placeholder),
                           shape = verifyTextInputShape,
                           focusRequester = phoneNumberInput,
                           linkFocusRequesters = { links -> links.next = smsCodeInput },
                           onFocusEvent = { focusState ->
                               phoneOutlineColor =
                                   if (!focusState.hasFocus) secondaryColor else primaryColor
                           },
                           onNextClicked = { focusManager.moveFocus(FocusDirection.Next) },
                           onDoneClicked = { viewModel.requestSmsCode(context) },
                       )

                       // 2 = code requested, 0 = invalid number, 1 = valid number
                       val phoneCodeState = if (viewModel.codeRequested) 2
                       else if (viewModel.isInvalidPhoneNumber(viewModel.phoneNumber)) 0
                       else 1

                       // The crossfade target is the 0/1/2 state computed above, and the content
                       // lambda draws the state it is given; the fade only runs when that computed state changes,
                       // for example from invalid (0) to valid (1) as the number becomes complete.
                       Crossfade(
                           targetState = phoneCodeState,
                           modifier = Modifier.height(IntrinsicSize.Max),
                       ) { state ->
                           ResendCodeButtonContent(viewModel, context).invoke(state)
                       }

                   }

                   Spacer(Modifier.height(10.dp))
               }
           }

           // The code section animates in once codeRequested is true. It gets smsCodeInput, the
           // requester the phone field uses as its next link, so Next from the phone field lands
           // in it, and it gets the same focused and unfocused colors as the fields above.
           AnimatedVisibility(visible = viewModel.codeRequested) {
               SmsCodeSection(
                   horizontalPadding = horizontalPadding,
                   inputShape = inputShape,
                   viewModel = viewModel,
                   smsCodeFocusRequester = smsCodeInput,
                   focusedColor = primaryColor,
                   unfocusedColor = secondaryColor,
                   focusManager = focusManager,
               )
           }
       }

       Spacer(Modifier.height(15.dp))

       // The next button fades between its looks whenever the view model's button state changes;
       // each faded copy draws the state it is given.
       Crossfade(
           targetState = viewModel.nextButtonState,
           label = "Next Button",
       ) { buttonState ->
           SignUpNextButtonContent(viewModel, context).invoke(buttonState)
       }

       Spacer(Modifier.height(15.dp))

       // The label joins two string resources with one space through the %s %s pattern: the
       // already-have-an-account text, then the log-in text. Background and pressed colors are
       // both primaryContainer, so the pill does not change color when pressed.
       GenericPillButtonWithText(
           modifier = Modifier.padding(vertical = 5.dp),
           text = String.format(
               "%s %s",
               stringResource(R.string.already_have_an_account),
               stringResource(R.string.log_in)
           ),
           containerColor = MaterialTheme.colorScheme.primaryContainer,
           pressedBackgroundColor = MaterialTheme.colorScheme.primaryContainer,
           contentColor = MaterialTheme.colorScheme.onSecondaryContainer,
           shape = LocalThemeTemplate.current.genericsTemplate().genericButtonShape,
           textStyle = LocalThemeTemplate.current.genericsTemplate().genericButtonContentTextStyle,
           onClick = viewModel.onClickSwitch()
       )

       // Only SignUp and UpgradeAccountSignup count as sign-up. Because this when is used as a
       // value and has no else branch, any new FlowState value must be listed here before the code
       // compiles.
       val isSignUp = when (viewModel.flowState) {
           IEmailAndPhoneEntryViewModel.FlowState.SignUp,
           IEmailAndPhoneEntryViewModel.FlowState.UpgradeAccountSignup -> true

           IEmailAndPhoneEntryViewModel.FlowState.UpdatePassword,
           IEmailAndPhoneEntryViewModel.FlowState.Login,
           IEmailAndPhoneEntryViewModel.FlowState.UpgradeAccountLogin,
           IEmailAndPhoneEntryViewModel.FlowState.SmsVerification,
           IEmailAndPhoneEntryViewModel.FlowState.None,
           IEmailAndPhoneEntryViewModel.FlowState.UpgradeAccountMerged,
           IEmailAndPhoneEntryViewModel.FlowState.UserSelection -> false
       }

       // The stay-connected note fades in and out as flowState moves into or out of the two
       // sign-up states.
       AnimatedVisibility(visible = isSignUp) {
           Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
               Text(
                   modifier = Modifier.padding(10.dp),
                   text = stringResource(R.string.signing_up_stay_connected),
                   textAlign = TextAlign.Center,
                   textDecoration = TextDecoration.Underline,
               )
           }
       }

       // Bottom spacing that ends the list item after the optional note.
       Spacer(Modifier.height(32.dp))
   }
}

/**
 * The sign-up page's field: [linkFocusRequesters] sets the field's previous/next focus targets.
 */
@Composable
private fun InputTextField(
    modifier: Modifier = Modifier,
    textFieldValue: String,
    onValueChange: (String) -> Unit,
    error: Boolean,
    keyboardType: KeyboardType,
    imeAction: ImeAction,
    label: String,
    shape: androidx.compose.ui.graphics.Shape,
    focusRequester: FocusRequester,
    linkFocusRequesters: (androidx.compose.ui.focus.FocusProperties) -> Unit,
    onFocusEvent: (androidx.compose.ui.focus.FocusState) -> Unit,
    onNextClicked: androidx.compose.foundation.text.KeyboardActionScope.() -> Unit,
    onDoneClicked: androidx.compose.foundation.text.KeyboardActionScope.() -> Unit,
) {
    // Used for the plain String fields, which have no placeholder. The focusProperties lambda runs
    // with FocusProperties as its receiver and hands that receiver to linkFocusRequesters, so
    // callers can set links.next or it.previous as an ordinary parameter.
    OnboardingFocusTextField(
        modifier = modifier,
        value = textFieldValue,
        onValueChanged = onValueChange,
        isError = error,
        keyboardType = keyboardType,
        imeAction = imeAction,
        label = label,
        shape = shape,
        requester = focusRequester,
        focusProperties = { linkFocusRequesters(this) },
        onFocusChange = onFocusEvent,
        onNext = onNextClicked,
        onDone = onDoneClicked,
    )
}

/**
 * The sign-up page's phone number field (text with cursor and selection, label and placeholder).
 */
@Composable
private fun InputTextField(
    modifier: Modifier = Modifier,
    textFieldValue: androidx.compose.ui.text.input.TextFieldValue,
    onValueChange: (androidx.compose.ui.text.input.TextFieldValue) -> Unit,
    error: Boolean,
    keyboardType: KeyboardType,
    imeAction: ImeAction,
    label: String,
    placeholder: String,
    shape: androidx.compose.ui.graphics.Shape,
    focusRequester: FocusRequester,
    linkFocusRequesters: (androidx.compose.ui.focus.FocusProperties) -> Unit,
    onFocusEvent: (androidx.compose.ui.focus.FocusState) -> Unit,
    onNextClicked: androidx.compose.foundation.text.KeyboardActionScope.() -> Unit,
    onDoneClicked: androidx.compose.foundation.text.KeyboardActionScope.() -> Unit,
) {
    // Kotlin picks this overload when the value is a TextFieldValue and a placeholder is passed,
    // as the phone field does, because placeholder exists only here. A TextFieldValue carries
    // cursor and selection along with the text, so the view model's handler receives them on each
    // edit.
    OnboardingFocusTextField(
        modifier = modifier,
        value = textFieldValue,
        onValueChanged = onValueChange,
        isError = error,
        keyboardType = keyboardType,
        imeAction = imeAction,
        label = label,
        placeholder = placeholder,
        shape = shape,
        requester = focusRequester,
        focusProperties = { linkFocusRequesters(this) },
        onFocusChange = onFocusEvent,
        onNext = onNextClicked,
        onDone = onDoneClicked,
    )
}

/**
 * The verify/resend button beside the phone number, for the phone's state: 0 invalid number,
 * 1 valid number, 2 code requested (see ResendCodeButtonContent).
 */
@Composable
private fun PhoneCodeStatus(viewModel: IEmailAndPhoneEntryViewModel, context: android.content.Context) {
    // codeRequested is checked first, so it wins over validity: an invalid number after a code was
    // requested still gives 2, and an unrequested valid number gives 1. This is the same mapping
    // invoke computes for its Crossfade.
    val state = if (viewModel.codeRequested) 2
    else if (viewModel.isInvalidPhoneNumber(viewModel.phoneNumber)) 0
    else 1
    // Creates a new ResendCodeButtonContent on each composition and draws it for the computed
    // state, with no fade between states.
    ResendCodeButtonContent(viewModel, context).invoke(state)
}

/**
 * The one-time code field shown once a code was requested (see CodeInputContent).
 */
@Composable
private fun androidx.compose.animation.AnimatedVisibilityScope.SmsCodeSection(
    horizontalPadding: androidx.compose.foundation.layout.PaddingValues,
    inputShape: androidx.compose.ui.graphics.Shape,
    viewModel: IEmailAndPhoneEntryViewModel,
    smsCodeFocusRequester: FocusRequester,
    focusedColor: androidx.compose.ui.graphics.Color,
    unfocusedColor: androidx.compose.ui.graphics.Color,
    focusManager: androidx.compose.ui.focus.FocusManager,
) {
    // Forwards the caller's padding, shape, colors, focus manager and code-field requester, so the
    // code field matches the fields above and takes part in the same focus chain.
    val content = CodeInputContent(
        inputTextFieldPadding = horizontalPadding,
        inputShape = inputShape,
        viewModel = viewModel,
        smsCodeInput = smsCodeFocusRequester,
        borderColorFocused = focusedColor,
        borderColorUnfocused = unfocusedColor,
        focusManager = focusManager,
    )
    // Hands this AnimatedVisibilityScope to the content. That is why SmsCodeSection is an
    // extension on that scope and can only be called inside AnimatedVisibility content, as invoke
    // does.
    content.invoke(this)
}

/**
 * The sign-up page's Next button for the view model's current button state.
 */
@Composable
private fun NextButton(viewModel: IEmailAndPhoneEntryViewModel, context: android.content.Context) {
    // Draws the button for nextButtonState directly; unlike the Crossfade in invoke, a change of
    // state swaps the look at once.
    SignUpNextButtonContent(viewModel, context).invoke(viewModel.nextButtonState)
}

/**
 * The sign-up screen's list item: the name, email, password and phone fields and the next button.
 */
@Composable
internal fun LazyItemScope.signUpContent(
    viewModel: IEmailAndPhoneEntryViewModel,
    inputShape: Shape,
    context: Context
) {
    // Inside with(...) below, this refers to the content object, so the LazyItemScope receiver is
    // saved first.
    val scope = this
    // scope.invoke() calls the member extension with the content object as dispatch receiver and
    // the saved LazyItemScope as extension receiver; without with, the member extension could not
    // be reached from here.
    with(EmailAndPhoneEntryShowSignUpContent(viewModel, inputShape, context)) { scope.invoke() }
}
