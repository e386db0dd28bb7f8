/*
 * Renders the editable group name row of a lazy list, bound to the view model's editableGroupName
 * property. It follows the same pattern as the about field. The name field attaches groupNameInput
 * and names groupAbout as its next focus target. It uses ImeAction.Next, so the keyboard's next
 * action calls moveFocus and, when the focus properties are applied, lands on the about field. The
 * caller must pass the same groupAbout requester that the about field attaches, or the link has no
 * target in the layout.
 */
package com.altazo.views.ui.groups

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

import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.profile.edit.EditableProfileData

/**
 * groupNameInput lets other code request focus on this field, while groupAbout only names where
 * focus goes next.
 */
internal class GroupNameFieldItem(
    private val viewModel: IGroupManagementViewModel,
    private val groupNameInput: FocusRequester,
    private val groupAbout: FocusRequester,
    private val focusManager: FocusManager
) {
    /**
     * Label and placeholder strings are read from the current theme template on each composition,
     * and colours follow LocalContentColor.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The field is created with enabled set to false, so the value is shown but edits, the
        // keyboard action and the next handler depend on it being enabled.
        EditableProfileData(
            modifier = Modifier.padding(end = 16.dp),
            value = viewModel.editableGroupName,
            onValueChange = { viewModel.editableGroupName = it },
            readOnly = false,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Next,
            label = LocalThemeTemplate.current.groupManagementTemplate().nameFieldLabelText.orEmpty(),
            labelColor = LocalContentColor.current,
            placeholder = LocalThemeTemplate.current.groupManagementTemplate().nameFieldPlaceholderText.orEmpty(),
            placeholderColor = LocalContentColor.current,
            focusRequester = groupNameInput,
            // The about field receives focus after the name field
            focusProperties = remember(groupAbout) {
                // Setting next overrides the default search for FocusDirection.Next, so stepping
                // from name to about does not depend on where the items sit on screen; remember,
                // keyed on groupAbout, rebuilds this block only when that requester changes.
                fun FocusProperties.() {
                    next = groupAbout
                }
            },
            onNext = { focusManager.moveFocus(FocusDirection.Next) },
            onDone = { focusManager.clearFocus() }
        )
    }

}
