/*
 * Shows the teleport URL editor for the influencer management list, but only once the view model's
 * editable multiverse provider reports itself valid; otherwise the item draws nothing. A themed
 * caption sits above an editable field whose text is read from and written back to the view
 * model's editableTeleportUrl. The caller passes in two focus requesters and the focus manager, so
 * focus can move between this field and the handle input.
 */
package com.altazo.views.ui.influencers

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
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

private class MultiverseTeleportFieldItem(
    private val viewModel: IInfluencerManagementViewModel,
    private val groupAbout: FocusRequester,
    private val handleInput: FocusRequester,
    private val focusManager: FocusManager
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The check runs each time this composes. With an invalid provider, neither the caption
        // nor the field is emitted.
        if(viewModel.editableMultiverseProvider.isValid()) {
            Column {
                Text(
                    text = LocalThemeTemplate.current.multiverseProviderTemplate().multiverseProviderTeleportText,
                    modifier = Modifier.padding(start = 16.dp, top = 5.dp),
                    color = LocalThemeTemplate.current.multiverseProviderTemplate().multiverseProviderTeleportTextColor,
                    style = LocalThemeTemplate.current.multiverseProviderTemplate().multiverseProviderTeleportTextStyle
                )
            }
            EditableProfileData(
                modifier = Modifier.padding(end = 16.dp),
                value = viewModel.editableTeleportUrl,
                onValueChange = { updatedValue ->
                    viewModel.editableTeleportUrl = updatedValue
                },
                readOnly = false,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done,
                label = LocalThemeTemplate.current.multiverseProviderTemplate().multiverseProviderTeleportFieldLabelText,
                labelColor = LocalThemeTemplate.current.multiverseProviderTemplate().multiverseProviderTeleportFieldLabelTextColor,
                placeholder = LocalThemeTemplate.current.multiverseProviderTemplate().multiverseProviderTeleportFieldPlaceholderText,
                placeholderColor = LocalThemeTemplate.current.multiverseProviderTemplate().multiverseProviderTeleportFieldPlaceholderTextColor,
                focusRequester = groupAbout,
                focusProperties = remember(handleInput) {
                    { focusProperties: FocusProperties ->
                        focusProperties.next = handleInput
                    }
                },
                onNext = { focusManager.moveFocus(FocusDirection.Next) },
                onDone = { focusManager.clearFocus() },
                maxLines = Integer.MAX_VALUE
            )
        }
    }
}

/** The teleport field item of the influencer management list (shown once a provider is valid). */
@Composable
internal fun LazyItemScope.HandleSection(
    viewModel: IInfluencerManagementViewModel,
    groupAbout: FocusRequester,
    handleInput: FocusRequester,
    focusManager: FocusManager
) {
    MultiverseTeleportFieldItem(viewModel, groupAbout, handleInput, focusManager).invoke(this)
}
