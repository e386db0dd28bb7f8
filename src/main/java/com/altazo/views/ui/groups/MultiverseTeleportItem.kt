/*
 * Renders a lazy-list row for editing a teleport URL, shown only while the view model's editable
 * multiverse provider reports itself valid. It places a themed caption above an editable field
 * whose text is read from and written back to the view model's editableTeleportUrl. The caller
 * supplies the focus wiring: the field registers under the groupAbout requester and hands Next
 * focus to handleInput, while the shared focus manager clears focus when the user finishes.
 */
package com.altazo.views.ui.groups

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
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

internal class MultiverseTeleportItem(
    private val viewModel: IGroupManagementViewModel,
    private val groupAbout: FocusRequester,
    private val handleInput: FocusRequester,
    private val focusManager: FocusManager
) {

    @Composable
    fun LazyItemScope.Content() {
        // When isValid() is false nothing is emitted, so neither the caption nor the field
        // appears, and groupAbout is not attached to any field here.
        if (viewModel.editableMultiverseProvider.isValid()) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = LocalThemeTemplate.current.multiverseProviderTemplate().multiverseProviderTeleportText,
                    modifier = Modifier.padding(start = 16.dp, top = 5.dp),
                    color = LocalThemeTemplate.current.multiverseProviderTemplate().multiverseProviderTeleportTextColor,
                    style = LocalThemeTemplate.current.multiverseProviderTemplate().multiverseProviderTeleportTextStyle
                )
            }
            // The field is controlled: it shows editableTeleportUrl, and every keystroke is stored
            // back through onValueChange. A maxLines of Int.MAX_VALUE lets long URLs wrap without
            // a line limit.
            EditableProfileData(
                modifier = Modifier.padding(end = 16.dp),
                value = viewModel.editableTeleportUrl,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done,
                onNext = { focusManager.moveFocus(FocusDirection.Next) },
                onDone = { focusManager.clearFocus() },
                readOnly = false,
                maxLines = Int.MAX_VALUE,
                focusRequester = groupAbout,
                focusProperties = remember<FocusProperties.() -> Unit>(handleInput) {
                    {
                        // Makes forward focus from this field land on handleInput; the surrounding
                        // remember, keyed on handleInput, rebuilds this lambda only when a
                        // different requester is passed.
                        next = handleInput
                    }
                },
                label = LocalThemeTemplate.current.multiverseProviderTemplate().multiverseProviderTeleportFieldLabelText,
                labelColor = LocalThemeTemplate.current.multiverseProviderTemplate().multiverseProviderTeleportFieldLabelTextColor,
                placeholder = LocalThemeTemplate.current.multiverseProviderTemplate().multiverseProviderTeleportFieldPlaceholderText,
                placeholderColor = LocalThemeTemplate.current.multiverseProviderTemplate().multiverseProviderTeleportFieldPlaceholderTextColor,
                onValueChange = { teleportUrl -> viewModel.editableTeleportUrl = teleportUrl }
            )
        }
    }
}
