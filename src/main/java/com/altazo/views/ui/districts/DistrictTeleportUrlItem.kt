/*
 * Renders the teleport URL part of a lazy-list row only while editableMultiverseProvider.isValid()
 * is true; otherwise the item emits nothing. When shown, it draws a heading from the theme
 * template and then an editable field bound two-way to the view model's editableTeleportUrl. The
 * field registers with the groupAbout focus requester, and its next-focus property points at
 * handleInput. The keyboard's Done action clears focus. The caller supplies both requesters and
 * the FocusManager, so they must be the same instances attached elsewhere for these focus hops to
 * land.
 */
package com.altazo.views.ui.districts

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
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.profile.edit.EditableProfileData

internal class DistrictTeleportUrlItem(
    private val viewModel: IDistrictManagementViewModel,
    private val groupAbout: FocusRequester,
    private val handleInput: FocusRequester,
    private val focusManager: FocusManager
) {
    @Composable
    fun LazyItemScope.Content() {
        // When the provider is invalid, neither the heading nor the field is composed; nothing
        // here clears editableTeleportUrl, so an earlier value is only hidden.
        if (viewModel.editableMultiverseProvider.isValid()) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Text, color and style are each read from LocalThemeTemplate.current, so this
                // heading follows whatever template the surrounding composition provides.
                Text(
                    text = LocalThemeTemplate.current.multiverseProviderTemplate().multiverseProviderTeleportText,
                    modifier = Modifier.padding(start = 16.dp, top = 5.dp),
                    color = LocalThemeTemplate.current.multiverseProviderTemplate().multiverseProviderTeleportTextColor,
                    style = LocalThemeTemplate.current.multiverseProviderTemplate().multiverseProviderTeleportTextStyle
                )
            }

            with(viewModel) {
                // Every keystroke is written straight back into editableTeleportUrl through
                // onValueChange, so that view model member must be writable, and the field shows
                // only what the view model holds.
                EditableProfileData(
                    modifier = Modifier
                        .padding(end = 16.dp),
                    value = editableTeleportUrl,
                    onValueChange = { editableTeleportUrl = it },
                    readOnly = false,
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Done,
                    label = LocalThemeTemplate.current.multiverseProviderTemplate().multiverseProviderTeleportFieldLabelText,
                    labelColor = LocalThemeTemplate.current.multiverseProviderTemplate().multiverseProviderTeleportFieldLabelTextColor,
                    placeholder = LocalThemeTemplate.current.multiverseProviderTemplate().multiverseProviderTeleportFieldPlaceholderText,
                    placeholderColor = LocalThemeTemplate.current.multiverseProviderTemplate().multiverseProviderTeleportFieldPlaceholderTextColor,
                    focusRequester = groupAbout,
                    focusProperties = remember(handleInput) {
                        {
                            // The focus-properties lambda is remembered with handleInput as its
                            // key, so the same lambda is reused across recompositions until a
                            // different requester is passed. Setting next means a
                            // FocusDirection.Next move from this field goes to handleInput.
                            next = handleInput
                        }
                    },
                    onNext = { focusManager.moveFocus(FocusDirection.Next) },
                    onDone = { focusManager.clearFocus() },
                    )
            }
        }
    }
}
