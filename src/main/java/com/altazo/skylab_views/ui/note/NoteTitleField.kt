/*
 * Renders the note title input as a lazy list item, then a themed divider. The text is bound both
 * ways to editableNoteTitle. noteNameInput is attached to this field, and noteAbout is set as its
 * next focus target. NoteDescriptionField attaches noteAbout to itself, so the keyboard's Next
 * action moves from the title to the description. The 20dp top padding sets this field apart from
 * the content above it.
 */
package com.altazo.skylab_views.ui.note

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.ui.theme.templates.views.note.INoteManagementTemplate
import com.altazo.views.ui.profile.edit.EditableProfileData

/**
 * Note title input field
 */
 internal class NoteTitleField(
    private val viewModel: INoteManagementViewModel,
    private val viewTheme: INoteManagementTemplate,
    private val noteNameInput: FocusRequester,
    private val noteAbout: FocusRequester,
    private val focusManager: FocusManager
) {
    /**
     * Called once per composition of its list item. The LazyItemScope it receives is not used
     * inside.
     */
    @Composable
    operator fun invoke(item: LazyItemScope) {
        EditableProfileData(
            modifier = Modifier.padding(top = 20.dp, end = 16.dp),
            value = viewModel.editableNoteTitle,
            onValueChange = {
                viewModel.editableNoteTitle = it
            },
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Next, // Moves to next field
            label = viewTheme.titleFieldLabelText,
            labelColor = LocalContentColor.current,
            placeholder = viewTheme.titleFieldPlaceholderText,
            placeholderColor = LocalContentColor.current,
            focusRequester = noteNameInput,
            focusProperties = remember(noteAbout) {
                {
                    // This overrides the default traversal order, so
                    // focusManager.moveFocus(FocusDirection.Next) in onNext goes to the noteAbout
                    // field. remember keyed on noteAbout rebuilds this lambda only when the
                    // requester changes.
                    this.next = noteAbout
                }
            },
            onNext = {
                focusManager.moveFocus(FocusDirection.Next)
            },
            onDone = { focusManager.clearFocus() }

        )
        // Uses the same theme divider arguments as the other note rows, passed in
        // SectionsDivider's parameter order.
        SectionsDivider(
            viewTheme.showDivider,
            viewTheme.horizontalPaddingDivider,
            viewTheme.verticalPaddingDivider,
            viewTheme.colorDivider,
            viewTheme.thicknessDivider
        )
    }
}
