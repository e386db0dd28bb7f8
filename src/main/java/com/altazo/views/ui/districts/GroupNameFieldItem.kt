/*
 * Renders the group name text field as one lazy-list item, bound to viewModel.editableGroupName
 * for both display and edits. Label and placeholder text come from the theme template's group
 * management settings, and null values show as empty strings. The field registers under
 * groupNameInput and sets groupAbout as its next focus target. The about field uses that same
 * requester, so focus moves from the name field to the about field and then on to handleInput.
 */
package com.altazo.views.ui.districts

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
 * The requesters are passed in so they match the ones used by the neighbouring about field:
 * groupNameInput is this field's own, and groupAbout is that field's.
 */
internal class GroupNameFieldItem(
    private val viewModel: IDistrictManagementViewModel,
    private val groupNameInput: FocusRequester,
    private val groupAbout: FocusRequester,
    private val focusManager: FocusManager
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Each change goes straight to editableGroupName, so the view model holds the name text
        // and this item keeps no copy of its own.
        EditableProfileData(
            modifier = Modifier.padding(end = 16.dp),
            value = viewModel.editableGroupName,
            onValueChange = { viewModel.editableGroupName = it },
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Done,
            label = LocalThemeTemplate.current.groupManagementTemplate().nameFieldLabelText.orEmpty(),
            labelColor = LocalContentColor.current,
            placeholder = LocalThemeTemplate.current.groupManagementTemplate().nameFieldPlaceholderText.orEmpty(),
            placeholderColor = LocalContentColor.current,
            focusRequester = groupNameInput,
            focusProperties = remember<FocusProperties.() -> Unit>(groupAbout) {
                {
                    // Because remember is keyed on groupAbout, this block is rebuilt only when
                    // that requester changes, and the Done action's Next move then targets the
                    // about field.
                    next = groupAbout
                }
            },
            onDone = {
                focusManager.moveFocus(FocusDirection.Next)
            },
            onNext = {
                focusManager.clearFocus()
            }
        )
    }
}
