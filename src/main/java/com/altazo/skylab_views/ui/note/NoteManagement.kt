/*
 * Builds the note management screen: the entry composable registers a back handler and wraps the
 * content in the common theme, and the content fills the app bar composer's left, title and right
 * slots before drawing the screen body. Back from the app bar icon goes to the view model's
 * navigation settings, and the save button calls onClickSaveButton and then saveEdits.
 */
package com.altazo.skylab_views.ui.note

import androidx.activity.compose.BackHandler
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
fun NoteManagement(
    viewModel: INoteManagementViewModel,
    appBarComposer: AppBarComposer
) {
    // With enabled set to false, this handler receives no system back presses, so onBack is
    // reached through the app bar icon.
    BackHandler(false) {
        onBack(viewModel)
    }

    AppCommonTheme3 {
        NoteManagementContent(viewModel, appBarComposer)
    }
}

private fun onBack(viewModel: INoteManagementViewModel) {
    viewModel.navigationSettings.onBack()
}

@Composable
fun NoteManagementContent(
    viewModel: INoteManagementViewModel,
    appBarComposer: AppBarComposer? = null
) {
    AssignAppBar(
        model = viewModel,
        appBarComposer = appBarComposer
    )
    NoteManagementUI(viewModel)
}

@Composable
private fun AssignAppBar(model: INoteManagementViewModel,
                         appBarComposer: AppBarComposer?
) {
    // The context is read here because LocalContext can only be read during composition, not
    // inside the onClick lambda.
    val context = LocalContext.current
    // Keyed on Unit, the slots are assigned once per entry into composition; with a null composer
    // every assignment is skipped and no app bar content is set.
    LaunchedEffect(Unit) {
        appBarComposer?.leftActions = {
            BackNavigationIcon(
                onBack = {
                    onBack(model)
                }
            )
        }
        appBarComposer?.title = {
            TopAppBarTitleText3(
                modifier = Modifier,
                title = LocalThemeTemplate.current.noteManagementTemplate().appBarTitle.ifBlank{
                    model.viewTitle.uppercase()
                },
                textStyle = LocalThemeTemplate.current.noteManagementTemplate().appBarTitleTextStyle
            )
        }
        appBarComposer?.rightActions = {
            if (model.showSaveAction) {
                TopAppBarTextButton3(
                    text = LocalThemeTemplate.current.noteManagementTemplate().appBarPrimaryActionText,
                    buttonColor = LocalThemeTemplate.current.noteManagementTemplate().appBarPrimaryActionButtonColor,
                    textColor = LocalThemeTemplate.current.noteManagementTemplate().appBarPrimaryActionTextColor,
                    textStyle = LocalThemeTemplate.current.noteManagementTemplate()
                        .appBarPrimaryActionTextStyle,
                    onClick = {
                        model.run {
                            onClickSaveButton()
                            saveEdits(context)
                        }
                    }
                )
            }
        }
    }
}

/**
 *    Sets Theme to Preview Composable
 */
@Preview
@Composable
fun PreviewNoteManagement() {
    val context = LocalContext.current
    // Gives the theme template the preview's resources before the theme is applied.
    IThemeTemplate.setResources {
        context.resources
    }
    AppCommonTheme3() {
    }
}
