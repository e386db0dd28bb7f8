/*
 * Renders the district management screen inside the common theme and connects its back handling
 * and app bar to a view model. DistrictManagement installs a system back handler and hosts the
 * content. The content registers app bar slots on an optional composer, then shows the main UI
 * only while no multiverse provider is being picked. Both system back and the app bar back icon go
 * through onBack, so the two always take the same path. The right app bar actions read the picking
 * and save flags from the view model each time they compose.
 */
package com.altazo.views.ui.districts

import android.content.Context
import android.content.res.Configuration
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
import com.altazo.common.compose.ui.theme.templates.views.group.GroupManagementTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

@Preview(
    showBackground    = true,
    backgroundColor   = 0xFFFFFFFF,
    uiMode            = Configuration.UI_MODE_NIGHT_NO,
    name= ("Font Default"))
@Composable
fun PreviewDistrictManagement() {
    val context = LocalContext.current
    // The theme's resource supplier is set from the preview's context before AppCommonTheme3 is
    // composed; the theme body is empty, so the preview shows only the background.
    IThemeTemplate.resources = { context.resources }
    AppCommonTheme3 {
    }
}

@Composable
fun DistrictManagement(viewModel: IDistrictManagementViewModel, appBarComposer: AppBarComposer) {
    // Intercepts the system back press for as long as this composable is in composition.
    BackHandler {
        onBack(viewModel)
    }

    AppCommonTheme3 {
        DistrictManagementContent(viewModel=viewModel, appBarComposer=appBarComposer)
    }
}

// Cancels provider picking first, then closes an open bottom sheet, otherwise leaves the screen.
private fun onBack(viewModel: IDistrictManagementViewModel) {
    if(viewModel.isPickingMultiverseProvider) {
        viewModel.onCancelPickingMultiverseProvider()
        return
    } else if (viewModel.navigationSettings.bottomSheetBack != null) {
        viewModel.navigationSettings.bottomSheetBack?.invoke()
        return
    }

    viewModel.navigationSettings.onBack.invoke()
}

@Composable
internal fun DistrictManagementContent(viewModel: IDistrictManagementViewModel, appBarComposer: AppBarComposer? = null) {
    AssignAppBar(model=viewModel, composer = appBarComposer)

    // The main UI animates out when picking starts and animates back in once
    // isPickingMultiverseProvider becomes false.
    AnimatedVisibility(viewModel.isPickingMultiverseProvider.not()) {
        DistrictManagementUI(viewModel)
    }
}

@Composable
private fun AssignAppBar(model: IDistrictManagementViewModel, composer: AppBarComposer?) {
    val context = LocalContext.current

    // A Unit key runs this block once per entry into composition. The slot lambdas read model
    // state when they compose, not when they are assigned. With a null composer nothing is
    // registered.
    LaunchedEffect(Unit) {
        composer?.leftActions = {
            BackNavigationIcon {
                onBack(model)
            }
        }

        composer?.title = {
            TopAppBarTitleText3(
                modifier = Modifier,
                text = (LocalThemeTemplate.current.influencerManagementTemplate() as GroupManagementTemplate).appBarTitle.ifBlank {
                    // A blank or whitespace-only template title falls back to viewTitle in upper
                    // case, for example "Districts" becomes "DISTRICTS".
                    model.viewTitle.uppercase()
                },
                style = (LocalThemeTemplate.current.influencerManagementTemplate() as GroupManagementTemplate).appBarTitleTextStyle
            )
        }

        composer?.rightActions = {
            if (model.isPickingMultiverseProvider) {
                // The secondary button appears only while picking. Each cast to
                // GroupManagementTemplate throws if the template returned is of another type.
                TopAppBarTextButton3(
                    text = (LocalThemeTemplate.current.influencerManagementTemplate() as GroupManagementTemplate).appBarSecondaryActionText,
                    textStyle = (LocalThemeTemplate.current.influencerManagementTemplate() as GroupManagementTemplate).appBarSecondaryActionTextStyle,
                    buttonColor = (LocalThemeTemplate.current.influencerManagementTemplate() as GroupManagementTemplate).appBarSecondaryActionButtonColor,
                    textColor = (LocalThemeTemplate.current.influencerManagementTemplate() as GroupManagementTemplate).appBarSecondaryActionTextColor
                ) {
                    model.onDonePickingMultiverseProvider()
                }
            }

            if (model.showSaveAction) {
                // This check is independent of the picking one, so both buttons can show at once.
                TopAppBarTextButton3(
                    text = LocalThemeTemplate.current.groupManagementTemplate().appBarPrimaryActionText,
                    textStyle = LocalThemeTemplate.current.groupManagementTemplate().appBarPrimaryActionTextStyle,
                    buttonColor = LocalThemeTemplate.current.groupManagementTemplate().appBarPrimaryActionButtonColor,
                    textColor = LocalThemeTemplate.current.groupManagementTemplate().appBarPrimaryActionTextColor
                ) {
                    // The callback runs before saveEdits, which receives the context captured when
                    // AssignAppBar composed.
                    model.onClickSaveButton.invoke()
                    model.saveEdits(context)
                }
            }
        }
    }
}
