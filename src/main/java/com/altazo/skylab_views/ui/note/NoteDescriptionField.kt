/*
 * Renders the note description input as a lazy list item, then a themed divider. The text is read
 * from editableNoteDescription and written back on every change. Focus uses FocusRequesters shared
 * by the caller: noteAbout is attached to this field, and handleInput is declared as the field it
 * hands focus to next. The keyboard shows Done, whose handler clears focus and so closes editing.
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
 * noteAbout must be the same instance that NoteTitleField names as its next target. That shared
 * instance is how the title field's Next lands on this field.
 */
internal class NoteDescriptionField(
    private val viewModel: INoteManagementViewModel,
    private val viewTheme: INoteManagementTemplate,
    private val noteAbout: FocusRequester,
    private val handleInput: FocusRequester,
    private val focusManager: FocusManager
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        EditableProfileData(
            modifier = Modifier.padding(end = 16.dp),
            value = viewModel.editableNoteDescription,
            onValueChange = {
                viewModel.editableNoteDescription = it
            },
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Done,
            label = viewTheme.aboutFieldLabelText,
            labelColor = LocalContentColor.current,
            placeholder = viewTheme.aboutFieldPlaceholderText,
            placeholderColor = LocalContentColor.current,
            focusRequester = noteAbout,
            focusProperties = remember(handleInput) { {
                // remember is keyed on handleInput, so the same focusProperties lambda is reused
                // across recompositions. A new lambda is built only when a different requester is
                // passed in.
                this.next = handleInput
            } },
            onNext = {
                focusManager.moveFocus(FocusDirection.Next)
            },
            onDone = { focusManager.clearFocus() }

        )

        SectionsDivider(
            viewTheme.showDivider,
            viewTheme.horizontalPaddingDivider,
            viewTheme.verticalPaddingDivider,
            viewTheme.colorDivider,
            viewTheme.thicknessDivider
        )
    }
}
