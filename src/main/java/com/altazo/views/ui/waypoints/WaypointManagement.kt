/*
 * Hosts the waypoint create and edit screen. WaypointManagement adds back handling and the theme,
 * and WaypointManagementContent registers the app bar slots before composing WaypointManagementUI.
 * The system back gesture and the app bar back icon both reach the view model's navigation
 * settings through the onBack extension. The app bar title comes from the theme, or from the view
 * model's title when the theme's is blank. A save button appears only when the view model allows
 * it.
 */
package com.altazo.views.ui.waypoints

import android.app.Application
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.SavedStateHandle
import com.altazo.app_common.di.user.implementations.PreviewLoggedInUserProvider
import com.altazo.views.ui.utility.PreviewStringResourceProvider
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.altazo.common.compose.ui.appbar.BackNavigationIcon
import com.altazo.common.compose.ui.appbar.TopAppBarTextButton3
import com.altazo.common.compose.ui.appbar.TopAppBarTitleText3
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import java.util.Locale

/**
 * The preview seeds the saved state with a CREATE value under the management mode key, and passes
 * a bare Application and no app bar composer.
 */
internal val waypointManagementPreview =
    @Composable {
        WaypointManagementContent(
            WaypointManagementViewModel(
                PreviewLoggedInUserProvider(),
                PreviewStringResourceProvider(LocalContext.current),
                null,
                null,
                savedStateHandle = SavedStateHandle().apply {
                    set("CONTENT_MANAGEMENT_MODE", "CREATE")
                },
                application = Application()
            )
        )
    }

@Preview
@Composable
fun PreviewWaypointManagement() {
    // Resolve theme resources from the preview context
    val context = LocalContext.current
    // Gives the theme template the preview context's resources before the theme composes.
    IThemeTemplate.setResources {
        context.resources
    }
    AppCommonTheme3 {
    }
}

@Suppress("unused")
@Composable
fun WaypointManagement(
    viewModel: IWaypointManagementViewModel,
    appBarComposer: AppBarComposer
) {
    BackHandler {
        viewModel.onBack()
    }

    AppCommonTheme3 {
        WaypointManagementContent(
            viewModel = viewModel,
            appBarComposer = appBarComposer
        )
    }
}

@Composable
fun WaypointManagementContent(
    viewModel: IWaypointManagementViewModel,
    appBarComposer: AppBarComposer? = null
) {
    AssignAppBar(viewModel, appBarComposer)
    WaypointManagementUI(viewModel)
}

/**
 * The single back path shared by the system back handler and the app bar back icon.
 */
private fun IWaypointManagementViewModel.onBack() {
    navigationSettings.onBack()
}

@Composable
private fun AssignAppBar(model: IWaypointManagementViewModel, appBarComposer: AppBarComposer?) {
    val context = LocalContext.current
    // Runs once per entry into composition; each slot lambda reads the view model and the theme
    // when it is composed.
    LaunchedEffect(key1 = Unit, block = {
        appBarComposer?.leftActions = {
            BackNavigationIcon {
                model.onBack()
            }
        }
        appBarComposer?.title = {
            val title =
                LocalThemeTemplate.current.waypointManagementTemplate().appBarTitle.ifBlank {
                    // Used only when the theme title is blank; uppercasing with Locale.ROOT keeps
                    // the result independent of the device locale, so "New waypoint" always
                    // becomes "NEW WAYPOINT".
                    model.viewTitle.uppercase(
                            Locale.ROOT
                        )
                }
            TopAppBarTitleText3(
                modifier = Modifier,
                title = title,
                style = LocalThemeTemplate.current.waypointManagementTemplate().appBarTitleTextStyle
            )
        }

        appBarComposer?.rightActions = {
            if (model.showSaveAction) {
                // Save first marks the click on the view model, then saves with the context
                // captured from composition, in that order.
                TopAppBarTextButton3(
                    text = LocalThemeTemplate.current.waypointManagementTemplate().appBarPrimaryActionText,
                    buttonColor = LocalThemeTemplate.current.waypointManagementTemplate()
                        .appBarPrimaryActionButtonColor,
                    textColor = LocalThemeTemplate.current.waypointManagementTemplate()
                        .appBarPrimaryActionTextColor,
                    style = LocalThemeTemplate.current.waypointManagementTemplate()
                        .appBarPrimaryActionTextStyle,
                    onClick = {
                        model.onClickSaveButton()
                        model.saveEdits(context)
                    }
                )
            }
        }
    })
}
