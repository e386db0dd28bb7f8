/*
 * Renders a story management screen as one lazy list and feeds picker results back into the view
 * model. StoryManagementView collects the view model's state, draws the content, and, only when
 * the view model also implements the optional loading-dialog and result interfaces, shows a
 * loading dialog and registers handlers for string-keyed results. Date results are read as a UTC
 * day and copied into the selected Calendar's year, month and day. Time results are read in the
 * device zone for hour and minute, and each handler then calls the matching update method.
 * Template flags and state checks decide which optional rows the list contains.
 */
package com.altazo.views.ui.stories.management

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.altazo.app_common.datamodel.user.User
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.theme.templates.GenericsTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResults
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.views.ui.main.MainFullScreenImageBackground
import java.util.Calendar
import java.util.TimeZone

@Preview
@Composable
fun PreviewStoryManagement() {

    val previewContext = LocalContext.current
    // The theme template gets a resource provider from the preview's context before any templated
    // content below is drawn.
    IThemeTemplate.setResources { previewContext.resources }

    MainFullScreenImageBackground {
        storyManagementPreviewContent()
    }
}

/**
 * StoryManagementView
 *
 * @param modifier
 * @param viewModel The auto-Presentable ViewModel that will be used for binding User interactions to ViewModel logic
 */
@Composable
fun StoryManagementView(modifier: Modifier, viewModel: IStoryManagementViewModel) {
    // Collecting the flow as state makes this composable recompose each time the view model emits
    // a new StoryManagementState.
    val state by viewModel.state.collectAsState()
    StoryManagementViewContent(modifier = modifier, state = state)

    (viewModel as? IViewModelShowLoadingDialog)?.DefaultLoadingDialogImpl(
            context = LocalContext.current,
    )

    (viewModel as? IViewModelSetGetResults)?.GetResult<Long>(key = "submission-date-date") { result: Long ->
        if (result >= 0) {
            // The picker gives the picked day's start in UTC, so it is read back in UTC.
            val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            // Reading in UTC keeps the picked day intact: a result of 0 gives 1 January 1970 here,
            // while a zone west of UTC would turn it into 31 December 1969.
            calendar.timeInMillis = result
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DAY_OF_MONTH)

            // Sets the day-of-month picked in the dialog.
            viewModel.submissionDateSelected!!.set(Calendar.DAY_OF_MONTH, day)
            // Calendar months are zero-based both when read and when set, so the value is copied
            // unchanged; hour and minute of submissionDateSelected are left as they were.
            viewModel.submissionDateSelected!!.set(Calendar.MONTH, month)
            viewModel.submissionDateSelected!!.set(Calendar.YEAR, year)

            // Called only after all three fields are set, so the view model reads one consistent
            // date.
            viewModel.updateSubmissionDate()
        }
    }

    (viewModel as? IViewModelSetGetResults)?.GetResult<Long>(key = "submission-date-time") { result: Long ->
        if (result != -1L) {
            // Unlike the date handlers, this result is read in the device's default zone, and only
            // -1 is skipped, so other negative values are still applied.
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = result

            val hour = calendar.get(Calendar.HOUR_OF_DAY)
            val minute = calendar.get(Calendar.MINUTE)

            // Only hour and minute change; the date part and seconds of the selected Calendar stay
            // as before.
            viewModel.submissionDateSelected!!.set(Calendar.HOUR_OF_DAY, hour)
            viewModel.submissionDateSelected!!.set(Calendar.MINUTE, minute)

            viewModel.updateSubmissionDate()
        }
    }

    (viewModel as? IViewModelSetGetResults)?.GetResult<Long>(key = "release-date-date") { result: Long ->
        if (result >= 0) {
            val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            calendar.timeInMillis = result
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DAY_OF_MONTH)

            // As the submission date handler, here applied to releaseDateSelected.
            viewModel.releaseDateSelected!!.set(Calendar.DAY_OF_MONTH, day)
            viewModel.releaseDateSelected!!.set(Calendar.MONTH, month)
            viewModel.releaseDateSelected!!.set(Calendar.YEAR, year)

            // Runs once year, month and day of releaseDateSelected are all replaced.
            viewModel.updateReleaseDate()
        }
    }

    (viewModel as? IViewModelSetGetResults)?.GetResult<Long>(key = "release-date-time") { result: Long ->
        if (result != -1L) {
            // Same handling as the submission time: default zone, and only -1 is ignored.
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = result

            val hour = calendar.get(Calendar.HOUR_OF_DAY)
            val minute = calendar.get(Calendar.MINUTE)

            viewModel.releaseDateSelected!!.set(Calendar.HOUR_OF_DAY, hour)
            viewModel.releaseDateSelected!!.set(Calendar.MINUTE, minute)

            viewModel.updateReleaseDate()
        }
    }

    (viewModel as? IViewModelSetGetResults)?.GetResult<LongArray>(key = "CONTRIBUTORS") { result: LongArray ->
        viewModel.updateCollaboratorLists(viewModel.collaboratorsList.toMutableList(), viewModel.collaboratorsToRemove.toMutableList(),
            result.map { id -> viewModel.collaboratorsList.firstOrNull { it.id == id } ?: User(id = id) }.toMutableList())
    }
}

/**
 * The modifier parameter goes to the date pickers and the privacy toggle, while the column itself
 * always uses fillMaxSize.
 */
@Composable
private fun StoryManagementViewContent(modifier: Modifier, state: StoryManagementState) {
    val focusManager = LocalFocusManager.current
    val context = LocalContext.current

    // region focus requesters
    val (focusRequester1,
            focusRequester2,
            focusRequester3) = remember { FocusRequester.createRefs() }

    // The template both styles the rows and, through its flags, decides which optional rows exist.
    val template = LocalThemeTemplate.current.storyManagementTemplate()

    // The remembered list state keeps the scroll position across recompositions.
    LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = rememberLazyListState()
    ) {
        // Section 1
        item {
            storyHeader(state)
        }
        item {
            storyNameField(state, template)
        }
        item {
            storyDescriptionField(template, state)
        }
        item {
            // The buttons receive the first two focus requesters, and the second one is shared
            // with the privacy options, so focus can move from these buttons into that section.
            storyFormButtons(
                    state = state,
                    template = template,
                    focusRequester1 = focusRequester1,
                    focusRequester2 = focusRequester2,
                    focusManager = focusManager,
            )
        }
        // Section 2
        item {
            storyPrivacyOptions(
                    state = state,
                    template = template,
                    focusRequester = focusRequester2,
                    focusManager = focusManager,
            )
        }
        // One row per personalized text; StoryManagementItemContent returns a lambda that is
        // invoked with this item scope and the row index.
        items(state.personalizedTexts.size) {
            StoryManagementItemContent(state, template, focusManager)(this, it)
        }
        // Section 3
        if (template.submissionDateEnabled) {
            item {
                // Shown only when the template enables submission dates; the release date and
                // private toggle rows below follow the same pattern.
                submissionDatePicker(state, modifier, template)
            }
        }
        if (template.releaseDateEnabled) {
            item {
                releaseDatePicker(state, modifier, template)
            }
        }
        if (template.makePrivateEnabled) {
            item {
                makePrivateToggle(modifier, state)
            }
        }

        // Compose the Contributors
        if (state.areContributorsAllowed() || template.debugForceAllowCollaboratorAdd) {
            item {
                collaboratorsHeader()
            }
            // Created once per list build and shared by every collaborator row, so a tap opens
            // that user's profile through the view model's navigation settings.
            val onClickProfile: (Long) -> Unit = { userId: Long ->
                state.viewModel.navigationSettings.toProfile(userId)
            }
            // Rows come from the state's collaboratorsList, while the CONTRIBUTORS result handler
            // builds its lists from the view model's collaboratorsList.
            items(state.collaboratorsList) { collaborator ->
                collaboratorItem(
                    collaborator = collaborator,
                    onClickProfile = onClickProfile,
                )
            }
            // Show allowed Collaborator feature
            if (state.isAddingCollaboratorsAllowed() || template.debugForceAllowCollaboratorAdd) {
                // The add button needs the collaborators section and the add permission, but the
                // debug flag alone satisfies both checks.
                item {
                    addCollaboratorButton(template, context, state)
                }
            }
        }

        if (template.showOwner) {
            item {
                ownerRow(state)
            }
        }
        item {
            // Always the last row, after the optional owner row.
            bottomSpacer()
        }
    }
}


@Composable
internal fun divider() {
    // A divider in the shared list color, with 40 dp of space below it and no padding on the other
    // three sides.
    HorizontalDivider(
            modifier = Modifier.padding(
                    start = 0.dp,
                    top = 0.dp,
                    end = 0.dp,
                    bottom = 40.dp,
            ),
            color = GenericsTemplate.listDividerColor,
    )
}
