/*
 * Renders one lazy-list item holding a single submission-count field with a divider below it,
 * shown only while the theme does not split submission counts. The class takes the theme, view
 * model, focus requesters and focus manager at construction, and invoke is called from inside a
 * lazy list's item block with that item's scope. Edits in the field are written straight into the
 * view model.
 */
package com.altazo.skylab_views.ui.tournaments

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.ui.theme.templates.views.tournament.TournamentManagementTemplate
import com.altazo.views.ui.profile.edit.EditableProfileData

/**
 * The focus requesters and manager come from the caller, so the same instances can tie this field
 * into the focus order of the screen's other fields.
 */
internal class TournamentManagementItemContent(
    private val viewTheme: TournamentManagementTemplate,
    private val viewModel: ITournamentManagementViewModel,
    private val tournamentAbout: FocusRequester,
    private val handleInput: FocusRequester,
    private val focusManager: FocusManager,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // When the split flag turns on, the field and the divider animate out together instead of
        // vanishing at once.
        AnimatedVisibility(visible = !viewTheme.showSplitSubmissionCounts) {
            Column {
                // Focus requests sent to tournamentAbout land on this field, and handleInput is
                // set as its next target; because the keyboard action is Done, pressing it clears
                // focus through onDone.
                EditableProfileData(
                    modifier = with(item) { Modifier.padding(end = 16.dp).animateItem() },
                    value = viewModel.editableTournamentMinimumSubmissions,
                    onValueChange = { newValue ->
                        // Without split counts, one value sets both the minimum and the maximum
                        viewModel.editableTournamentMinimumSubmissions = newValue
                        viewModel.editableTournamentMaximumSubmissions = newValue
                    },
                    readOnly = false,
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done,
                    label = viewTheme.numSubmissionsFieldLabelText,
                    labelColor = LocalContentColor.current,
                    placeholder = viewTheme.numSubmissionsFieldPlaceholderText,
                    placeholderColor = LocalContentColor.current,
                    focusRequester = tournamentAbout,
                    focusProperties = {
                        next = handleInput
                    },
                    onNext = {
                        focusManager.moveFocus(FocusDirection.Next)
                    },
                    onDone = {
                        focusManager.clearFocus()
                    },
                )
                // The same theme padding is used above and below, so the divider sits centred
                // between this field and the next item.
                SectionsDivider(
                    visible = viewTheme.showDivider,
                    bottomPadding = viewTheme.verticalPaddingDivider,
                    topPadding = viewTheme.verticalPaddingDivider,
                    color = viewTheme.colorDivider,
                    thickness = viewTheme.thicknessDivider,
                )
            }
        }
    }
}
