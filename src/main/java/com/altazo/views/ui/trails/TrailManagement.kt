/*
 * Composables for the trail management screen. TrailManagement routes the device back button to
 * the view model's navigation settings and wraps the content in the common theme.
 * TrailManagementContent first fills the app bar slots and then renders the trail UI. The app
 * bar's back icon and the device back button both call onBack, so both take the same navigation
 * path.
 */
package com.altazo.views.ui.trails

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.altazo.common.compose.ui.appbar.BackNavigationIcon
import com.altazo.common.compose.ui.appbar.TopAppBarTextButton3
import com.altazo.common.compose.ui.appbar.TopAppBarTitleText3
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import java.util.Locale

@Composable
@PreviewGenerator
fun PreviewTrailManagement() {
    val context = LocalContext.current
    // FIXME: Start of Hack to make the preview compose with styles working!
    IThemeTemplate.resources = { context.resources }
    // FIXME: End of Hack to make the preview compose with styles working!
    AppCommonTheme3 {
        // No app bar composer is passed here, so it stays null and every app bar assignment in
        // AssignAppBar does nothing; the preview shows only the screen body.
        TrailManagementContent(viewModel = iTrailManagementViewModel)
    }
}

@Composable
fun TrailManagement(viewModel: ITrailManagementViewModel, appBarComposer: AppBarComposer) {
    /** Handling the back button on device **/
    BackHandler(true) {
        onBack(viewModel)
    }
    AppCommonTheme3{
        TrailManagementContent(
            viewModel = viewModel,
            appBarComposer = appBarComposer
        )
    }
}

/**
 * This is shared by the device back handler and the app bar back icon, so a change here affects
 * both.
 */
fun onBack(viewModel: ITrailManagementViewModel) {
    viewModel.navigationSettings.onBack()
}

@Composable
fun TrailManagementContent(
    viewModel: ITrailManagementViewModel,
    appBarComposer: AppBarComposer? = null
) {
    /** Assign the Appbar **/
    AssignAppBar(model = viewModel, appBarComposer = appBarComposer)

    // UI content
    TrailManagementUI(viewModel = viewModel)

}

@Composable
private fun AssignAppBar(model: ITrailManagementViewModel, appBarComposer: AppBarComposer?) {
    val context = LocalContext.current
    // Keying on Unit means the slots are assigned once, when this composable enters composition.
    // The slot lambdas read showSaveAction and the theme template each time they run. A blank
    // template title falls back to viewTitle uppercased with Locale.ROOT, so "Trails" becomes
    // "TRAILS" whatever the device locale.
    LaunchedEffect(key1 = Unit, block = {
        appBarComposer?.leftActions = {
            BackNavigationIcon(onClick = {
                onBack(model)
            })
        }
        appBarComposer?.title = {
            TopAppBarTitleText3(
                modifier = Modifier,
                title = LocalThemeTemplate.current.trailManagementTemplate().appBarTitle
                    .ifBlank { model.viewTitle.uppercase(Locale.ROOT) },
                textStyle = LocalThemeTemplate.current.trailManagementTemplate().appBarTitleTextStyle
            )
        }


        appBarComposer?.rightActions = {
            if (model.showSaveAction) {
                TopAppBarTextButton3(text = LocalThemeTemplate.current.trailManagementTemplate().appBarPrimaryActionText,
                    buttonColor =  LocalThemeTemplate.current.trailManagementTemplate().appBarPrimaryActionButtonColor,
                    textColor = LocalThemeTemplate.current.trailManagementTemplate().appBarPrimaryActionTextColor,
                    textStyle = LocalThemeTemplate.current.trailManagementTemplate().appBarPrimaryActionTextStyle,
                    onClick = {
                        model.onClickSaveButton()
                        model.saveEdits(context)
                    })
            }
        }

    })
}
