/*
 * Draws the poll-title text field and a divider beneath it as one item of a lazy list, with 20dp
 * of top padding so it can sit first. The text is read from and written to
 * viewModel.editablePollTitle on every change. The keyboard action is Next: tournamentNameInput is
 * attached to this field, and tournamentAbout is set as its next focus target. When the same
 * tournamentAbout requester is also passed to EditableDescriptionItem, focus chains title, then
 * description, then handleInput.
 */
package com.altazo.skylab_views.ui.polls

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.ui.theme.templates.views.polls.PollsManagementTemplate
import com.altazo.views.ui.profile.edit.EditableProfileData

class EditableTitleItem(
    private val viewModel: IPollsEditableCellViewModel,
    private val viewTheme: PollsManagementTemplate,
    private val tournamentNameInput: FocusRequester,
    private val tournamentAbout: FocusRequester,
    private val focusManager: FocusManager
) {
    /**
     * Operator extension on LazyItemScope, so it runs only within a lazy list item and is called
     * with invoke syntax.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        EditableProfileData(
            modifier = Modifier
                .padding(top = 20.dp, end = 16.dp),
            value = viewModel.editablePollTitle,
            onValueChange = { value ->
                viewModel.editablePollTitle = value
            },
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Next,
            label = viewTheme.titleFieldLabelText,
            labelColor = LocalContentColor.current,
            placeholder = viewTheme.titleFieldPlaceholderText,
            placeholderColor = LocalContentColor.current,
            focusRequester = tournamentNameInput,
            focusProperties = remember(tournamentAbout) {
                {
                        // Remembered with tournamentAbout as its key, so the focus-properties
                        // block is rebuilt only when that requester changes.
                        focusProperties: FocusProperties ->
                    focusProperties.next = tournamentAbout
                }
            },
            onNext = {
                focusManager.moveFocus(FocusDirection.Next)
            },
            onDone = {
                focusManager.clearFocus()
            }
        )

        SectionsDivider(
            visible = viewTheme.showDivider,
            startPadding = viewTheme.horizontalPaddingDivider,
            endPadding = viewTheme.verticalPaddingDivider,
            color = viewTheme.colorDivider,
            thickness = viewTheme.thicknessDivider
        )
    }
}
