/*
 * Builds a three-step phone sign-in screen in Compose, with the step chosen by the view model's
 * pageNumber: 0 takes a country code and phone number, 1 takes a verification code, and any other
 * value lists associated accounts to pick from. PhoneEntry owns the Hilt view model, back handling
 * and error alerts. PhoneEntryContent arranges the header image and the inputs by orientation, and
 * InputAndButtons crossfades between the step composables. Every request to move to another step
 * goes through a single onNext callback carrying the wanted page index, which PhoneEntry forwards
 * to viewModel.onNext. All shared state lives in the view model, and the composables read its
 * properties and call the callbacks it returns.
 */
package com.altazo.views.ui.onboarding

import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.altazo.app_common.Validator
import com.altazo.app_common.ui.AutoFocusTextField3
import com.altazo.common.compose.IBaseComponentActivity
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.theme.appWhite
import com.altazo.common.compose.ui.theme.commonBlue
import com.altazo.common.compose.ui.theme.grayBorder
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.view.onboarding.OnboardingBackground
import com.altazo.common.compose.ui.view.onboarding.headerImage
import com.altazo.views.R
import java.util.Locale

/**
 * Entry point for the flow. isLogIn is copied into the view model on every recomposition, so the
 * view model always sees the caller's current value. onSignedIn is handed to viewModel.onNext,
 * which builds the handler that is invoked with a context and a page index.
 */
@Composable
fun PhoneEntry(isLogIn: Boolean, onBack: () -> Unit, onSignedIn: (isNewUser: Boolean) -> Unit) {
    val focusManager = LocalFocusManager.current
    val viewModel = hiltViewModel<PhoneEntryViewModel>()
    val context = LocalContext.current
    viewModel.isLogIn = isLogIn
    // System back on the verification-code step asks the view model for page 0, which returns the
    // user to phone entry instead of leaving. On any other step, back leaves the flow through
    // onBack.
    BackHandler {
        if(viewModel.pageNumber == 1) {
            viewModel.onNext(onSignedIn)(context, 0)
        } else {
            onBack()
        }
    }

    // An alert is requested whenever errorMsg is non-empty. The callback passed last resets
    // errorMsg to empty, so after that the condition is false on later recompositions.
    if (viewModel.errorMsg != "") {
        Utility.showBasicAlertDialog(
            context, stringResource(R.string.error), viewModel.errorMsg, null, { viewModel.errorMsg = "" }
        )
    }
    AppCommonTheme3 {
        // Before forwarding, focus is cleared with force set to true so the keyboard's focused
        // field lets go before the step changes.
        PhoneEntryContent(viewModel, isLogIn, onNext = {
            focusManager.clearFocus(true)
            viewModel.onNext(onSignedIn)(context, it)
        })
    }
}

@Composable
fun PhoneEntryContent(
    viewModel: PhoneEntryViewModel,
    isLoggedIn: Boolean,
    onNext: (pageIndex: Int) -> Unit = {},
) {
    OnboardingBackground {
        // The layout follows the orientation held in IBaseComponentActivity rather than reading
        // the configuration here.
        if (IBaseComponentActivity.orientationState == Configuration.ORIENTATION_PORTRAIT) {
            Column(modifier = Modifier) {
                // In portrait the header takes 35% of the height and the inputs take 65%.
                Row(modifier = Modifier.weight(0.35f)) {
                    headerImage()
                }
                Row(modifier = Modifier.weight(0.65f)) {
                    InputAndButtons(viewModel, onNext)
                }
            }
        } else {
            // In landscape the header and the inputs sit side by side, each taking half the width.
            Row(modifier = Modifier.fillMaxSize()) {
                Column(modifier = Modifier.weight(0.5f)) {
                    headerImage()
                }
                Column(modifier = Modifier.weight(0.5f)) {
                    Row(modifier = Modifier.weight(1f)) {
                        InputAndButtons(viewModel, onNext)
                    }
                }
            }
        }

    }
}

@Composable
fun InputAndButtons(viewModel: PhoneEntryViewModel, onNext: (pageIndex: Int) -> Unit) {
    val context = LocalContext.current
    // Crossfade is keyed on pageNumber, so a change of step animates between the old and new
    // content, and the lambda's page is the value for the content being drawn.
    Crossfade(viewModel.pageNumber) { page ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = Onboarding.contentHorizontalPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Any page other than 0 or 1 falls through to the account-choice header.
            val headerString = when (page) {
                0 -> R.string.get_started
                1 -> R.string.enter_your_verification_code
                else -> R.string.which_of_these_accounts_do_you_want_to_associate_with_phone
            }
            Text(
                text = stringResource(headerString),
                modifier = Modifier.padding(10.dp),
                color = MaterialTheme.colorScheme.onPrimary,
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )
            Card(
                modifier = if (page == 2) Modifier.weight(1f) else Modifier,
                shape = RoundedCornerShape(15.dp),
                colors = CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.primaryContainer
                )
            ) {
                if (page == 0) {
                    FirstPage(viewModel, onNext)
                } else if (page == 1) {
                    SecondPage(viewModel, onNext)
                } else {
                    ThirdPage(viewModel = viewModel)
                }
            }
            // The button is shown on every step, and the resend action is added only on the
            // verification-code step.
            NextButton(viewModel, onNext)
            if (page == 1) {
                // onResendCode() returns a handler, which is called at once with the current
                // context.
                TextButton(onClick = { viewModel.onResendCode()(context) }) {
                    Text(
                        text = "",
                        color = MaterialTheme.colorScheme.onPrimary,
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}

@Composable
fun FirstPage(viewModel: PhoneEntryViewModel, onNext: (pageIndex: Int) -> Unit) {
    Row(
        modifier = Modifier
            .padding(horizontal = 10.dp)
            .border(1.dp, grayBorder),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Whether the country-code menu is open is kept locally by remember and is never stored in
        // the view model.
        val isOpen = remember { mutableStateOf(false) }
        CountryCodeSelector(
            countryCode = viewModel.countryCode,
            isExpanded = isOpen.value,
            request = { isOpen.value = it },
            list = remember { Validator.Phone.getSupportCountryCodes() },
            selectedCountryCode = viewModel.onCountryCodeChanged()
        )
        PhoneNumberInput(viewModel, onNext)
    }
}

/**
 * The verification-code step. Pressing Done on the keyboard asks for the page after the current
 * one, the same request NextButton makes.
 */
@Composable
fun SecondPage(viewModel: PhoneEntryViewModel, onNext: (pageIndex: Int) -> Unit) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 15.dp),
        shape = RoundedCornerShape(15.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.primaryContainer
        ),
        border = BorderStroke(1.dp, grayBorder)
    ) {
        AutoFocusTextField3(
            value = viewModel.codeInput,
            onValueChanged = viewModel.onCodeInputChanged(),
            textStyle = TextStyle(fontSize = 10.sp),
            label = { Text("Verification Code") },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    onNext(viewModel.pageNumber + 1)
                }
            ),
            error = viewModel.codeInputError,
            colors = TextFieldDefaults.colors(
                focusedTextColor = Color.Gray,
                unfocusedTextColor = Color.Gray,
                disabledTextColor = Color.Gray,
                errorTextColor = Color.Gray,
                focusedContainerColor = Color.White,
                unfocusedContainerColor = Color.White,
                disabledContainerColor = Color.White,
                errorContainerColor = Color.White,
                cursorColor = Color.Gray,
                errorCursorColor = Color.Red,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                errorIndicatorColor = Color.Red,
                focusedLabelColor = Color.Gray,
                unfocusedLabelColor = Color.Gray,
                errorLabelColor = Color.Red,
            )
        )
    }
}

/**
 * The account-choice step. It needs only the IAssociatedAccountsViewModel interface, so any
 * implementation of it can drive the list.
 */
@Composable
fun ThirdPage(
    modifier: Modifier = Modifier,
    viewModel: IAssociatedAccountsViewModel
) {
    LazyColumn(
        modifier = modifier
    ) {
        // Each account is its own key, so item state follows the account when the list changes.
        // LazyColumn throws if two items share a key, so the accounts must be distinct.
        viewModel.associatedAccounts.forEach { account ->
            item(key = account) {
                SecondPageItem(viewModel, account)
            }
        }
    }
}

/**
 * The label reads "next" only on page 0 and "submit" on every later page. A click always asks for
 * pageNumber + 1; for example, from page 1 it asks for 2.
 */
@Composable
fun NextButton(viewModel: PhoneEntryViewModel, onNext: (pageIndex: Int) -> Unit) {
    val text = if (viewModel.pageNumber == 0) {
        stringResource(R.string.next)
    } else {
        stringResource(R.string.submit)
    }
    OutlinedButton(
        onClick = {
            onNext(viewModel.pageNumber + 1)
        },
        modifier = Modifier
            .padding(vertical = Onboarding.buttonVerticalPadding)
            .fillMaxWidth(),
        border = BorderStroke(1.dp, Color.White),
        shape = Onboarding.buttonShape,
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = commonBlue, contentColor = appWhite
        )
    ) {
        Text(
            text = text.uppercase(Locale.ROOT),
            modifier = Modifier.fillMaxWidth(),
            color = Color.Unspecified,
            fontSize = 18.sp,
            textAlign = TextAlign.Center
        )
    }
}


@Composable
fun PhoneNumberInput(viewModel: PhoneEntryViewModel, onNext: (pageIndex: Int) -> Unit) {
    val context = LocalContext.current
    // The TextFieldValue is rebuilt from phoneNumber on every recomposition, with the cursor set
    // to the end. For example, "5551234" gets TextRange(7), so after each change is applied the
    // caret always returns to the end.
    AutoFocusTextField3(
        value = TextFieldValue(
            viewModel.phoneNumber,
            selection = TextRange(viewModel.phoneNumber.length)
        ),
        onValueChanged = viewModel.onPhoneNumberChanged(),
        label = { Text("Phone Number") },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Next),
        keyboardActions = KeyboardActions(
            onNext = {
                onNext(viewModel.pageNumber + 1)
            }
        ),
        error = viewModel.phoneInputError,
        colors = TextFieldDefaults.colors(
            focusedTextColor = Color.Gray,
            unfocusedTextColor = Color.Gray,
            disabledTextColor = Color.Gray,
            errorTextColor = Color.Gray,
            focusedContainerColor = Color.White,
            unfocusedContainerColor = Color.White,
            disabledContainerColor = Color.White,
            errorContainerColor = Color.White,
            cursorColor = Color.Gray,
            errorCursorColor = Color.Red,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            errorIndicatorColor = Color.Red,
            focusedLabelColor = Color.Gray,
            unfocusedLabelColor = Color.Gray,
            errorLabelColor = Color.Red,
        )
    )
}

/**
 * A stateless dropdown. The parent holds whether it is open and receives open and close requests
 * through request, and it receives the chosen code through selectedCountryCode.
 */
@Composable
fun CountryCodeSelector(
    modifier: Modifier = Modifier,
    countryCode: String = "+1",
    isExpanded: Boolean = false,
    list: List<String>,
    request: (isExpanded: Boolean) -> Unit,
    selectedCountryCode: (String) -> Unit,
    textColor: Color = Color.Gray,
    backgroundColor: Color = Color.Gray,
    surfaceColor: Color = Color.White
) {
    val context = LocalContext.current
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Row(
            modifier = Modifier
                .clickable { request(true) }
                .height(IntrinsicSize.Max)
                .align(Alignment.Center),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Image(
                Icons.Default.ArrowDropDown,
                contentDescription = null,
                colorFilter = ColorFilter.tint(Color.Gray)
            )
            Text(
                text = countryCode,
                color = textColor
            )
        }
        DropdownMenu(
            modifier = Modifier
                .wrapContentWidth()
                .fillMaxHeight(0.5f)
                .background(surfaceColor),
            expanded = isExpanded,
            onDismissRequest = { request(false) }
        ) {
            list.forEach { code ->
                DropdownMenuItem(
                    text = { Text(code) },
                    onClick = {
                        selectedCountryCode(code)
                        request(false)
                    },
                    modifier = Modifier.background(backgroundColor)
                )
            }
        }
    }
}

@Preview
@Composable
fun PreviewThirdPage() {
    // The preview draws only the onboarding background, with no content inside it.
    OnboardingBackground {
    }
}

/**
 * One of the accounts tied to the phone number: its name and username, with a radio button that
 * marks it as the account to log in to.
 */
@Composable
private fun SecondPageItem(viewModel: IAssociatedAccountsViewModel, account: com.altazo.sdk.responses.AccountShortResponse) {
    // An account counts as selected when it equals the view model's current selection.
    val selected = viewModel.selectedAssociatedAccount == account
    val onSelected = viewModel.onAssociatedAccountSelected(account)
    androidx.compose.foundation.layout.Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onSelected(!selected) }
            .padding(horizontal = 20.dp, vertical = 10.dp),
        verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
    ) {
        androidx.compose.material3.RadioButton(selected = selected, onClick = { onSelected(!selected) })
        androidx.compose.foundation.layout.Column(modifier = Modifier.padding(start = 10.dp)) {
            // A null display name is shown as empty text.
            Text(text = account.display ?: "")
            // The username line appears only when the username is non-null and not blank, and is
            // shown with an "@" prefix, so "ana" appears as "@ana".
            account.username?.takeIf { it.isNotBlank() }?.let { Text(text = "@$it") }
        }
    }
}
