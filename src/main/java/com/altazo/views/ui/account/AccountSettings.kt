package com.altazo.views.ui.account

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.R

/**
 * The account settings screen: the contact email and phone of the signed-in user with a save
 * button, log out, and the delete-account page ([BaseAccountSettingsViewModel.DELETE_ACT_VIEW_INDEX])
 * that asks for confirmation. Back from a sub-page returns to the main page.
 */
@Composable
fun AccountSettings(
    viewModel: AccountSettingsViewModel,
    appBarComposer: AppBarComposer? = null
) {
    val context = LocalContext.current

    BackHandler {
        viewModel.onBackClicked(isSystemBack = true)
    }

    // The loading dialog follows the view model (saving, deleting the account).
    LaunchedEffect(viewModel.showLoadingDialog) {
        if (viewModel.showLoadingDialog) {
            Utility.showIndeterminateProgress(context)
        } else {
            Utility.hideIndeterminateProgress(context)
        }
    }

    AccountSettingsAlertDialog(viewModel)

    Surface(
        modifier = Modifier.fillMaxSize(),
        color = LocalThemeTemplate.current.genericsTemplate().genericSurfaceColor,
        contentColor = LocalThemeTemplate.current.genericsTemplate().text
    ) {
        when (viewModel.viewIndex) {
            BaseAccountSettingsViewModel.DELETE_ACT_VIEW_INDEX -> DeleteAccountPage(viewModel)
            else -> AccountSettingsMainPage(viewModel)
        }
    }
}

@Composable
private fun AccountSettingsMainPage(viewModel: AccountSettingsViewModel) {
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text(text = stringResource(R.string.account_settings))

        OutlinedTextField(
            modifier = Modifier.fillMaxWidth(),
            value = viewModel.editableContactEmail,
            onValueChange = { viewModel.editableContactEmail = it },
            enabled = viewModel.enableEmailInput,
            label = { Text(stringResource(R.string.email)) },
            singleLine = true
        )

        OutlinedTextField(
            modifier = Modifier.fillMaxWidth(),
            value = viewModel.phoneNumberTFV,
            onValueChange = { viewModel.onPhoneNumberChanged().invoke(it) },
            isError = viewModel.phoneInputError,
            label = { Text(stringResource(R.string.phone)) },
            singleLine = true
        )

        Button(
            modifier = Modifier.fillMaxWidth(),
            onClick = { viewModel.saveEdits(context) }
        ) {
            Text(stringResource(R.string.save))
        }

        OutlinedButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = { viewModel.onLogOut() }
        ) {
            Text(stringResource(R.string.log_out))
        }

        TextButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = { viewModel.onClickDisableAccount() }
        ) {
            Text(stringResource(R.string.delete_account_dialog_title))
        }
    }
}

@Composable
private fun DeleteAccountPage(viewModel: AccountSettingsViewModel) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text(text = stringResource(R.string.delete_account_dialog_title))
        Text(text = stringResource(R.string.delete_account_dialog_msg))
        Button(
            modifier = Modifier.fillMaxWidth(),
            onClick = { viewModel.onClickDisableAccountAction() }
        ) {
            Text(stringResource(R.string.delete_account_dialog_confirm))
        }
        OutlinedButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = { viewModel.onBackClicked() }
        ) {
            Text(stringResource(R.string.delete_account_dialog_dismiss))
        }
    }
}

/** Shows the view model's pending alert (the delete confirmation, save failures). */
@Composable
private fun AccountSettingsAlertDialog(viewModel: AccountSettingsViewModel) {
    if (!viewModel.alertDialogShow) return
    AlertDialog(
        onDismissRequest = {
            if (viewModel.alertDialogCanBeDismissed) {
                viewModel.alertDialogShow = false
                viewModel.alertDialogDismissRequest?.invoke()
            }
        },
        title = { Text(viewModel.alertDialogTitle) },
        text = { Text(viewModel.alertDialogMsg) },
        confirmButton = {
            TextButton(onClick = {
                viewModel.alertDialogShow = false
                viewModel.alertDialogConfirmAction?.invoke()
            }) { Text(viewModel.alertDialogConfirmText) }
        },
        dismissButton = if (viewModel.alertDialogDismissText.isNotEmpty()) {
            {
                TextButton(onClick = {
                    viewModel.alertDialogShow = false
                    viewModel.alertDialogDismissAction?.invoke()
                }) { Text(viewModel.alertDialogDismissText) }
            }
        } else null
    )
}
