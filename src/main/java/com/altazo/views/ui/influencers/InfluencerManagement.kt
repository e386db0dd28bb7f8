/*
 * Builds the influencer management screen. InfluencerManagement intercepts system Back and applies
 * the theme, then GroupManagementContent registers app-bar slots through AssignAppBar and shows
 * the main UI only while no Multiverse Provider is being picked. Back from the system and from the
 * app-bar icon both go through onBack, so the two always follow the same order of cases. The app
 * bar and content are driven by view model state: isPickingMultiverseProvider, showSaveAction and
 * navigationSettings.
 */
package com.altazo.views.ui.influencers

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

@Composable
@Preview(showBackground = true)
fun PreviewInfluencerManagement() {
    val localContext = LocalContext.current
    // Gives IThemeTemplate a provider of the preview context's resources before AppCommonTheme3
    // composes the preview content.
    IThemeTemplate.setResources { localContext.resources }
    AppCommonTheme3 {
        InfluencerManagementComposableSingletons.lambda_1()
    }
}

/**
 * Entry point for the Influencer Management module; launches the root Compose content.
 */
@Composable
fun InfluencerManagement(viewModel: IInfluencerManagementViewModel,appBarComposer: AppBarComposer) {
    // With enabled fixed to true, every Back press is taken while this is composed, so it never
    // reaches the default dispatcher and only leads where onBack sends it.
    BackHandler(enabled = true) { onBack(viewModel) }
    AppCommonTheme3 {
        GroupManagementContent(viewModel = viewModel,appBarComposer)
    }
}

/**
 * Shared back-handling policy: exit Multiverse Provider picker, escalate to bottom sheet, or call the usual [onBack].
 */
private fun onBack(viewModel: IInfluencerManagementViewModel) {
    // Cases are checked in order: while picking, Back only cancels picking, even if
    // bottomSheetBack is set; navigationSettings.onBack runs only when neither applies.
    when {
        // If we are browsing the multiverse providers, pressing back only exits browsing multiverse providers.
        viewModel.isPickingMultiverseProvider -> viewModel.onCancelPickingMultiverseProvider()
        // If bottomSheetBack is available, pressing Back calls bottomSheetBack.
        viewModel.navigationSettings.bottomSheetBack != null -> viewModel.navigationSettings.bottomSheetBack?.invoke()
        else -> viewModel.navigationSettings.onBack()
    }
}




/**
 * Registers the app-bar slots and shows the influencer management UI while no Multiverse Provider
 * is being picked. Passing `null` for [appBarComposer] skips registering app-bar slots.
 */
@Composable
fun GroupManagementContent(viewModel: IInfluencerManagementViewModel,appBarComposer: AppBarComposer? = null) {
            // Slot registration comes before the content and does not depend on picking mode, so
            // the app bar stays registered while the content is hidden.
            AssignAppBar(viewModel,appBarComposer)
            // The UI animates out while isPickingMultiverseProvider is true and back in once it is
            // false.
            AnimatedVisibility(visible = viewModel.isPickingMultiverseProvider.not()) {
                InfluencerManagementUI(viewModel = viewModel)
            }
}

@Composable
private fun AssignAppBar(viewModel: IInfluencerManagementViewModel,appBarComposer: AppBarComposer?) {

    // Read during composition because the save click handler below cannot read
    // LocalContext.current itself.
    val localContext = LocalContext.current
    // Keyed on Unit, so slots are registered once per entry into composition; the slot lambdas
    // read the view model each time they compose themselves.
    LaunchedEffect(Unit) {
        // Back navigation icon
        appBarComposer?.setLeftActions {
            BackNavigationIcon(onClick = { onBack(viewModel) })
        }

        // App bar title, falling back to the viewModel-provided page title.
        appBarComposer?.setTitle {
            TopAppBarTitleText3(
                modifier = Modifier,
                text = LocalThemeTemplate.current.influencerManagementTemplate().appBarTitle.ifBlank { viewModel.viewTitle.uppercase() },
                style = LocalThemeTemplate.current.influencerManagementTemplate().appBarTitleTextStyle,
            )
        }

        // Right-hand actions depending on mode.
        appBarComposer?.setRightActions {
            // These checks are independent, so Done and Save can both appear, with Done placed
            // first.
            if (viewModel.isPickingMultiverseProvider) {
                TopAppBarTextButton3(
                    text = LocalThemeTemplate.current.influencerManagementTemplate().appBarSecondaryActionText,
                    containerColor = LocalThemeTemplate.current.influencerManagementTemplate().appBarSecondaryActionButtonColor,
                    contentColor = LocalThemeTemplate.current.influencerManagementTemplate().appBarSecondaryActionTextColor,
                    textStyle = LocalThemeTemplate.current.influencerManagementTemplate().appBarSecondaryActionTextStyle,
                    onClick = {
                        viewModel.onDonePickingMultiverseProvider()
                    }
                )
            }
            // Save is present only while the view model reports showSaveAction.
            if (viewModel.showSaveAction) {
                TopAppBarTextButton3(
                    text = LocalThemeTemplate.current.influencerManagementTemplate().appBarPrimaryActionText,
                    containerColor = LocalThemeTemplate.current.influencerManagementTemplate().appBarPrimaryActionButtonColor,
                    contentColor = LocalThemeTemplate.current.influencerManagementTemplate().appBarPrimaryActionTextColor,
                    textStyle = LocalThemeTemplate.current.influencerManagementTemplate().appBarPrimaryActionTextStyle,
                    onClick = {
                        viewModel.onClickSaveButton()
                        viewModel.saveEdits(localContext)
                    }
                )
            }
        }
    }

}
