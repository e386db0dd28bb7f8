/*
 * Draws the poll-description text field and a divider beneath it as one item of a lazy list. The
 * field reads and writes viewModel.editablePollDescription directly, so the text lives in the view
 * model rather than in local composition state. Focus is wired through two requesters:
 * tournamentAbout is attached to this field, and handleInput is declared as the field's next focus
 * target. The keyboard action is Done, which clears focus and closes editing. The onNext handler
 * moves focus forward if the field ever fires it.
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

class EditableDescriptionItem(
    private val viewModel: IPollsEditableCellViewModel,
    private val viewTheme: PollsManagementTemplate,
    private val tournamentAbout: FocusRequester,
    private val handleInput: FocusRequester,
    private val focusManager: FocusManager

) {
    /**
     * As an operator extension on LazyItemScope, this can only be invoked from inside a lazy list
     * item block.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        EditableProfileData(
            modifier = Modifier
                .padding(end = 16.dp),
            value = viewModel.editablePollDescription,
            onValueChange = { value ->
                viewModel.editablePollDescription = value
            },
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Done,
            label = viewTheme.aboutFieldLabelText,
            labelColor = LocalContentColor.current,
            placeholder = viewTheme.aboutFieldPlaceholderText,
            placeholderColor = LocalContentColor.current,
            focusRequester = tournamentAbout,
            focusProperties = remember(handleInput) {
                {
                        // Remembered with handleInput as its key, so the same block is reused
                        // until that requester changes. Any move to "next" from this field then
                        // lands on handleInput.
                        focusProperties: FocusProperties ->
                    focusProperties.next = handleInput
                }
            },
            onNext = {
                focusManager.moveFocus(FocusDirection.Next)
            },
            onDone = {
                focusManager.clearFocus()
            }
        )
        // The divider's visibility, paddings, color and thickness all come from the theme
        // template, so this item keeps no layout values of its own for it.
        SectionsDivider(
            visible = viewTheme.showDivider,
            startPadding = viewTheme.horizontalPaddingDivider,
            endPadding = viewTheme.verticalPaddingDivider,
            color = viewTheme.colorDivider,
            thickness = viewTheme.thicknessDivider
        )
    }
}
