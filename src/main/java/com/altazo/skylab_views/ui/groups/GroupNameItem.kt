package com.altazo.skylab_views.ui.groups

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
 * Editable row for the group name, bound two-way to viewModel.editableGroupName so each keystroke
 * is written back and read again on recomposition. The field declares groupAbout as its next focus
 * target, so moving focus forward from the name goes to the about field.
 */
@Composable
fun LazyItemScope.GroupNameItem(
    viewModel: IGroupManagementViewModel,
    groupNameInput: FocusRequester,
    groupAbout: FocusRequester,
    focusManager: FocusManager
) {
    // The remember key is groupAbout: the focus-properties lambda is rebuilt only when a different
    // requester is passed, so recompositions from typing reuse the same lambda. The IME action is
    // Next, which moves focus on to the about field.
    EditableProfileData(
        modifier = Modifier.padding(end = 16.dp),
        value = viewModel.editableGroupName,
        onValueChange = { viewModel.editableGroupName = it },
        readOnly = false,
        keyboardType = KeyboardType.Text,
        imeAction = ImeAction.Next,
        label = LocalThemeTemplate.current.groupManagementTemplate().nameFieldLabelText ?: "",
        labelColor = LocalContentColor.current,
        placeholder = LocalThemeTemplate.current.groupManagementTemplate().nameFieldPlaceholderText ?: "",
        placeholderColor = LocalContentColor.current,
        focusRequester = groupNameInput,
        focusProperties = remember<FocusProperties.() -> Unit>(groupAbout) {
            { next = groupAbout }
        },
        onNext = { focusManager.moveFocus(FocusDirection.Next) },
        onDone = { focusManager.clearFocus() }
    )
}
