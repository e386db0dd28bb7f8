/*
 * Renders the editable group description row of a lazy list, reading and writing its text through
 * the view model's editableGroupAbout property. The instance keeps the focus requesters and focus
 * manager it was built with. It attaches groupAbout to the field and names handleInput as the next
 * focus target. So the focus order is set by whichever requesters the caller passes in.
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
 * handleInput only acts as a next target if the same requester instance is also attached to the
 * handle field.
 */
internal class GroupAboutFieldItem(
    private val viewModel: IGroupManagementViewModel,
    private val groupAbout: FocusRequester,
    private val handleInput: FocusRequester,
    private val focusManager: FocusManager
) {
    /**
     * Being an operator, the instance is called like a function to emit the field, and it reads
     * composition locals, so it must run inside composition.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // A null label or placeholder from the theme template becomes an empty string, and each
        // keystroke is written straight to the view model, whose property supplies the shown
        // value.
        EditableProfileData(
            modifier = Modifier.padding(end = 16.dp),
            value = viewModel.editableGroupAbout,
            onValueChange = { viewModel.editableGroupAbout = it },
            readOnly = false,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Done,
            label = LocalThemeTemplate.current.groupManagementTemplate()
                .aboutFieldLabelText.orEmpty(),
            labelColor = LocalContentColor.current,
            placeholder = LocalThemeTemplate.current.groupManagementTemplate()
                .aboutFieldPlaceholderText.orEmpty(),
            placeholderColor = LocalContentColor.current,
            focusRequester = groupAbout,
            // The handle field receives focus after the about field
            focusProperties = remember(handleInput) {
                // Anonymous function with a FocusProperties receiver, and remember keeps the same
                // instance until handleInput changes.
                fun FocusProperties.() {
                    next = handleInput
                }
            },
            onNext = {
                focusManager.moveFocus(FocusDirection.Next)
            },
            onDone = { focusManager.clearFocus() }
        )
    }
}
