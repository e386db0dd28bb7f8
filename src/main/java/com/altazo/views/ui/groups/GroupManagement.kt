/*
 * Builds the group management screen, which swaps between a group editing view and a multiverse
 * provider picker depending on the view model's isPickingMultiverseProvider flag. GroupManagement
 * installs back handling and the theme, then hands off to GroupManagementContent, which fills the
 * app bar slots and shows one of the two views. Back presses from the system and from the app
 * bar's back icon follow the same order: cancel picking, then bottom sheet back, then regular
 * back.
 */
package com.altazo.views.ui.groups

import com.altazo.common.compose.ui.appbar.composer.interfaces.setRightActions
import com.altazo.common.compose.ui.appbar.composer.interfaces.setLeftActions
import com.altazo.common.compose.ui.appbar.composer.interfaces.setTitle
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

@Preview
@Composable
fun PreviewGroupManagement() {
    val context = LocalContext.current
    // Registers the resources lookup with IThemeTemplate before AppCommonTheme3 composes.
    IThemeTemplate.setResources { context.resources }
    AppCommonTheme3 {
        ComposableSingletonsGroupManagementKt.`lambda-1`()
    }
}

@Composable
fun GroupManagement(
    viewModel: IGroupManagementViewModel,
    appBarComposer: AppBarComposer
) {

    // Mirrors onBack below, so system back and the app bar's back icon behave the same.
    BackHandler {
        with(viewModel) {
            if (isPickingMultiverseProvider) {
                onCancelPickingMultiverseProvider()
            } else {
                // A non-null bottomSheetBack takes priority over onBack; for example, while the
                // picker is closed and a sheet callback exists, only the sheet callback runs.
                if (navigationSettings.bottomSheetBack != null) {
                    navigationSettings.bottomSheetBack?.invoke()
                } else {
                    navigationSettings.onBack()
                }
            }
        }
    }

    AppCommonTheme3 {

        GroupManagementContent(
            viewModel = viewModel,
            appBarComposer = appBarComposer
        )
    }
}


/**
 * With a null appBarComposer, every slot assignment in AssignAppBar is skipped and only the body
 * is shown.
 */
@Composable
fun GroupManagementContent(
    viewModel: IGroupManagementViewModel,
    appBarComposer: AppBarComposer? = null,
) {

    AssignAppBar(
        model = viewModel,
        appBarComposer = appBarComposer,
    )

    // These two visibility conditions are complementary, so once any animation settles, only one
    // of the picker and the editor is visible.
    AnimatedVisibility(visible = viewModel.isPickingMultiverseProvider) {
        GroupMultiverseProviderSelectionUI(
            viewModel = viewModel,
        )
    }

    AnimatedVisibility(visible = viewModel.isPickingMultiverseProvider.not()) {
        GroupManagementUI(
            viewModel = viewModel
        )
    }

}

@Composable
private fun AssignAppBar(
    model: IGroupManagementViewModel,
    appBarComposer: AppBarComposer? = null,
) {
    val context = LocalContext.current

    // The Unit key makes this effect run once while the composable stays in composition. The slot
    // lambdas read LocalThemeTemplate.current, so they are composable and check model flags when
    // the app bar composes them, not when the effect runs.
    LaunchedEffect(Unit) {

        appBarComposer?.setLeftActions {
            BackNavigationIcon(onClick = { onBack(model) })
        }

        appBarComposer?.setTitle {
            TopAppBarTitleText3(
                modifier = Modifier,
                title = LocalThemeTemplate.current.groupManagementTemplate().appBarTitle.ifBlank { model.viewTitle.uppercase() },
                textStyle = LocalThemeTemplate.current.groupManagementTemplate().appBarTitleTextStyle,
            )
        }

        appBarComposer?.setRightActions {

            // Done and Save are checked independently, so both buttons can appear together.
            if (model.isPickingMultiverseProvider) {
                // DONE
                TopAppBarTextButton3(
                    text = LocalThemeTemplate.current.groupManagementTemplate().appBarSecondaryActionText,
                    buttonColor = LocalThemeTemplate.current.groupManagementTemplate().appBarSecondaryActionButtonColor,
                    textColor = LocalThemeTemplate.current.groupManagementTemplate().appBarSecondaryActionTextColor,
                    textStyle = LocalThemeTemplate.current.groupManagementTemplate().appBarSecondaryActionTextStyle,
                    onClick = { model.onDonePickingMultiverseProvider() },
                )
            }

            if (model.showSaveAction) {
                // SAVE
                TopAppBarTextButton3(
                    text = LocalThemeTemplate.current.groupManagementTemplate().appBarPrimaryActionText,
                    buttonColor = LocalThemeTemplate.current.groupManagementTemplate().appBarPrimaryActionButtonColor,
                    textColor = LocalThemeTemplate.current.groupManagementTemplate().appBarPrimaryActionTextColor,
                    textStyle = LocalThemeTemplate.current.groupManagementTemplate().appBarPrimaryActionTextStyle,
                    onClick = {
                        model.onClickSaveButton()
                        model.saveEdits(context)
                    },
                )
            }

        }

    }

}

// Pressing back: cancels multiverse provider picking first,
// otherwise uses the bottom sheet back, otherwise the regular back
internal fun onBack(viewModel: IGroupManagementViewModel) {

    if (viewModel.isPickingMultiverseProvider) {
        viewModel.onCancelPickingMultiverseProvider()
    } else {
        if (viewModel.navigationSettings.bottomSheetBack != null) {
            viewModel.navigationSettings.bottomSheetBack?.invoke()
        } else {
            viewModel.navigationSettings.onBack()
        }
    }

}
