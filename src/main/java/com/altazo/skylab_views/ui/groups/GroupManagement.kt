/*
 * Runs a group-management screen. GroupManagement installs a back handler and the theme.
 * GroupManagementContent then fills the caller's app-bar slots and shows panels chosen by the view
 * model's picking flags. The system back button and the app-bar back icon both go through onBack.
 * onBack closes the multiverse-provider picker first, then any bottom sheet, then the
 * selectable-action picker, and only then leaves the screen. The view model is the shared state:
 * its flags drive both which panels are visible and which app-bar buttons appear.
 */
package com.altazo.skylab_views.ui.groups

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview

import com.altazo.common.compose.ui.appbar.BackNavigationIcon
import com.altazo.common.compose.ui.appbar.TopAppBarTextButton3
import com.altazo.common.compose.ui.appbar.TopAppBarTitleText3
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

@Composable
@Preview
internal fun PreviewGroupManagement() {
    val context = LocalContext.current
    // Registers a lambda that returns the preview context's resources before AppCommonTheme3 is
    // composed.
    IThemeTemplate.setResources { context.resources }

    AppCommonTheme3 {
        ComposableSingletons_GroupManagementKt.lambda_1()
    }
}

@Composable
fun GroupManagement(viewModel: IGroupManagementViewModel,  appBarComposer : AppBarComposer) {
    // System back is routed to onBack while this screen is composed, so it follows the same
    // closing order as the app-bar back icon.
    BackHandler { onBack(viewModel) }

    AppCommonTheme3 {
        GroupManagementContent(viewModel , appBarComposer)
    }
}

// Closes the innermost open picker or sheet first, otherwise leaves the screen.
private fun onBack(viewModel: IGroupManagementViewModel) {
    // The provider picker is checked first, so if both picker flags are true, one back press
    // cancels only provider picking.
    if (viewModel.isPickingMultiverseProvider) {
        viewModel.onCancelPickingMultiverseProvider()
        return
    }
    // A non-null bottomSheetBack means a sheet can be closed, and invoking it uses up this back
    // press.
    if (viewModel.navigationSettings.bottomSheetBack != null) {
        viewModel.navigationSettings.bottomSheetBack?.invoke()
        return
    }
    if (viewModel.isPickingSelectableActions) {
        viewModel.onCancelPickingSelectableAction()
        return
    }
    viewModel.navigationSettings.onBack()
}

@Composable
fun GroupManagementContent(viewModel: IGroupManagementViewModel , appBarComposer : AppBarComposer? = null) {
    AssignAppBar(viewModel,appBarComposer)

    AnimatedVisibility(visible = viewModel.isPickingMultiverseProvider) {
        GroupMultiverseProviderSelectionUI(viewModel)
    }

    // The main panel shows only when neither picker flag is set. If both flags are true, the
    // provider and action panels are visible together.
    AnimatedVisibility(visible = !viewModel.isPickingMultiverseProvider && !viewModel.isPickingSelectableActions) {
        GroupManagementUI(viewModel)
    }


    AnimatedVisibility(visible = viewModel.isPickingSelectableActions) {
        SelectableActionListUI(viewModel = viewModel)
    }
}

@Composable
private fun AssignAppBar(viewModel: IGroupManagementViewModel,  appBarComposer : AppBarComposer?) {
    // The context is read here during composition because the LaunchedEffect block cannot read
    // composition locals, and saveEdits needs it later.
    val context = LocalContext.current
    // Keyed on Unit, the slots are assigned once per entry into composition. The lambdas read
    // viewModel only when the app bar invokes them, so later flag changes still take effect.
    LaunchedEffect(Unit){
        appBarComposer?.leftActions = {
            BackNavigationIcon(onClick = { onBack(viewModel) })
        }

        appBarComposer?.title = {
            TopAppBarTitleText3(
                modifier = Modifier,
                title = LocalThemeTemplate.current.groupManagementTemplate().appBarTitle.ifBlank {
                    // A blank template title falls back to the view title in upper case; for
                    // example, a view title of "Groups" becomes "GROUPS".
                    viewModel.viewTitle.uppercase()
                },
                textStyle = LocalThemeTemplate.current.groupManagementTemplate().appBarTitleTextStyle
            )
        }

        // Both buttons can appear at once: Done only while picking a provider, Save whenever
        // showSaveAction is true.
        appBarComposer?.rightActions = {
            if (viewModel.isPickingMultiverseProvider) {
                TopAppBarTextButton3(
                    text = LocalThemeTemplate.current.groupManagementTemplate().appBarSecondaryActionText,
                    buttonColor = LocalThemeTemplate.current.groupManagementTemplate().appBarSecondaryActionButtonColor,
                    textColor = LocalThemeTemplate.current.groupManagementTemplate().appBarSecondaryActionTextColor,
                    textStyle = LocalThemeTemplate.current.groupManagementTemplate().appBarSecondaryActionTextStyle,
                    onClick = {
                        viewModel.onDonePickingMultiverseProvider()
                    }
                )
            }

            if (viewModel.showSaveAction){
                // onClickSaveButton runs before saveEdits(context) within the same click.
                TopAppBarTextButton3(
                    text = LocalThemeTemplate.current.groupManagementTemplate().appBarPrimaryActionText,
                    buttonColor = LocalThemeTemplate.current.groupManagementTemplate().appBarPrimaryActionButtonColor,
                    textColor = LocalThemeTemplate.current.groupManagementTemplate().appBarPrimaryActionTextColor, onClick = {
                        viewModel.onClickSaveButton()
                        viewModel.saveEdits(context)
                    }, textStyle = LocalThemeTemplate.current.groupManagementTemplate().appBarPrimaryActionTextStyle)

            }
        }
    }


}
