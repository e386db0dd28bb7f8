package com.altazo.views.ui.onboarding

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.R

/**
 * The profile step of sign-up: first and last name, handle, and (for guest accounts) contact
 * email, with the phone number; Next validates and saves the profile through the view model,
 * which moves on when it is saved.
 */
@Composable
fun WhoAreYou(viewModel: WhoAreYouViewModel) {
    val context = LocalContext.current

    BackHandler(enabled = viewModel.supportsBackNavigation) {
        viewModel.navigationSettings.onBack.invoke()
    }

    Surface(
        modifier = Modifier.fillMaxSize(),
        color = LocalThemeTemplate.current.genericsTemplate().genericSurfaceColor,
        contentColor = LocalThemeTemplate.current.genericsTemplate().text
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text(
                text = stringResource(R.string.who_are_you_title),
                style = MaterialTheme.typography.headlineSmall
            )

            OutlinedTextField(
                modifier = Modifier.fillMaxWidth(),
                value = viewModel.firstNameInput,
                onValueChange = { viewModel.firstNameInput = it },
                isError = viewModel.firstNameError,
                label = { Text(stringResource(R.string.first_name)) },
                singleLine = true
            )

            OutlinedTextField(
                modifier = Modifier.fillMaxWidth(),
                value = viewModel.lastNameInput,
                onValueChange = { viewModel.lastNameInput = it },
                isError = viewModel.lastNameError,
                label = { Text(stringResource(R.string.last_name)) },
                singleLine = true
            )

            OutlinedTextField(
                modifier = Modifier.fillMaxWidth(),
                value = viewModel.handleInput,
                onValueChange = { viewModel.onHandleInputChanged(it) },
                isError = viewModel.handleError,
                label = { Text(stringResource(R.string.who_are_you_handle)) },
                singleLine = true
            )

            if (viewModel.shouldShowEmailInput(false)) {
                OutlinedTextField(
                    modifier = Modifier.fillMaxWidth(),
                    value = viewModel.emailInput,
                    onValueChange = { viewModel.emailInput = it },
                    enabled = viewModel.shouldAllowEmailInput(false),
                    isError = viewModel.emailError,
                    label = { Text(stringResource(R.string.email)) },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                    singleLine = true
                )
            }

            OutlinedTextField(
                modifier = Modifier.fillMaxWidth(),
                value = viewModel.phoneNumberTFV,
                onValueChange = { viewModel.onPhoneNumberChanged().invoke(it) },
                isError = viewModel.phoneError || viewModel.phoneInputError,
                label = { Text(stringResource(R.string.phone)) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                singleLine = true
            )

            if (viewModel.errorMsg.isNotEmpty()) {
                Text(text = viewModel.errorMsg, color = MaterialTheme.colorScheme.error)
            }

            Button(
                modifier = Modifier.fillMaxWidth(),
                onClick = { viewModel.onClickNext(context) }
            ) {
                Text(stringResource(R.string.next))
            }
        }
    }
}
