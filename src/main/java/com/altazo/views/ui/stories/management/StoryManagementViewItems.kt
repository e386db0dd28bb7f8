package com.altazo.views.ui.stories.management

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.altazo.app_common.datamodel.user.User
import com.altazo.common.compose.ui.theme.templates.views.stories.StoryManagementThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.utility.navigation.defaults.UserSelectionParameters

// The rows of the story management list, in the order StoryManagementViewContent shows them.

/**
 * The episode's cover image (or video) with its picker, full width at the theme's header height.
 */
@Composable
internal fun LazyItemScope.storyHeader(state: StoryManagementState) {
    val template = LocalThemeTemplate.current.storyManagementTemplate()
    EditImageOrVideoSelector(
        modifier = Modifier
            .fillMaxWidth()
            .height(template.headerImageHeight),
        viewModel = state.viewModel,
        uiState = state,
        shape = RectangleShape,
    )
}

/**
 * The story name field; Next moves on to the description.
 */
@Composable
internal fun LazyItemScope.storyNameField(state: StoryManagementState, template: StoryManagementThemeTemplate) {
    val focusManager = LocalFocusManager.current
    val nameInput = remember { FocusRequester() }
    val descriptionInput = remember { FocusRequester() }
    with(StoryNameFieldItem(state, template, nameInput, descriptionInput, focusManager)) { invoke() }
}

/**
 * The story description field.
 */
@Composable
internal fun LazyItemScope.storyDescriptionField(template: StoryManagementThemeTemplate, state: StoryManagementState) {
    val focusManager = LocalFocusManager.current
    val descriptionInput = remember { FocusRequester() }
    with(StoryDescriptionFieldItem(state, template, descriptionInput, focusManager)) { invoke() }
}

/**
 * The story type row below the text fields.
 */
@Composable
internal fun LazyItemScope.storyFormButtons(
    state: StoryManagementState,
    template: StoryManagementThemeTemplate,
    focusRequester1: FocusRequester,
    focusRequester2: FocusRequester,
    focusManager: FocusManager,
) {
    with(StoryTypeRowItem(template, state)) { invoke() }
}

/**
 * The couple's names field, with the characters left under it.
 */
@Composable
internal fun storyPrivacyOptions(
    state: StoryManagementState,
    template: StoryManagementThemeTemplate,
    focusRequester: FocusRequester,
    focusManager: FocusManager,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp)) {
        Text(
            text = template.couplesNamesLabelText,
            color = LocalThemeTemplate.current.genericsTemplate().text,
            style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold)
        )
        androidx.compose.material3.TextField(
            modifier = Modifier.fillMaxWidth(),
            value = state.couplesNames,
            onValueChange = { names ->
                if (names.length <= template.couplesNamesRemainingCharactersMax) {
                    state.couplesNames = names
                    state.updateCouplesNames(names)
                }
            },
            placeholder = { Text(template.couplesNamesPlaceholderText) },
            singleLine = true
        )
        Text(
            text = String.format(
                template.couplesNamesRemainingCharactersFormat,
                template.couplesNamesRemainingCharactersMax - state.couplesNames.length
            ),
            style = MaterialTheme.typography.bodySmall
        )
    }
}

/**
 * The submission due date: a switch, and the date and time pickers while it is on.
 */
@Composable
internal fun submissionDatePicker(state: StoryManagementState, modifier: Modifier, template: StoryManagementThemeTemplate) {
    DateSwitchRow(
        modifier = modifier,
        label = template.submissionDueDateLabelText,
        description = template.submissionDueDateDescriptionLabelText,
        checked = state.submissionDateEnabled,
        onCheckedChange = { state.updateSubmissionDateEnabled(it) }
    )
    AnimatedVisibility(visible = state.submissionDateEnabled) {
        StoryManagementVisibleContent(template, state)
    }
}

/**
 * The release date: a switch, and the date and time pickers while it is on.
 */
@Composable
internal fun releaseDatePicker(state: StoryManagementState, modifier: Modifier, template: StoryManagementThemeTemplate) {
    DateSwitchRow(
        modifier = modifier,
        label = template.releaseDateLabelText,
        description = template.releaseDateDescriptionLabelText,
        checked = state.releaseDateEnabled,
        onCheckedChange = { state.updateReleaseDateEnabled(it) }
    )
    AnimatedVisibility(visible = state.releaseDateEnabled) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = template.releaseDatePickerLabelText,
                color = LocalThemeTemplate.current.genericsTemplate().text,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.bodyLarge
            )
            Row {
                Text(
                    text = state.releaseDateValue,
                    modifier = Modifier
                        .background(LocalThemeTemplate.current.genericsTemplate().tintedBackground)
                        .padding(8.dp)
                        .clickable {
                            state.toDatePickerDialog(
                                confirmText = template.datePickerConfirmText,
                                dismissText = template.datePickerDismissText,
                                resultKey = IStoryManagementViewModel.RESULT_KEY_RELEASE_DATE_DATE
                            )
                        },
                    style = MaterialTheme.typography.bodyMedium
                )
                Spacer(Modifier.width(10.dp))
                Text(
                    text = state.releaseDateTime,
                    modifier = Modifier
                        .background(LocalThemeTemplate.current.genericsTemplate().tintedBackground)
                        .padding(8.dp)
                        .clickable {
                            state.toTimePickerDialog(
                                confirmText = template.timePickerConfirmText,
                                dismissText = template.timePickerDismissText,
                                resultKey = IStoryManagementViewModel.RESULT_KEY_RELEASE_DATE_TIME
                            )
                        },
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }
}

/**
 * The "make private" switch.
 */
@Composable
internal fun makePrivateToggle(modifier: Modifier, state: StoryManagementState) {
    val template = LocalThemeTemplate.current.storyManagementTemplate()
    DateSwitchRow(
        modifier = modifier,
        label = template.makePrivateLabelText,
        description = template.makePrivateDescriptionLabelText,
        checked = state.privacyEnabled,
        onCheckedChange = { state.updatePrivacy(it) }
    )
}

@Composable
private fun DateSwitchRow(
    modifier: Modifier,
    label: String,
    description: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = label,
                color = LocalThemeTemplate.current.genericsTemplate().text,
                style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold)
            )
            if (description.isNotBlank()) {
                Text(text = description, style = MaterialTheme.typography.bodySmall)
            }
        }
        Switch(checked = checked, onCheckedChange = onCheckedChange)
    }
}

/**
 * The collaborators section title.
 */
@Composable
internal fun collaboratorsHeader() {
    val template = LocalThemeTemplate.current.storyManagementTemplate()
    divider()
    Text(
        text = template.collaboratorsLabelText,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
        color = template.collaboratorsLabelTextColor,
        style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold)
    )
}

/**
 * One collaborator; a tap opens the collaborator's profile.
 */
@Composable
internal fun collaboratorItem(collaborator: User, onClickProfile: (Long) -> Unit) {
    com.altazo.app_common.ui.view.common.UserRow(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 5.dp),
        user = collaborator,
        onClick = onClickProfile
    )
}

/**
 * Opens the user picker with the current collaborators selected; the picked ids come back under
 * "CONTRIBUTORS".
 */
@Composable
internal fun addCollaboratorButton(template: StoryManagementThemeTemplate, context: Context, state: StoryManagementState) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                state.viewModel.navigationSettings.toUserSelection(
                    UserSelectionParameters(
                        selectedList = state.collaboratorsList,
                        selectionIdentifier = IStoryManagementViewModel.USER_SELECTION_IDENTIFIER_CONTRIBUTORS,
                        accountId = -1L,
                        adminList = emptyList(),
                        memberList = emptyList()
                    )
                )
            }
            .padding(start = 16.dp, top = 15.dp, bottom = 15.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = template.addCollaboratorsIcon,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = template.addCollaboratorsIconColor
        )
        Spacer(Modifier.width(10.dp))
        Text(text = template.addCollaboratorsText, color = template.addCollaboratorsTextColor)
    }
}

/**
 * The story's owner, under the theme's owner label.
 */
@Composable
internal fun ownerRow(state: StoryManagementState) {
    val template = LocalThemeTemplate.current.storyManagementTemplate()
    divider()
    Text(
        text = template.ownerLabelText,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
        style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold)
    )
    com.altazo.app_common.ui.view.common.UserRow(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 5.dp),
        user = state.owner
    )
}

/**
 * Room below the last row so it can scroll clear of the bottom bar.
 */
@Composable
internal fun bottomSpacer() {
    Spacer(modifier = Modifier.height(100.dp))
}
