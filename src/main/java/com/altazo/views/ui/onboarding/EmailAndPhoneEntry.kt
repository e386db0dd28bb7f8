/*
 * Renders the email-and-phone onboarding screen in Compose and switches the visible form according
 * to the view model's flowState. EmailAndPhoneEntryView is the entry point. It seeds the flow
 * state once, hands the caller's result callbacks to the view model, composes its dialogs and back
 * handling, then draws EmailAndPhoneViewContent over an onboarding background.
 * EmailAndPhoneViewContentInternal crossfades between per-state screens, most of which place one
 * content builder in a centered or top-aligned list. Two InputTextField overloads wrap
 * AutoFocusTextField3 with focus wiring, keyboard options and one shared color set. The same
 * flowState drives back navigation, the visible screen and the orientation grouping, so every part
 * reads the view model rather than local state.
 */
package com.altazo.views.ui.onboarding

import androidx.activity.compose.BackHandler
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Visibility
import androidx.compose.material.icons.outlined.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.SavedStateHandle
import com.altazo.app_common.ui.AutoFocusTextField3
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.verifyTextInputShape
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.view.onboarding.OnboardingBackground
import com.altazo.views.R
import com.altazo.views.ui.main.MainFullScreenImageBackground

/**
 * Entry composable for the flow. The default startFlowState of None leaves whatever flowState the
 * view model already holds. Each callback receives a Boolean that the view model or the back
 * handler supplies as isSuccess.
 */
@Composable
fun EmailAndPhoneEntryView(
    viewModel: IEmailAndPhoneEntryViewModel,
    startFlowState: IEmailAndPhoneEntryViewModel.FlowState = IEmailAndPhoneEntryViewModel.FlowState.None,
    onEmail: (isSuccess: Boolean) -> Unit,
    onXiFY: (isSuccess: Boolean) -> Unit,
    onPhone: (isSuccess: Boolean) -> Unit,
    onSignedIn: (isSuccess: Boolean) -> Unit,
    onSignedInEmail: (isSuccess: Boolean) -> Unit,
    onSignedInPhone: (isSuccess: Boolean) -> Unit,
    onGuest: (isSuccess: Boolean) -> Unit,
    onBack: (isSuccess: Boolean) -> Unit,
) {
    // Keyed on Unit, so this runs once while the composable stays in composition. Later
    // recompositions therefore do not push flowState back to startFlowState after the user has
    // moved on.
    LaunchedEffect(Unit) {
        if (startFlowState != IEmailAndPhoneEntryViewModel.FlowState.None) {
            viewModel.flowState = startFlowState
        }
    }
    // These are assigned during composition, not inside an effect. Every recomposition replaces
    // the view model's stored callbacks with the current lambdas, so it never calls a stale one.
    viewModel.onEmail = onEmail
    viewModel.onXiFY = onXiFY
    viewModel.onPhone = onPhone
    viewModel.onSignedIn = onSignedIn
    viewModel.onSignedInEmail = onSignedInEmail
    viewModel.onSignedInPhone = onSignedInPhone
    viewModel.onGuest = onGuest
    viewModel.onBack = onBack

    val context = LocalContext.current

    // Dialog composables provided by the view model join this composition with the Android context
    // read above, so they are composed on every pass alongside the screen.
    viewModel.DefaultAlertDialogImpl(context)
    viewModel.DefaultLoadingDialogImpl(context)

    // While this screen is composed, back presses are intercepted. Inner steps move flowState
    // within the screen, and only the remaining states leave through onBack.
    BackHandler {
        when (viewModel.flowState) {
            IEmailAndPhoneEntryViewModel.FlowState.SmsVerification -> {
                // Back from SMS verification returns to the form that asked for the code. Login
                // and ForgotPassword go to Login, and SignUp goes to SignUp. This `when` is an
                // expression without else, so a new VerificationReason will not compile until it
                // gets a branch here.
                viewModel.flowState = when (viewModel.verificationReason) {
                    IEmailAndPhoneEntryViewModel.VerificationReason.Login,
                    IEmailAndPhoneEntryViewModel.VerificationReason.ForgotPassword,
                    -> IEmailAndPhoneEntryViewModel.FlowState.Login

                    IEmailAndPhoneEntryViewModel.VerificationReason.SignUp,
                    -> IEmailAndPhoneEntryViewModel.FlowState.SignUp

                    // codeRequested is cleared before returning to UpgradeAccountLogin, and the
                    // block's last expression becomes the new flowState.
                    IEmailAndPhoneEntryViewModel.VerificationReason.UpgradeAccount -> {
                        viewModel.codeRequested = false
                        IEmailAndPhoneEntryViewModel.FlowState.UpgradeAccountLogin
                    }
                }
            }

            IEmailAndPhoneEntryViewModel.FlowState.UpdatePassword -> {
                viewModel.flowState = IEmailAndPhoneEntryViewModel.FlowState.Login
            }

            // The handler still consumes the press, so in the merged state system back does
            // nothing at all.
            IEmailAndPhoneEntryViewModel.FlowState.UpgradeAccountMerged -> {
                // No Back for Merge
            }

            else -> {
                // Leaves the screen, passing isAfterTPCLoginOrSignUp as the isSuccess argument.
                // flowState is not changed on this path.
                onBack(viewModel.isAfterTPCLoginOrSignUp)
            }
        }
    }

    // onBack is passed down again so the top bar builder gets the same callback as the back
    // handler.
    OnboardingBackground {
        EmailAndPhoneViewContent(viewModel = viewModel, onBack = onBack)
    }

    // Reads flowState on each composition, so it is re-evaluated whenever the state changes.
    LockOrientationByFlow(viewModel.flowState)
}

/**
 * The `when` sorts each FlowState into one of two branches. None stands alone, and the eight
 * interactive states share the other branch. A new state that is not listed here only triggers a
 * warning because this `when` is a statement.
 */
@Composable
private fun LockOrientationByFlow(state: IEmailAndPhoneEntryViewModel.FlowState) {
    when (state) {
        IEmailAndPhoneEntryViewModel.FlowState.None -> {}

        IEmailAndPhoneEntryViewModel.FlowState.SmsVerification,
        IEmailAndPhoneEntryViewModel.FlowState.UserSelection,
        IEmailAndPhoneEntryViewModel.FlowState.SignUp,
        IEmailAndPhoneEntryViewModel.FlowState.UpgradeAccountSignup,
        IEmailAndPhoneEntryViewModel.FlowState.Login,
        IEmailAndPhoneEntryViewModel.FlowState.UpgradeAccountLogin,
        IEmailAndPhoneEntryViewModel.FlowState.UpdatePassword,
        IEmailAndPhoneEntryViewModel.FlowState.UpgradeAccountMerged,
        -> {
        }
    }
}


/**
 * Scaffold with the top bar and state-driven content. onBack is used only by the top bar. The
 * content color defaults to onPrimary for text drawn inside.
 */
@Composable
fun EmailAndPhoneViewContent(
    viewModel: IEmailAndPhoneEntryViewModel,
    onBack: (isSuccess: Boolean) -> Unit,
) {
    val context = LocalContext.current

    // The Scaffold sits inside AppCommonTheme3, so MaterialTheme.colorScheme read in its arguments
    // comes from that theme. The transparent container lets the background drawn by the caller
    // show through.
    AppCommonTheme3 {
        Scaffold(
            modifier = Modifier,
            topBar = { emailAndPhoneTopBar(viewModel,context,onBack) },

            containerColor = Color.Transparent,

            contentColor = MaterialTheme.colorScheme.onPrimary,

            content = { paddingValues -> emailAndPhoneContent(viewModel,paddingValues) }
        )
    }
}

/**
 * Fades between screens when viewModel.flowState changes. The branch uses the lambda's `it` rather
 * than re-reading flowState, so the outgoing screen keeps drawing its own state until the fade
 * ends.
 */
@Composable
internal fun EmailAndPhoneViewContentInternal(
    modifier: Modifier = Modifier,
    viewModel: IEmailAndPhoneEntryViewModel,
) {
    Crossfade(
        modifier = modifier,
        targetState = viewModel.flowState
    ) {
        when (it) {
            // None draws nothing, which leaves an empty area until a real state is set.
            IEmailAndPhoneEntryViewModel.FlowState.None -> {}

            IEmailAndPhoneEntryViewModel.FlowState.UserSelection -> {
                ShowUserSelection(viewModel)
            }

            // Both sign-up states share one screen, and only viewModel.flowState tells them apart
            // inside it. The two login states below are handled the same way.
            IEmailAndPhoneEntryViewModel.FlowState.SignUp,
            IEmailAndPhoneEntryViewModel.FlowState.UpgradeAccountSignup,
            -> {
                ShowSignUp(viewModel)
            }

            IEmailAndPhoneEntryViewModel.FlowState.Login,
            IEmailAndPhoneEntryViewModel.FlowState.UpgradeAccountLogin,
            -> {
                ShowLogIn(viewModel)
            }

            IEmailAndPhoneEntryViewModel.FlowState.SmsVerification -> {
                ShowSmsVerification(viewModel)
            }

            IEmailAndPhoneEntryViewModel.FlowState.UpdatePassword -> {
                ShowUpdatePassword(viewModel)
            }

            IEmailAndPhoneEntryViewModel.FlowState.UpgradeAccountMerged -> {
                ShowUpgradeAccountMerged(viewModel)
            }
        }
    }
}

/**
 * Top-aligned, horizontally centered list with 20dp side padding and no vertical padding. Five
 * Colored_Separator items come before the merged-account content.
 */
@Composable
fun ShowUpgradeAccountMerged(viewModel: IEmailAndPhoneEntryViewModel) {
    val context = LocalContext.current

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(20.dp, 0.dp),

            state = rememberLazyListState(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,

            content = {
                item { Colored_Separator() }
                item { Colored_Separator() }
                item { Colored_Separator() }
                item { Colored_Separator() }
                item { Colored_Separator() }

                item {
                    upgradeAccountMergedContent(viewModel,context)
                }
            }
        )
}

/**
 * Uses the theme template's generic input shape. Arrangement.Center vertically centers the single
 * item when it is shorter than the viewport, and the LazyColumn lets it scroll when it is taller.
 */
@Composable
fun ShowUpdatePassword(viewModel: IEmailAndPhoneEntryViewModel) {
    val context = LocalContext.current
    val inputShape: Shape = LocalThemeTemplate.current
        .genericsTemplate()
        .genericInputTextFieldShape

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(20.dp, 0.dp),

            state = rememberLazyListState(),
            verticalArrangement = Arrangement.Center,

            content = {
                item {
                    updatePasswordContent(viewModel,inputShape,context)
                }
            }
        )
}

/**
 * Unlike the other forms, this one uses the fixed verifyTextInputShape instead of the theme
 * template's shape, held as CornerBasedShape.
 */
@Composable
fun ShowSmsVerification(viewModel: IEmailAndPhoneEntryViewModel) {
    val context = LocalContext.current
    val inputShape: CornerBasedShape = verifyTextInputShape

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(20.dp, 0.dp),

            state = rememberLazyListState(),
            verticalArrangement = Arrangement.Center,

            content = {
                item {
                    smsVerificationContent(viewModel,inputShape,context)
                }
            }
        )
}

/**
 * Same layout as the password-update screen: one centered, scrollable item with the theme's input
 * shape.
 */
@Composable
fun ShowLogIn(viewModel: IEmailAndPhoneEntryViewModel) {
    val context = LocalContext.current
    val inputShape: Shape = LocalThemeTemplate.current
        .genericsTemplate()
        .genericInputTextFieldShape

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(20.dp, 0.dp),
        state = rememberLazyListState(),
        verticalArrangement = Arrangement.Center,

        content = {
            item {
                logInContent(viewModel,inputShape,context)
            }
        }
    )
}

/**
 * Same layout again, with signUpContent as the only item.
 */
@Composable
fun ShowSignUp(viewModel: IEmailAndPhoneEntryViewModel) {
    val context = LocalContext.current
    val inputShape: Shape = LocalThemeTemplate.current
        .genericsTemplate()
        .genericInputTextFieldShape

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(20.dp, 0.dp),
        state = rememberLazyListState(),
        verticalArrangement = Arrangement.Center,
        content = {
            item {
                signUpContent(viewModel,inputShape,context)
            }
        })
}

/**
 * Plain Column rather than a lazy list, top-start aligned. Title and subtitle sit above the
 * associated-accounts page.
 */
@Composable
private fun ShowUserSelection(
    model: IEmailAndPhoneEntryViewModel
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(20.dp))

        Text(
            text = stringResource(R.string.select_existing_account),
            style = MaterialTheme.typography.titleLarge,
        )

        Spacer(modifier = Modifier.height(5.dp))

        Text(
            text = stringResource(R.string.please_choose_an_account),
            style = MaterialTheme.typography.bodyMedium
        )

        // Unchecked cast: the view model passed in must also implement
        // IAssociatedAccountsViewModel, otherwise a ClassCastException is thrown when this state
        // is shown.
        ThirdPage(
            viewModel = model as IAssociatedAccountsViewModel
        )

    }
}

/**
 * TextFieldValue overload. Besides the focus wiring, it draws a 1dp onSurfaceVariant border in the
 * given shape, which the String overload does not do.
 */
@Composable
private fun InputTextField(
    modifier: Modifier = Modifier,
    value: TextFieldValue,
    onValueChanged: (TextFieldValue) -> Unit,
    isError: Boolean,
    keyboardType: KeyboardType,
    imeAction: ImeAction,
    label: String,
    placeholder: String = "",
    shape: Shape = LocalThemeTemplate.current.let {
        // Evaluated inside the composable at call time, so the default follows the current
        // LocalThemeTemplate.
        it.genericsTemplate().genericInputTextFieldShape
    },
    requester: FocusRequester,
    focusProperties: (FocusProperties) -> Unit,
    onFocusChange: (FocusState) -> Unit,
    onNextFocus: KeyboardActionScope.() -> Unit,
    onDoneFocus: KeyboardActionScope.() -> Unit,
) {

    // Modifier order is caller's modifier, then focus requester, focus properties, focus listener
    // and border. The requester can only move focus once this field is composed.
    AutoFocusTextField3(
        modifier = modifier
            .focusRequester(requester)
            .focusProperties(focusProperties)
            .onFocusChanged(onFocusChange)
            .border(
                width = 1.dp,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                shape = shape
            ),
        value = value,
        onValueChanged = onValueChanged,
        isError = isError,
        visualTransformation = if (keyboardType == KeyboardType.Password) {
            // Masking depends only on keyboardType. A Password field in this overload is always
            // hidden and has no visibility toggle.
            PasswordVisualTransformation()
        } else {
            VisualTransformation.None
        },
        keyboardOptions = KeyboardOptions(
            keyboardType = keyboardType,
            imeAction = imeAction
        ),
        keyboardActions = KeyboardActions(
            onNext = onNextFocus,
            onDone = onDoneFocus
        ),
        label = { Text(text = label) },
        placeholder = {
            if (placeholder.isNotEmpty()) {
                // The placeholder slot is always passed, but it shows text only when placeholder
                // is non-empty.
                Text(text = placeholder)
            }
        },
        shape = shape,
        colors = TextFieldDefaults.colors(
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
            errorCursorColor = Color.Red,

            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,

            errorIndicatorColor = Color.Red,
            errorLabelColor = Color.Red,
        ),
    )
}

/**
 * String overload with a visibility toggle for password fields and no border. Label and
 * placeholder are omitted when empty.
 */
@Composable
internal fun InputTextField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChanged: (String) -> Unit,
    isError: Boolean,
    keyboardType: KeyboardType,
    imeAction: ImeAction,
    label: String,
    placeholder: String = "",
    shape: Shape = LocalThemeTemplate.current.let {
        it.genericsTemplate().genericInputTextFieldShape
    },
    requester: FocusRequester,
    focusProperties: (FocusProperties) -> Unit,
    onFocusChange: (FocusState) -> Unit,
    onNextFocus: KeyboardActionScope.() -> Unit,
    onDoneFocus: KeyboardActionScope.() -> Unit,
) {
    // True means the text is masked. It starts true only for Password fields. remember has no key,
    // so a later change of keyboardType does not reset it.
    var showPasswordState by remember { mutableStateOf(keyboardType == KeyboardType.Password) }
    // Shows Visibility while the text is masked and VisibilityOff while it is plain. Tapping the
    // icon toggles between the two.
    val trailingIcon: @Composable () -> Unit = {
        Icon(
            painter = rememberVectorPainter(image = if (showPasswordState) Icons.Outlined.Visibility else Icons.Outlined.VisibilityOff),
            contentDescription = "Password Visibility icon",
            modifier = Modifier.clickable {
                // The toggle is local to this field, so each password field keeps its own masked
                // state across recompositions.
                showPasswordState = !showPasswordState
            },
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
        visualTransformation = if (showPasswordState) {
            // For example, a Password field holding "abc" shows three masked characters until the
            // icon is tapped, then plain "abc". A non-password field starts unmasked, and because
            // its icon is never offered it stays unmasked.
            PasswordVisualTransformation()
        } else {
            VisualTransformation.None
        },
        keyboardOptions = KeyboardOptions(
            keyboardType = keyboardType,
            imeAction = imeAction
        ),
        keyboardActions = KeyboardActions(
            onNext = onNextFocus,
            onDone = onDoneFocus
        ),
        label = { if (label.isNotEmpty()) Text(text = label) },
        placeholder = {
            if (placeholder.isNotEmpty()) {
                Text(text = placeholder)
            }
        },
        trailingIcon = if (keyboardType == KeyboardType.Password && value.isNotEmpty()) trailingIcon else null,
        shape = shape,
        colors = TextFieldDefaults.colors(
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
            errorCursorColor = Color.Red,

            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,

            errorIndicatorColor = Color.Red,
            errorLabelColor = Color.Red,
        ),
    )
}

//region Preview Content

@Preview
@Composable
private fun DefaultEmailAndPhoneEntry() {
    // Builds a concrete view model with three nulls and a fresh SavedStateHandle. apply then sets
    // SmsVerification, showLogIn true and codeRequested false before anything is drawn.
    val viewModel = EmailAndPhoneEntryViewModel(null, null, null, SavedStateHandle()).apply {
        flowState = IEmailAndPhoneEntryViewModel.FlowState.SmsVerification
        this.showLogIn = true
        this.codeRequested = false
    }
    // Uses MainFullScreenImageBackground and calls defaultEmailAndPhoneContent directly.
    // EmailAndPhoneEntryView is bypassed, so no callbacks, dialogs or back handler are set up in
    // the preview.
    MainFullScreenImageBackground {
        AppCommonTheme3 {
            defaultEmailAndPhoneContent(viewModel)
        }
    }
}
//endregion
