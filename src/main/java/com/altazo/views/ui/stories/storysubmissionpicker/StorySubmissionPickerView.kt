/*
 * Shows a screen that lists story submissions, one row per item, each with a checkbox beside a
 * collaborator row. StorySubmissionPickerView draws the list from the view model's submissions. It
 * adds a loading dialog and a result listener only when the view model also implements those
 * optional interfaces. Ticking a checkbox writes straight into that item's isSelected. Tapping a
 * collaborator opens a submission list route built from the view model's contentId and that
 * collaborator's id.
 */
package com.altazo.views.ui.stories.storysubmissionpicker

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.altazo.app_common.ui.view.common.UserRow
import com.altazo.app_common.ui.view.common.UserRowContentLocation
import com.altazo.common.compose.navigation.LocalNavigation
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResultsAndParams
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.common.compose.ui.widget.CustomCheckbox
import com.altazo.common.compose.views.navigation.IDestinationParameters
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings

@Composable
@Preview
private fun Preview() {
    val context = LocalContext.current
    // The preview's context resources are registered on IThemeTemplate before AppCommonTheme3 is
    // applied.
    IThemeTemplate.setResources {
        context.resources // This provides access to the R resources
    }
    AppCommonTheme3 {

    }
}
@Composable
fun StorySubmissionPickerView(
    modifier: Modifier,
    viewModel: IStorySubmissionPickerViewModel
) {
    StorySubmissionPickerViewContent(
        modifier = modifier,
        model = viewModel
    )

    // The smart cast makes the optional dialog method callable. View models without this interface
    // get no loading dialog.
    if (viewModel is IViewModelShowLoadingDialog)
        viewModel.DefaultLoadingDialogImpl(LocalContext.current)

    // Navigation is read here during composition, so the result callback below can call onBack on
    // it.
    val state = LocalNavigation.current

    // Leave the picker once the story has been submitted
    if (viewModel is IViewModelSetGetResultsAndParams) {
        // The result value is ignored. Any result delivered under this key pops the screen.
        viewModel.GetResult<Any?>("STORY_SUBMITTED_TO_ORSON_SUCCESSFULLY"){
            state.onBack.invoke()
        }
    }

}

@Composable
private fun StorySubmissionPickerViewContent(
    modifier: Modifier,
    model: IStorySubmissionPickerViewModel
) {

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(20.dp)
        ) {
            // Rows are built by index: count is the list size and each slot reads items[index].
            // With three submissions, slots 0 to 2 map to items 0 to 2.
            val items = model.submissions
            items(
                count = items.size,
            ) { item ->
                SubmissionListItem(
                    modifier = Modifier.fillMaxWidth(),
                    model = model,
                    item = items[item]
                )
            }
        }
    }
}

@Composable
private fun SubmissionListItem(modifier: Modifier, model: IStorySubmissionPickerViewModel, item: StorySubmissionPickerListItem) {
    // The story retake template supplies every checkbox style value used below.
    val template = LocalThemeTemplate.current.storyRetakeTemplate()
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null border colour falls back to transparent, so the border is drawn but cannot be
        // seen.
        CustomCheckbox(
            modifier = Modifier
                .padding(10.dp)
                .size(25.dp)
                .border(
                    template.checkboxBorderThickness,
                    color = template.checkboxBorderColor ?: Color.Transparent,
                    shape = template.checkboxClipShape
                )
                .clip(template.checkboxClipShape),
            checkPainter = template.checkboxCheckedPainter,
            uncheckedPainter = template.checkboxUncheckedPainter,
            checked = item.isSelected, onCheckedChange = { isChecked ->
                item.isSelected = isChecked
            }
        )
        // Tapping navigates only if the view model implements IUsesMasterNavigationSettings and
        // both navigationSettings and toDestination are non-null. Otherwise the tap does nothing.
        UserRow(
            modifier = modifier,
            user = item.collaborator,
            onClick = {
                (model as? IUsesMasterNavigationSettings)?.navigationSettings?.let { settings ->
                    settings.toDestination?.invoke(object: IDestinationParameters {
                        // The route is rebuilt on every read of the getter, from model.contentId
                        // and item.collaborator.id.
                        override val route: String
                            get() = Screen.StorySubmissionList.createRoute(
                                contentId = model.contentId,
                                collaboratorId = item.collaborator.id
                            )
                    })

                }
            },
            location = UserRowContentLocation.RightOfRow_Center_Identification,
            content = {

            })
    }
}
