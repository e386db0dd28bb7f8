/*
 * Builds the Compose polls-management screen. Back presses go to the view model's navigation
 * settings, and the content is wrapped in the common theme. The content fills the shared app bar
 * and then draws the polls UI. The app bar slots take their title and save-button styling from the
 * current theme template.
 */
package com.altazo.skylab_views.ui.polls

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview

import com.altazo.common.compose.ui.appbar.TopAppBarTextButton3
import com.altazo.common.compose.ui.appbar.TopAppBarTitleText3
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

@Preview(showBackground = true, backgroundColor = 0xFFFFFF)
@Composable
fun PreviewPollsManagement() {
    val context = LocalContext.current
    // The preview sets the template's resources lambda to this context's resources before
    // composing the themed UI.
    IThemeTemplate.resources = { context.resources }
    AppCommonTheme3 {
        PollsManagementUI(
            OneViewModel()
        )
    }
}

@Composable
fun PollsManagement(
    viewModel: IPollsManagementViewModel,
    appBarComposer: AppBarComposer? = null
) {
    // Back presses call onBack instead of the default back handling.
    BackHandler {
        onBack(viewModel)
    }
    AppCommonTheme3 {
        TournamentManagementContent(viewModel, appBarComposer)
    }
}

private fun onBack(viewModel: IPollsManagementViewModel) {
    viewModel.navigationSettings.onBack()
}

@Composable
fun TournamentManagementContent(
    viewModel: IPollsManagementViewModel,
    appBarComposer: AppBarComposer? = null
) {
    AssignAppBar(viewModel, appBarComposer)
    PollsManagementUI(viewModel)
}


@Composable
private fun AssignAppBar(
    model: IPollsManagementViewModel,
    appBarComposer: AppBarComposer?
) {
    val context = LocalContext.current
    val thisTemplate = LocalThemeTemplate.current
    val template = thisTemplate.pollsManagementTemplate()
    // Keyed on Unit, so the slots are assigned once while this stays in composition, and the
    // template captured here is not re-read. With a null appBarComposer every assignment is
    // skipped.
    LaunchedEffect(Unit) {
        // An empty lambda leaves the left slot with no actions.
        appBarComposer?.leftActions = {
        }
        // A blank template title falls back to the uppercased view title, so viewTitle "Polls"
        // shows "POLLS".
        appBarComposer?.title = {
            TopAppBarTitleText3(
                modifier = Modifier,
                title = template.appBarTitle.ifBlank { model.viewTitle.uppercase() },
                textStyle = template.appBarTitleTextStyle
            )
        }
        // The save button shows only when showSaveAction is true. A click passes the context to
        // onClickSaveButton, and does nothing when that is null.
        appBarComposer?.rightActions = {
            if (model.showSaveAction) {
                TopAppBarTextButton3(
                    text = template.appBarPrimaryActionText,
                    buttonColor = template.appBarPrimaryActionButtonColor,
                    textColor = template.appBarPrimaryActionTextColor,
                    textStyle = template.appBarPrimaryActionTextStyle,
                    onClick = { model.onClickSaveButton?.invoke(context) }
                )
            }
        }
    }
}
