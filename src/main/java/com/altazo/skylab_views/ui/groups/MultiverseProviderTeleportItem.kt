/*
 * Draws the teleport URL section of a lazy list row, but only while the view model's editable
 * multiverse provider reports itself valid; otherwise it composes nothing. The section is a
 * theme-styled caption followed by an editable text field that reads and writes
 * editableTeleportUrl. Focus wiring comes from the caller: the field attaches groupAbout, names
 * handleInput as its next target and uses the shared focusManager for keyboard actions.
 */
package com.altazo.skylab_views.ui.groups

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.profile.edit.EditableProfileData

internal class MultiverseProviderTeleportItem (
    private val viewModel: IGroupManagementViewModel,
    private val groupAbout: FocusRequester,
    private val handleInput: FocusRequester,
    private val focusManager: FocusManager,
){

    /**
     * As an operator extension on LazyItemScope, this can be called only from inside a lazy list
     * item block.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        // Validity is checked on each recomposition. When it is false, neither the caption nor the
        // field is composed, and any text already held in editableTeleportUrl is left as it is.
        if (viewModel.editableMultiverseProvider.isValid()) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = LocalThemeTemplate.current.multiverseProviderTemplate().multiverseProviderTeleportText,
                    modifier = Modifier.padding(start = 16.dp,top = 5.dp),
                    color = LocalThemeTemplate.current.multiverseProviderTemplate().multiverseProviderTeleportTextColor,
                    style = LocalThemeTemplate.current.multiverseProviderTemplate().multiverseProviderTeleportTextStyle
                )
            }
            // The field shows viewModel.editableTeleportUrl and writes each change straight back
            // to it. The keyboard action is Done, and it clears focus. A Next move goes through
            // focusManager.moveFocus, and the next = handleInput focus property decides where it
            // lands. maxLines of Int.MAX_VALUE puts no line limit on the text.
            EditableProfileData(
                modifier = Modifier.padding(end = 16.dp),
                value = viewModel.editableTeleportUrl,
                onValueChange = { viewModel.editableTeleportUrl = it },
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done,
                label = LocalThemeTemplate.current.multiverseProviderTemplate().multiverseProviderTeleportFieldLabelText,
                labelColor = LocalThemeTemplate.current.multiverseProviderTemplate().multiverseProviderTeleportFieldLabelTextColor,
                placeholder = LocalThemeTemplate.current.multiverseProviderTemplate().multiverseProviderTeleportFieldPlaceholderText,
                placeholderColor = LocalThemeTemplate.current.multiverseProviderTemplate().multiverseProviderTeleportFieldPlaceholderTextColor,
                focusRequester = groupAbout,
                focusProperties = { next = handleInput },
                onNext = { focusManager.moveFocus(FocusDirection.Next) },
                onDone = { focusManager.clearFocus() },
                maxLines = Int.MAX_VALUE,
            )
        }
    }
}
