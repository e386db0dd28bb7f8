/*
 * Binds the trail name text field to the view model's editableTrailName in both directions. The
 * field displays that property, and each edit writes the new text straight back to it. The field
 * therefore reflects typing only if the property triggers recomposition. Label and placeholder
 * text come from the template, while their colors follow the surrounding LocalContentColor.
 */
package com.altazo.views.ui.trails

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

import com.altazo.common.compose.ui.theme.templates.views.trails.TrailManagementTemplate
import com.altazo.views.ui.profile.edit.EditableProfileData

@Composable
fun LazyItemScope.TrailNameFieldItem(
    viewModel: ITrailManagementViewModel,
    viewTheme: TrailManagementTemplate,
    trailNameInput: FocusRequester,
    trailAbout: FocusRequester,
    focusManager: FocusManager
) {
    // trailNameInput lets the caller request focus on this field. Pressing the keyboard's Next
    // action runs onNext, and the focusProperties entry makes that step land on the trailAbout
    // field rather than the default next target.
    EditableProfileData(
        modifier = Modifier.padding(end = 16.dp),
        value = viewModel.editableTrailName,
        onValueChange = { viewModel.editableTrailName = it },
        readOnly = false,
        keyboardType = KeyboardType.Text,
        imeAction = ImeAction.Next,
        label = viewTheme.nameFieldLabelText,
        labelColor = LocalContentColor.current,
        placeholderColor = LocalContentColor.current,
        placeholder = viewTheme.nameFieldPlaceholderText,
        focusRequester = trailNameInput,
        focusProperties = {
            next = trailAbout
        },
        onNext = {
            focusManager.moveFocus(FocusDirection.Next)
        },
        onDone = {
            focusManager.clearFocus()
        }

    )
}
