/*
 * Shows the group's editable "about" text as an item in a lazy list. The field reads and writes
 * the view model's editableGroupAbout, and the theme template supplies its label and placeholder.
 * Focus is chained so that the next field after this one is the group-code requester.
 */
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
 * groupAbout is attached to this field, and groupCode is the requester that focus moves to next.
 */
@Composable
fun LazyItemScope.GroupAboutItem(
    viewModel: IGroupManagementViewModel,
    groupAbout: FocusRequester,
    groupCode: FocusRequester,
    focusManager: FocusManager
) {
    // The IME action is Done, and onDone clears focus. Directional Next focus still goes to
    // groupCode. The focus lambda is remembered with groupCode as its key, so it is rebuilt only
    // when that requester changes. Null template texts become empty strings.
    EditableProfileData(
        modifier = Modifier.padding(end = 16.dp),
        value = viewModel.editableGroupAbout,
        onValueChange = { viewModel.editableGroupAbout = it },
        readOnly = false,
        keyboardType = KeyboardType.Text,
        imeAction = ImeAction.Done,
        label = LocalThemeTemplate.current.groupManagementTemplate().aboutFieldLabelText ?: "",
        labelColor = LocalContentColor.current,
        placeholder = LocalThemeTemplate.current.groupManagementTemplate().aboutFieldPlaceholderText ?: "",
        placeholderColor = LocalContentColor.current,
        focusRequester = groupAbout,
        focusProperties = remember<FocusProperties.() -> Unit>(groupCode) {
            { next = groupCode }
        },
        onNext = { focusManager.moveFocus(FocusDirection.Next) },
        onDone = { focusManager.clearFocus() }
    )
}
