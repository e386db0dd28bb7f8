/*
 * Renders the title-editing section of a lazy list item, shown with an animation. The text field
 * reads and writes viewModel.editableCustomListTitle directly, so the view model holds the field's
 * state across recompositions. Two focus requesters are passed in from outside. The title field
 * registers one of them and names the other as its next focus target.
 */
package com.altazo.views.ui.custom_list

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.altazo.views.R
import com.altazo.views.ui.profile.edit.EditableProfileData
import com.altazo.views.ui.utility.CommonHeaderTextWithUnderscore

class CustomListManagementListItem(
    private val viewModel: BaseCustomListManagementViewModel,
    private val customListTitleInput: FocusRequester,
    private val customListDescriptionInput: FocusRequester,
    private val focusManager: FocusManager,
) {
    
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // Both conditions must hold, so the section stays hidden while list items are being edited
        // and also before the first load completes.
        return AnimatedVisibility(
            visible = !viewModel.isEditingListItems && viewModel.hasBeenLoadedOnce,
        ) {
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
            ) {
                CommonHeaderTextWithUnderscore(title = stringResource(R.string.title))
                // The focusProperties lambda is remembered with customListDescriptionInput as its
                // key, so it is rebuilt only when that requester changes. It sets the Next target,
                // so the IME Next action's moveFocus(Next) lands on the description input, while
                // Done only clears focus.
                EditableProfileData(
                    modifier = Modifier,
                    value = viewModel.editableCustomListTitle,
                    onValueChange = { updatedValue ->
                        viewModel.editableCustomListTitle = updatedValue
                    },
                    readOnly = false,
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next,
                    
                    label = stringResource(R.string.enter_title),
                    focusRequester = customListTitleInput,
                    focusProperties = remember(customListDescriptionInput) {
                        { properties: FocusProperties ->
                            properties.next = customListDescriptionInput
                        }
                    },
                    onNext = { focusManager.moveFocus(FocusDirection.Next) },
                    onDone = { focusManager.clearFocus() }
                )
            }
        }
    }
}
