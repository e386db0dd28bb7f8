/*
 * Shows a group's editable about text as one lazy list item, writing each change back to
 * viewModel.editableGroupAbout. Label and placeholder come from the theme's group management
 * template and become an empty string when null. The Done key clears focus, and focus traversal
 * from this field goes to the handle input.
 */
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
 * Delegates wholly to EditableProfileData. groupAbout is attached to this field, and
 * GroupNameFieldItem names it as its next target, so callers must pass the same FocusRequester to
 * both.
 */
@Composable
internal fun LazyItemScope.AboutFieldItem(
    viewModel: IInfluencerManagementViewModel,
    groupAbout: FocusRequester,
    handleInput: FocusRequester,
    focusManager: FocusManager,
) = EditableProfileData(
    modifier = Modifier.padding(end = 16.dp),
    value = viewModel.editableGroupAbout,
    onValueChange = { viewModel.editableGroupAbout = it },
    readOnly = false,
    keyboardType = KeyboardType.Text,
    imeAction = ImeAction.Done,
    label = LocalThemeTemplate.current.groupManagementTemplate().aboutFieldLabelText.orEmpty(),
    labelColor = LocalContentColor.current,
    placeholder = LocalThemeTemplate.current.groupManagementTemplate().aboutFieldPlaceholderText.orEmpty(),
    placeholderColor = LocalContentColor.current,
    focusRequester = groupAbout,
    // The handle field receives focus after the about text
    focusProperties = {
        next = handleInput
    },
    onNext = {
        focusManager.moveFocus(FocusDirection.Next)
    },
    onDone = { focusManager.clearFocus() }
)
