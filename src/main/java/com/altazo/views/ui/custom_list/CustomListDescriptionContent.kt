/*
 * Renders the editable description block of a custom list: an underlined header above a multi-line
 * text field bound two-way to the view model's editableCustomListDescription. The caller supplies
 * the focus requester and focus manager, so the same focus objects can be shared with the screen's
 * other inputs. The field registers the requester, and the keyboard's Done action clears focus
 * through the manager. The block is meant to be invoked inside an AnimatedVisibility content
 * lambda, which CustomListDescriptionItem provides.
 */
package com.altazo.views.ui.custom_list

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.altazo.views.R
import com.altazo.views.ui.profile.edit.EditableProfileData
import com.altazo.views.ui.utility.CommonHeaderTextWithUnderscore

internal class CustomListDescriptionContent(
    private val viewModel: BaseCustomListManagementViewModel,
    private val customListDescriptionInput: FocusRequester,
    private val focusManager: FocusManager
) {

    /**
     * The AnimatedVisibilityScope receiver restricts calls to AnimatedVisibility content. The
     * horizontal padding of 16dp sets this block's side inset.
     */
    @Composable
    operator fun AnimatedVisibilityScope.invoke() = Column(
        Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CommonHeaderTextWithUnderscore(title = stringResource(R.string.description))
        Spacer(modifier = Modifier.height(3.dp))
        // The value comes from the view model and each edit is written straight back. The field
        // therefore always shows the current editableCustomListDescription, and any change made
        // elsewhere to that property appears here. The height is fixed at 120dp with a vertical
        // scroll state remembered across recompositions. With maxLines set to Int.MAX_VALUE the
        // text has no line cap. The IME action is Done, so the empty onNext callback is never the
        // action offered.
        EditableProfileData(
            modifier = Modifier
                .height(120.dp)
                .scrollable(
                    orientation = Orientation.Vertical,
                    state = rememberScrollState()
                )
                .background(
                    color = MaterialTheme.colorScheme.surfaceVariant,
                    shape = MaterialTheme.shapes.small
                ),
            value = viewModel.editableCustomListDescription,
            onValueChange = { viewModel.editableCustomListDescription = it },
            readOnly = false,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Done,
            placeholder = "",
            focusRequester = customListDescriptionInput,
            focusProperties = {},
            onNext = {},
            // Done on the keyboard just dismisses the input focus
            onDone = { focusManager.clearFocus() },
            maxLines = Int.MAX_VALUE
        )
    }
}
