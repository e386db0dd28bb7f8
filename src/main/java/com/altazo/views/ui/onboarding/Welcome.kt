/*
 * Builds the Compose welcome screen, where a user enters an email and password or a phone number
 * and SMS code, or goes on as a guest, and also a separate callback-driven button layout. Welcome
 * gets a Hilt view model, copies the caller's navigation callbacks into it, asks for error dialogs
 * for any pending error text, hooks the system back button, and hands off to WelcomeViewContent.
 * WelcomeViewContent wraps WelcomeViewContentInternal in the theme and background. That body
 * crossfades between an associated-accounts list and the entry form. The form writes typed text
 * straight into the email and phone sub-view-models, and sends Done keys and buttons through
 * onClickVerify, onClickLogin and onClickSignUp. showLogIn on the view model switches the labels
 * and which handler runs, and WelcomeContent with Buttons lays out caller callbacks in a column or
 * a row depending on orientation.
 */
package com.altazo.views.ui.onboarding

import android.content.Context
import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Email
import androidx.compose.material.icons.outlined.PhoneAndroid
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.altazo.app_common.ui.AutoFocusTextField3
import com.altazo.common.compose.IBaseComponentActivity
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.onboardingButtonBlue
import com.altazo.common.compose.ui.theme.userInputBackgroundColor
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.view.onboarding.ContinueAsGuestButton
import com.altazo.common.compose.ui.view.onboarding.OnboardingBackground
import com.altazo.common.compose.ui.view.onboarding.button
import com.altazo.common.compose.ui.view.onboarding.headerImage
import com.altazo.common.help.AccountHelp
import com.altazo.views.R

/**
 * Runs on every recomposition, so the view model always holds the lambdas from the latest call.
 * Every callback takes a Boolean; back passes isAfterTPCLoginOrSignUp and the guest button passes
 * false.
 */
@Composable
fun Welcome(
    onEmail: (Boolean) -> Unit,
    onXiFY: (Boolean) -> Unit,
    onPhone: (Boolean) -> Unit,
    onSignedIn: (Boolean) -> Unit,
    onSignedInEmail: (Boolean) -> Unit,
    onSignedInPhone: (Boolean) -> Unit,
    onGuest: (Boolean) -> Unit,
    onBack: (Boolean) -> Unit,// afterTPCLoginOrSignUp
) {
    // hiltViewModel returns the same instance across recompositions for the current view model
    // store owner, so state set on it here persists between passes.
    val viewModel: WelcomeViewModel = hiltViewModel()
    // This sits in the composable body without remember or an effect, so it runs on each
    // recomposition of Welcome, before emailEntryViewModel or phoneEntryViewModel is read below.
    viewModel.InitializeSubViewModels()

    // Initialize parameters
    viewModel.onEmail = onEmail
    viewModel.onXiFY = onXiFY
    viewModel.onPhone = onPhone
    // onSignedInEmail and onSignedInPhone are the callbacks the submit helpers at the end of this
    // file pass on to the email and phone sub-models.
    viewModel.onSignedIn = onSignedIn
    viewModel.onSignedInEmail = onSignedInEmail
    viewModel.onSignedInPhone = onSignedInPhone
    viewModel.onGuest = onGuest
    viewModel.onBack = onBack

    val context = LocalContext.current

    // A non-empty error string asks Utility for a basic alert. The alert's positive action resets
    // the string to empty, so the next recomposition skips this branch.
    if (viewModel.errorMsg != "")
        Utility.showBasicAlertDialog(context, stringResource(R.string.error), viewModel.errorMsg,
            onPositive = { viewModel.errorMsg = "" })
    // The email and phone sub-models keep their own error text, checked and cleared the same way.
    // Each of the three checks is independent, so one pass can request more than one alert.
    if (viewModel.emailEntryViewModel.errorMsg != "")
        Utility.showBasicAlertDialog(context, stringResource(R.string.error), viewModel.emailEntryViewModel.errorMsg,
            onPositive = { viewModel.emailEntryViewModel.errorMsg = "" })
    if (viewModel.phoneEntryViewModel.errorMsg != "")
        Utility.showBasicAlertDialog(context, stringResource(R.string.error), viewModel.phoneEntryViewModel.errorMsg,
            onPositive = { viewModel.phoneEntryViewModel.errorMsg = "" })

    // While Welcome is in composition, this takes over the system back press. The flag is read
    // when the press happens, not when the handler is created.
    BackHandler {
        onBack.invoke(viewModel.isAfterTPCLoginOrSignUp)
    }

    WelcomeViewContent(
        viewModel,
        onBack = onBack,
    )
}

/**
 * Renders the form twice, in light and dark mode, against the placeholder view model in sign-up
 * mode, since showLogIn is set to false.
 */
@Preview(name = "Light Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "Dark Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun DefaultEmailAndPhoneEntry() {
    val context = LocalContext.current
    // The theme template gets the preview context's resources before any content is composed.
    IThemeTemplate.setResources { context.resources }
    // PlaceholderWelcomeViewModel is referenced without a constructor call, so it is a single
    // shared instance, and setting showLogIn here changes it for every user of that instance.
    val viewModel = PlaceholderWelcomeViewModel
    viewModel.showLogIn = false
    WelcomeViewContent(viewModel, onBack = {})
}

/**
 * Wraps the screen body in AppCommonTheme3 and the onboarding background. Everything the body
 * shows comes from viewModel.
 */
@Composable
fun WelcomeViewContent(viewModel: IWelcomeViewModel, onBack: (Boolean) -> Unit) {
    AppCommonTheme3 {
        OnboardingBackground {
            WelcomeViewContentInternal(viewModel)
        }
    }
}

/**
 * Draws either the associated-accounts list or the entry form. Apart from the view model, its only
 * state is the remembered focus flags and focus requesters in the form branch.
 */
@Composable
internal fun WelcomeViewContentInternal(viewModel: IWelcomeViewModel) {
    val context = LocalContext.current
    val softwareKeyboardController = LocalSoftwareKeyboardController.current
    // The titles and section and button colours come from the welcome template of the theme
    // template provided through LocalThemeTemplate.
    val viewTheme = LocalThemeTemplate.current.welcomeTemplate()

    // Fades between the two branches whenever the phone sub-model flips
    // showAssociatedAccountsList. The lambda gets the state it is drawing, so during a fade the
    // outgoing branch keeps its old value.
    Crossfade(
        targetState = viewModel.phoneEntryViewModel.showAssociatedAccountsList,
        label = "Main View"
    ) { showAssociatedAccountList ->
        if (showAssociatedAccountList) {
            // Unlike the form branch, this column has no verticalScroll modifier.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        horizontal = 20.dp,
                        vertical = 0.dp
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(20.dp))

                Text(text = viewTheme.associatedListTitle, style = MaterialTheme.typography.titleLarge)

                Spacer(modifier = Modifier.height(5.dp))

                Text(text = viewTheme.associatedListDescription, style = MaterialTheme.typography.bodyMedium)

                // The cast requires the phone sub-model to also implement
                // IAssociatedAccountsViewModel. Otherwise Kotlin throws ClassCastException when
                // this branch composes.
                ThirdPage(viewModel = viewModel.phoneEntryViewModel as IAssociatedAccountsViewModel)
            }
            return@Crossfade
        } else {
            // The form scrolls vertically, so the two cards and the buttons below stay reachable
            // when the keyboard or a short screen limits the height.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        horizontal = 20.dp,
                        vertical = 0.dp
                    )
                    .verticalScroll(state = rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(20.dp))

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The guest button takes its word's width; the title takes the room it leaves.
                    Crossfade(targetState = viewModel.showLogIn, modifier = Modifier.weight(1f), label = "Title") { showLogIn ->
                        Text(
                            text = if (showLogIn) stringResource(R.string.sign_up_and_start_your_journey)
                            else stringResource(R.string.ready_for_more),
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }

                    // The guest path always passes false, whatever the login mode is.
                    ContinueAsGuestButton(
                        modifier = Modifier.width(IntrinsicSize.Max),
                        containerColor = viewTheme.continueAsGuestButtonColor,
                        borderColor = viewTheme.continueAsGuestBorderColor,
                        contentColor = viewTheme.continueAsGuestButtonTextColor,
                        onClick = { viewModel.onGuest.invoke(false) }
                    )
                }

                // These are per-field focus flags. Flag 1 colours the email card, flags 2 and 3
                // track the email and password fields, flag 4 colours the phone card and flags 5
                // and 6 track the phone and code fields. Flag 7 is never read or written here.
                var isInputHasFocus1 by remember { mutableStateOf(false) }
                // remember keeps these flags across recompositions, but they reset when this
                // Crossfade branch leaves composition, for example while the associated-accounts
                // list is shown.
                var isInputHasFocus2 by remember { mutableStateOf(false) }
                var isInputHasFocus3 by remember { mutableStateOf(false) }
                var isInputHasFocus4 by remember { mutableStateOf(false) }
                var isInputHasFocus5 by remember { mutableStateOf(false) }
                var isInputHasFocus6 by remember { mutableStateOf(false) }
                var isInputHasFocus7 by remember { mutableStateOf(false) }
                // True when the phone section was the last one to take focus.
                var lastFocusedPhone by remember { mutableStateOf(false) }

                // Used to drop focus after Done and Next keys, which also ends the highlight on
                // whichever card had it.
                val focus = LocalFocusManager.current
                // createRefs hands out fresh FocusRequesters. remember keeps the same two objects
                // across recompositions, so the focusRequester modifiers and the focusProperties
                // links keep pointing at the attached fields.
                val (emailFieldFocusRequester, passwordFieldFocusRequester) = remember { FocusRequester.createRefs() }

                // Flag 1 is recomputed as flag 2 OR flag 3 in both email fields' focus callbacks.
                // The card therefore stays highlighted while focus moves between its two fields,
                // and turns plain once both report unfocused.
                Card(
                    modifier = Modifier
                        .padding(10.dp),
                    colors = CardDefaults.cardColors(
                        containerColor = if (isInputHasFocus1)
                            viewTheme.inputSectionFocusedBackgroundColor
                        else
                            viewTheme.inputSectionUnfocusedBackgroundColor
                    )
                ) {
                    // Email section
                    Column(
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 10.dp, vertical = 20.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The IME Next key calls requestFocus on the password field. Setting
                        // focusProperties next makes non-IME focus moves, such as Tab, land there
                        // too.
                        InputTextField(
                            modifier = Modifier.fillMaxWidth(),
                            currentInput = viewModel.emailEntryViewModel.emailAddress,
                            onValueChanged = { str: String -> viewModel.emailEntryViewModel.emailAddress = str },
                            singleLine = true,
                            keyboardType = KeyboardType.Email,
                            imeAction = ImeAction.Next,
                            labelString = "Email",
                            requester = emailFieldFocusRequester,
                            focusProperties = { next = passwordFieldFocusRequester },
                            onFocusChange = {
                                isInputHasFocus2 = it.isFocused
                                if (it.isFocused) lastFocusedPhone = false
                                isInputHasFocus1 = isInputHasFocus2 || isInputHasFocus3
                            },
                            onNextFocus = {
                                passwordFieldFocusRequester.requestFocus()
                            },
                            onDoneFocus = {}
                        )

                        Spacer(modifier = Modifier.height(10.dp))

                        // A KeyboardType.Password field is masked by InputTextField. With
                        // imeAction Done, the keyboard's action key runs onDoneFocus, which
                        // submits by email, so byEmail is true. showLogIn picks onClickLogin or
                        // onClickSignUp.
                        InputTextField(
                            modifier = Modifier.fillMaxWidth(),
                            currentInput = viewModel.emailEntryViewModel.password,
                            // Welcome shows one password field, so its entry is also the confirmation sign-up checks
                            onValueChanged = { str: String -> viewModel.emailEntryViewModel.password = str; viewModel.emailEntryViewModel.confirmPassword = str },
                            singleLine = true,
                            keyboardType = KeyboardType.Password,
                            imeAction = ImeAction.Done,
                            labelString = "Password",
                            requester = passwordFieldFocusRequester,
                            focusProperties = { previous = emailFieldFocusRequester },
                            onFocusChange = {
                                isInputHasFocus3 = it.isFocused
                                if (it.isFocused) lastFocusedPhone = false
                                isInputHasFocus1 = isInputHasFocus2 || isInputHasFocus3
                            },
                            onNextFocus = {
                                focus.clearFocus()
                            },
                            onDoneFocus = {
                                softwareKeyboardController?.hide()
                                focus.clearFocus()
                                if (viewModel.showLogIn)
                                    onClickLogin(viewModel, context, true)
                                else
                                    onClickSignUp(viewModel, context, true)
                            }
                        )
                    }
                }

                Spacer(modifier = Modifier.height(10.dp))

                // fillMaxWidth with Center arrangement centres the separator word across the full
                // form width.
                Row(
                    modifier = Modifier
                        .fillMaxWidth(1.0f),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(text = stringResource(R.string.or), style = MaterialTheme.typography.bodyLarge)
                }

                Spacer(modifier = Modifier.height(10.dp))

                // The first ref is the phone field's and the last the code field's; the middle one is unused.
                val (phoneNumberFieldFocusRequester, previousFocusField, nextFocusField) = remember { FocusRequester.createRefs() }

                // Flag 4 is flag 5 OR flag 6, and both phone-section fields recompute it, in the
                // same way flag 1 is kept for the email card.
                Card(
                    modifier = Modifier
                        .padding(10.dp),
                    colors = CardDefaults.cardColors(
                        containerColor = if (isInputHasFocus4)
                            viewTheme.inputSectionFocusedBackgroundColor
                        else
                            viewTheme.inputSectionUnfocusedBackgroundColor
                    )
                ) {
                    // Phone number section
                    Column(
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 10.dp, vertical = 20.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Focusing this field sets lastFocusedPhone, which later sends the main
                        // button down the phone path. Its Done key calls onClickVerify, which
                        // requests a code the first time and resends once codeRequested is true.
                        InputTextField(
                            modifier = Modifier.fillMaxWidth(),
                            currentInput = viewModel.phoneEntryViewModel.phoneNumber,
                            onValueChanged = { str: String -> viewModel.phoneEntryViewModel.phoneNumber = str },
                            singleLine = true,
                            keyboardType = KeyboardType.Phone,
                            imeAction = ImeAction.Done,
                            labelString = "Phone Number",
                            requester = phoneNumberFieldFocusRequester,
                            focusProperties = {},
                            onFocusChange = {
                                isInputHasFocus5 = it.isFocused
                                if (it.isFocused) lastFocusedPhone = true
                                isInputHasFocus4 = isInputHasFocus5 || isInputHasFocus6
                            },
                            onNextFocus = {
                                focus.clearFocus()
                            },
                            onDoneFocus = {
                                softwareKeyboardController?.hide()
                                focus.clearFocus()
                                onClickVerify(viewModel, context)
                            }
                        )

                        // The code that signInWithCode reads, once Verify has requested it
                        AnimatedVisibility(visible = viewModel.phoneEntryViewModel.codeRequested) {
                            // The spacer and the code field sit in one Column, so they slide in
                            // together when codeRequested becomes true.
                            Column {
                                Spacer(modifier = Modifier.height(10.dp))

                                // onCodeInputChanged() is called during composition and returns
                                // the String handler. Done submits with byEmail false, so the
                                // phone sub-model's signInWithCode runs in both modes.
                                InputTextField(
                                    modifier = Modifier.fillMaxWidth(),
                                    currentInput = viewModel.phoneEntryViewModel.codeInput,
                                    onValueChanged = viewModel.phoneEntryViewModel.onCodeInputChanged(),
                                    singleLine = true,
                                    keyboardType = KeyboardType.Number,
                                    imeAction = ImeAction.Done,
                                    labelString = "Verification Code",
                                    requester = nextFocusField,
                                    focusProperties = { previous = phoneNumberFieldFocusRequester },
                                    onFocusChange = {
                                        isInputHasFocus6 = it.isFocused
                                        if (it.isFocused) lastFocusedPhone = true
                                        isInputHasFocus4 = isInputHasFocus5 || isInputHasFocus6
                                    },
                                    onNextFocus = {
                                        focus.clearFocus()
                                    },
                                    onDoneFocus = {
                                        softwareKeyboardController?.hide()
                                        focus.clearFocus()
                                        if (viewModel.showLogIn)
                                            onClickLogin(viewModel, context, false)
                                        else
                                            onClickSignUp(viewModel, context, false)
                                    }
                                )
                            }
                        }
                    }
                }

                Spacer(modifier = Modifier.height(20.dp))

                // Shown only in log-in mode. In sign-up mode, the phone field's Done key is the
                // only place in this view that reaches onClickVerify.
                AnimatedVisibility(visible = viewModel.showLogIn) {
                    TextButton(onClick = { onClickVerify(viewModel, context) }) {
                        Text(text = stringResource(R.string.verify), style = MaterialTheme.typography.bodyLarge)
                    }
                }

                Spacer(modifier = Modifier.height(15.dp))

                // The submit path comes from lastFocusedPhone, not from which fields hold text.
                // Example: typing a phone number sets it true, so byEmail is false and
                // signInWithCode runs. Focusing the email field afterwards sets it false again. If
                // no field ever took focus, it stays false and the email path runs.
                Crossfade(
                    targetState = viewModel.showLogIn,
                    label = "showLogIn1"
                ) { showLogIn ->
                    Button(
                        modifier = Modifier.fillMaxWidth(),
                        onClick = {
                            softwareKeyboardController?.hide()
                            if (showLogIn)
                                onClickLogin(viewModel, context, !lastFocusedPhone)
                            else
                                onClickSignUp(viewModel, context, !lastFocusedPhone)
                        }
                    ) {
                        // The button's label and its handler both read the crossfade's showLogIn,
                        // so the label and the action match during a fade.
                        Text(
                            text = stringResource(if (showLogIn) R.string.log_in else R.string.sign_up),
                            style = MaterialTheme.typography.bodyLarge
                        )
                    }
                }

                Spacer(modifier = Modifier.height(15.dp))

                // The mode switch row. Tapping it flips viewModel.showLogIn, which retargets each
                // Crossfade keyed on it and shows or hides the Verify button.
                Crossfade(
                    targetState = viewModel.showLogIn,
                    label = "showLogIn2"
                ) { showLogIn ->
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The prompt takes the room the button leaves, so the button's word stays on one line.
                        Text(
                            text = if (showLogIn) stringResource(R.string.dont_have_an_account_yet)
                            else stringResource(R.string.already_have_an_account_yet),
                            modifier = Modifier.weight(1f, fill = false),
                            style = MaterialTheme.typography.bodyLarge
                        )
                        // Negates the value this copy was drawn with, not the value on the view
                        // model at press time.
                        TextButton(onClick = { viewModel.showLogIn = !showLogIn }) {
                            Text(
                                text = stringResource(if (showLogIn) R.string.sign_up else R.string.log_in),
                                fontWeight = FontWeight.Bold,
                                style = MaterialTheme.typography.bodyLarge
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * codeRequested chooses the call. If it is false, requestSmsCode starts the flow. If it is true,
 * onResendCode() returns a Context handler, which is invoked at once with the same context.
 */
private fun onClickVerify(viewModel: IWelcomeViewModel, context: Context) {
        if (viewModel.phoneEntryViewModel.codeRequested)
            viewModel.phoneEntryViewModel.onResendCode().invoke(context)
        else
            viewModel.phoneEntryViewModel.requestSmsCode(context)
}

/**
 * byEmail picks the sub-model. Email: onClickNext gets onSignedInEmail and returns a handler that
 * is run with the context. Phone: signInWithCode gets AccountHelp.accountId() and onSignedInPhone,
 * and its returned handler is run the same way.
 */
private fun onClickSignUp(viewModel: IWelcomeViewModel, context: Context, byEmail: Boolean) {
    if (byEmail) {
        viewModel.emailEntryViewModel.onClickNext(viewModel.onSignedInEmail).invoke(context)
    } else {
        viewModel.phoneEntryViewModel.signInWithCode(AccountHelp.accountId(), viewModel.onSignedInPhone).invoke(context)
    }
}

/**
 * Makes the same two calls as onClickSignUp, and which one runs depends only on byEmail. In this
 * view, showLogIn only decides which of these two functions the caller reaches.
 */
private fun onClickLogin(viewModel: IWelcomeViewModel, context: Context, byEmail: Boolean) {
    if (byEmail) {
        viewModel.emailEntryViewModel.onClickNext(viewModel.onSignedInEmail).invoke(context)
    } else {
        viewModel.phoneEntryViewModel.signInWithCode(AccountHelp.accountId(), viewModel.onSignedInPhone).invoke(context)
    }
}

/**
 * A stateless layout. Every action is a caller callback with a no-op default, and showLogIn and
 * showSwitch are plain parameters. The branch follows IBaseComponentActivity.orientationState as
 * read during composition: portrait stacks the parts, and any other value puts them side by side.
 */
@Composable
fun WelcomeContent(
    modifier: Modifier = Modifier,
    showSwitch: Boolean = false,
    showLogIn: Boolean = true,
    onClickSwitch: () -> Unit = { },
    onClickXiFY: () -> Unit = { },
    onClickFacebook: () -> Unit = { },
    onClickGoogle: () -> Unit = { },
    onClickPhone: () -> Unit = { },
    onClickEmail: () -> Unit = { }
) {

    // Orientation; portrait, landscape
    if (IBaseComponentActivity.orientationState ==
        Configuration.ORIENTATION_PORTRAIT
    ) {
        // The caller's modifier gets the onboarding horizontal padding, with none vertically.
        Column(
            modifier = modifier
                .padding(
                    horizontal = Onboarding.contentHorizontalPadding,
                    vertical = 0.dp
                )
        ) {
            // Weights split the height left over by unweighted children, and here there are none.
            // Example: an 800dp column gives the header 0.35 × 800 = 280dp and the buttons 520dp.
            Row(
                modifier = Modifier.weight(0.35f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                headerImage()
            }

            Row(
                modifier = Modifier.weight(0.65f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Buttons(
                    showSwitch,
                    showLogIn,
                    onClickSwitch,
                    onClickXiFY,
                    onClickFacebook,
                    onClickGoogle,
                    onClickPhone,
                    onClickEmail
                )
            }
        }
    } else {
        // In the non-portrait branch, each half gets 0.5 of the width. Example: 900dp gives 450dp
        // to the header and 450dp to the buttons.
        Row(
            modifier = modifier
                .fillMaxSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            Column(
                modifier = Modifier.weight(0.5f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                headerImage()
            }

            Column(
                modifier = Modifier.weight(0.5f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Right column buttons
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Gets the same arguments as the portrait branch, so both orientations show
                    // identical buttons and wiring.
                    Buttons(
                        showSwitch,
                        showLogIn,
                        onClickSwitch,
                        onClickXiFY,
                        onClickFacebook,
                        onClickGoogle,
                        onClickPhone,
                        onClickEmail
                    )
                }
            }
        }
    }
}

/**
 * Draws the optional switch prompt, the phone and email buttons, and the mode-switch row. Each one
 * reads showLogIn, and every click goes straight to a caller callback.
 */
@Composable
private fun Buttons(
    showSwitch: Boolean = false,
    showLogIn: Boolean = true,
    onClickSwitch: () -> Unit = { },
    onClickXiFY: () -> Unit = { },
    onClickFacebook: () -> Unit = { },
    onClickGoogle: () -> Unit = { },
    onClickPhone: () -> Unit = { },
    onClickEmail: () -> Unit = { }
) {
    Column(
        Modifier
            .fillMaxSize()
            .padding(0.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {

        // The prompt above the buttons appears only when showSwitch is true, and ellipsises to one
        // line.
        if (showSwitch) {
            Crossfade(
                targetState = showLogIn,
                label = "showLogIn3"
            ) { showLogIn ->
                Text(
                    text = if (showLogIn) stringResource(R.string.already_have_an_account)
                    else stringResource(R.string.login_to_existing_account),
                    style = MaterialTheme.typography.bodyLarge,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }

            // Vertical padding adds 15dp above and below, so this spacer takes 30dp of height.
            Spacer(modifier = Modifier.padding(vertical = 15.dp))
        }

        // showAlternate is the inverse of showLogIn, so it is true in sign-up mode and false in
        // log-in mode. The email button below follows the same rule.
        button(
            icon = Icons.Outlined.PhoneAndroid,
            applyTint = true,
            text = stringResource(R.string.log_in_with_phone),
            textAlternate = stringResource(R.string.sign_up_with_phone),
            containerColor = Color.Transparent,
            iconColor = onboardingButtonBlue,
            textColor = Color.White,
            showAlternate = !showLogIn,
            onClick = { onClickPhone() },
        )

        button(
            icon = Icons.Outlined.Email,
            applyTint = true,
            text = stringResource(R.string.log_in_with_email),
            textAlternate = stringResource(R.string.sign_up_with_email),
            containerColor = Color.Transparent,
            iconColor = onboardingButtonBlue,
            textColor = Color.White,
            showAlternate = !showLogIn,
            onClick = { onClickEmail() },
        )

        // As above, padding counts on both sides, so this gap is 70dp tall.
        Spacer(modifier = Modifier.padding(vertical = 35.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // The appended space keeps the prompt apart from the button word next to it.
            Crossfade(
                targetState = showLogIn,
                label = "showLogIn4"
            ) { showLogIn ->
                Text(
                    text = if (showLogIn) stringResource(R.string.dont_have_an_account_yet) + " "
                    else stringResource(R.string.already_have_an_account_yet) + " ",
                    style = MaterialTheme.typography.bodyLarge,
                )
            }

            // Buttons never changes showLogIn itself. The labels change only after the caller
            // flips its own value in onClickSwitch and passes it back in.
            TextButton(
                onClick = onClickSwitch
            ) {
                // The label is the resolved button word, which Compose uses only to name the
                // animation in tooling.
                Crossfade(
                    targetState = showLogIn,
                    label = stringResource(if (showLogIn) R.string.sign_up else R.string.log_in)
                ) { showLogIn ->
                    Text(
                        text = stringResource(if (showLogIn) R.string.sign_up else R.string.log_in),
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.bodyLarge
                    )
                }

            }
        }
    }
}

/**
 * Wraps AutoFocusTextField3 with focus wiring and shared colours. It masks input only when
 * keyboardType is Password, and sends the IME Done and Next actions to the given handlers.
 */
@Composable
private fun InputTextField(
    modifier: Modifier = Modifier,
    currentInput: String,
    onValueChanged: (String) -> Unit,
    singleLine: Boolean,
    keyboardType: KeyboardType,
    imeAction: ImeAction,
    labelString: String,
    requester: FocusRequester,
    focusProperties: FocusProperties.() -> Unit,
    onFocusChange: (FocusState) -> Unit,
    onNextFocus: KeyboardActionScope.() -> Unit,
    onDoneFocus: KeyboardActionScope.() -> Unit
) {

    // The focus modifiers are chained onto the caller's modifier, so every field gets its
    // requester, traversal links and focus callback in the same order. The text colours are
    // onSurfaceVariant in every state and the container is always userInputBackgroundColor. The
    // indicator line stays hidden except in the error state, which uses red.
    AutoFocusTextField3(
        modifier = modifier
            .height(IntrinsicSize.Max)
            .focusRequester(requester)
            .focusProperties(focusProperties)
            .onFocusChanged {
                // Each focus state change goes to the caller, which uses it to update the section
                // flags and lastFocusedPhone.
                onFocusChange.invoke(it)
            },
        text = currentInput,
        onValueChange = onValueChanged,
        label = { Text(labelString) },
        singleLine = singleLine,
        visualTransformation = if (keyboardType == KeyboardType.Password) PasswordVisualTransformation() else VisualTransformation.None,
        keyboardOptions = KeyboardOptions(
            keyboardType = keyboardType,
            imeAction = imeAction
        ),
        keyboardActions = KeyboardActions(onDone = onDoneFocus, onNext = onNextFocus),
        shape = MaterialTheme.shapes.medium,
        colors = TextFieldDefaults.colors(
            focusedTextColor = MaterialTheme.colorScheme.onSurfaceVariant,
            unfocusedTextColor = MaterialTheme.colorScheme.onSurfaceVariant,
            disabledTextColor = MaterialTheme.colorScheme.onSurfaceVariant,
            errorTextColor = MaterialTheme.colorScheme.onSurfaceVariant,
            focusedContainerColor = userInputBackgroundColor,
            unfocusedContainerColor = userInputBackgroundColor,
            disabledContainerColor = userInputBackgroundColor,
            errorContainerColor = userInputBackgroundColor,
            unfocusedLabelColor = MaterialTheme.colorScheme.onSurfaceVariant,
            focusedLabelColor = MaterialTheme.colorScheme.onSurfaceVariant,
            cursorColor = MaterialTheme.colorScheme.onSurfaceVariant,
            errorCursorColor = Color.Red,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            errorIndicatorColor = Color.Red,
            errorLabelColor = Color.Red
        )
    )
}
