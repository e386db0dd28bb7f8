/*
 * Draws the shared overlays for a screen backed by a BaseComponentViewModel: a basic alert, a
 * loading indicator, an options action sheet, two list selection dialogs and any pending
 * permission request. Each overlay reads its visibility flag and content straight from the view
 * model, so a dialog is shown or hidden by changing view model state and letting recomposition
 * redraw it. The overlays are emitted in a fixed order, and permission handling comes after all
 * the dialogs.
 */
package com.altazo.compose.ui

import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.altazo.app_common.ui.CircularIndeterminateProgressIndicator
import com.altazo.app_common.ui.dialogs.ActionSheetDialog
import com.altazo.app_common.ui.dialogs.AdvancedListSelectionDialog
import com.altazo.app_common.ui.dialogs.BasicAlertDialog
import com.altazo.app_common.ui.dialogs.BasicListSelectionDialog
import com.altazo.app_common.ui.permissions.PermissionsUI
import com.altazo.common.compose.BaseComponentViewModel
import com.altazo.common.compose.IAdvancedListSelectionDialogViewModel
import com.altazo.common.compose.IBasicListSelectionDialogViewModel
import com.altazo.common.compose.navigation.LocalNavigation
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

/**
 * Each overlay gets its own full-size Box, inset by innerPaddingModifier and centered, so every
 * dialog stays within the padded content area.
 */
@Composable
internal fun drawDialogs(
    baseViewModel: BaseComponentViewModel,
    innerPaddingModifier: PaddingValues
) {
    val context = LocalContext.current

    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(innerPaddingModifier),
        contentAlignment = Alignment.Center
    ) {

        //the current basic dialog being displayed
        androidx.compose.animation.AnimatedVisibility(
            visible = baseViewModel.showBasicDialog
        ) {
            // showDialog is passed as well as driving AnimatedVisibility, so the dialog sees false
            // while the exit animation still keeps it composed.
            BasicAlertDialog(
                context = context,
                showDialog = baseViewModel.showBasicDialog,
                titleText = baseViewModel.basicDialogTitle,
                msgText = baseViewModel.basicDialogMsg,
                confirmText = baseViewModel.basicDialogConfirmText,
                onConfirmButtonClick = baseViewModel.basicDialogConfirmAction,
                dismissText = baseViewModel.basicDialogDismissText,
                onDismissButtonClick = baseViewModel.basicDialogDismissAction,
                onDismissRequest = baseViewModel.basicDialogDismissRequest
            )
        }
    }

    // This Box exists only while loading is true, so the indicator's visible argument is always
    // true when it is composed, and it vanishes with no exit animation from this code.
    if (baseViewModel.loading) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPaddingModifier),
            contentAlignment = Alignment.Center
        ) {
            // Colors come from the dialog template of the current theme, so the indicator follows
            // whichever theme template is provided.
            var template = LocalThemeTemplate.current.dialogTemplate()
            //loading indicator
            CircularIndeterminateProgressIndicator(
                visible = baseViewModel.loading,
                text = baseViewModel.loadingText,
                containerColor = template.loadingDialogContainerColor,
                contentColor = template.loadingDialogContentColor
            )
        }
    }

    // The sheet slides in starting half its own height below its resting place and leaves the same
    // way. For example, a 400 px tall sheet starts 200 px lower and moves down 200 px on exit.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(innerPaddingModifier),
        contentAlignment = Alignment.Center
    ) {
        //options action sheet, sliding in from half its height
        androidx.compose.animation.AnimatedVisibility(
            visible = baseViewModel.showOptionsDialog,
            enter = slideInVertically(
                initialOffsetY = { fullHeight -> fullHeight / 2 }),
            exit = slideOutVertically(
                targetOffsetY = { fullHeight -> fullHeight / 2 }
            )
        ) {
            ActionSheetDialog(
                context = context,
                visible = baseViewModel.showOptionsDialog,
                dismissText = baseViewModel.basicOptionsDismissText ?: "",
                onCancel = baseViewModel.basicOptionsDismissAction,
                onDismiss = baseViewModel.basicOptionsDismissRequest,
                content = baseViewModel.basicOptionsButtons
            )
        }
    }

    //list selection dialog
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(innerPaddingModifier),
        contentAlignment = Alignment.Center
    ) {

        androidx.compose.animation.AnimatedVisibility(
            visible = baseViewModel.showListSelectionDialog
        ) {
            // The unchecked cast requires baseViewModel to implement
            // IBasicListSelectionDialogViewModel; otherwise it throws ClassCastException once the
            // dialog becomes visible.
            BasicListSelectionDialog(
                context = context,
                viewModel = baseViewModel as IBasicListSelectionDialogViewModel
            )
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(innerPaddingModifier),
        contentAlignment = Alignment.Center
    ) {
        androidx.compose.animation.AnimatedVisibility(
            visible = baseViewModel.showAdvancedListSelectionDialog
        ) {
            // Same rule as the basic list: the view model must implement
            // IAdvancedListSelectionDialogViewModel or this cast throws.
            AdvancedListSelectionDialog(
                context = context,
                viewModel = baseViewModel as IAdvancedListSelectionDialogViewModel
            )
        }
    }

    handlePermissionRequests(
        baseViewModel = baseViewModel
    )
}

/**
 * Composes PermissionsUI only while the view model holds a current permission request. When that
 * request is null, nothing is drawn.
 */
@Composable
fun handlePermissionRequests(
    baseViewModel: BaseComponentViewModel
) {
    val context = LocalContext.current

    baseViewModel.currentPermissionRequest?.let { permissionRequest ->
        val permissions = permissionRequest.permissions
        val permissionsRationale = permissionRequest.permissionsRationale
        val onGrantedAction = permissionRequest.permissionAction

        // The navigation local is read only inside the let, so it is needed only while a request
        // is pending. It supplies the scaffold state passed to PermissionsUI.
        val navigation = LocalNavigation.current
        PermissionsUI(
            context = context,
            permissions = permissions,
            permissionsRationale = permissionsRationale,
            scaffoldState = navigation.scaffoldState,
            onGrantedAction = onGrantedAction
        )
    }
}
