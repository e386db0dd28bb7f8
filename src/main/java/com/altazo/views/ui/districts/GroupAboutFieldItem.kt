/*
 * Renders the group's "about" text field as one lazy-list item, reading its text from
 * viewModel.editableGroupAbout and writing each edit back to it. Label and placeholder text come
 * from the theme template's group management settings, and null values show as empty strings. For
 * focus, the field registers under the groupAbout requester and names handleInput as the next
 * target, so a forward move from here goes to handleInput.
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
 * The requesters come from the caller so sibling items can share them: groupAbout is this field's
 * own, and handleInput is where focus moves next.
 */
internal class GroupAboutFieldItem(
    private val viewModel: IDistrictManagementViewModel,
    private val groupAbout: FocusRequester,
    private val handleInput: FocusRequester,
    private val focusManager: FocusManager
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The text state lives in the view model rather than in this item, so the field shows
        // whatever editableGroupAbout holds after each change.
        EditableProfileData(
            modifier = Modifier.padding(end = 16.dp),
            value = viewModel.editableGroupAbout,
            onValueChange = { viewModel.editableGroupAbout = it },
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Done,
            label = LocalThemeTemplate.current.groupManagementTemplate().aboutFieldLabelText.orEmpty(),
            labelColor = LocalContentColor.current,
            placeholder = LocalThemeTemplate.current.groupManagementTemplate().aboutFieldPlaceholderText.orEmpty(),
            placeholderColor = LocalContentColor.current,
            focusRequester = groupAbout,
            focusProperties = remember<FocusProperties.() -> Unit>(handleInput) {
                {
                    // Because remember is keyed on handleInput, this block is rebuilt only when
                    // that requester changes, and the Done action's Next move then targets it.
                    next = handleInput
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
