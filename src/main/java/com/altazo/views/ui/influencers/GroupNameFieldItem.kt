package com.altazo.views.ui.influencers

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

import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.profile.edit.EditableProfileData

/**
 * Text field for the group name, one item of a LazyColumn. Keyboard action and focus ordering both
 * point to the about field, so the IME key and focus traversal move the same way. The field is not
 * single line although its IME action is Next. When the item leaves composition, focus is cleared
 * so it does not stay on a field that is gone.
 */
@Composable
internal fun LazyItemScope.GroupNameFieldItem(
    viewModel: IInfluencerManagementViewModel,
    groupNameInput: FocusRequester,
    groupAbout: FocusRequester,
    focusManager: FocusManager
) = EditableProfileData(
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
    // The about field receives focus after the group name
    focusProperties = {
        next = groupAbout
    },
    onNext = {
        focusManager.moveFocus(FocusDirection.Next)
    },
    onDone = { focusManager.clearFocus() }
)
