/*
 * Draws, inside a lazy list item, a switch for making the group private, preceded by a small
 * spacer. The switch reads the view model's editable privacy flag and writes changes straight back
 * to it. Toggling also clears other editable group state on the same view model.
 */
package com.altazo.skylab_views.ui.groups

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.ui.utility.providers.localThemeTemplate
import com.altazo.white_label.R

internal class PrivacySettingItem(private val viewModel: IGroupManagementViewModel) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
    ) {
            // When the theme's group template hides privacy, nothing is emitted, not even the
            // spacer.
            if(localThemeTemplate.current.groupManagementTemplate().showPrivacy) {
                Spacer(modifier = Modifier.height(10.dp))
                GroupSwitchOption(
                    modifier = Modifier.padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 0.dp),
                    titleText = stringResource(id = R.string.make_private),
                    subtitleText = stringResource(id = R.string.make_group_private_description),
                    checked = viewModel.editablePrivacy,
                    onCheckedChanged = { checked ->
                        // Switching privacy resets the group code; only private groups can stay secret.
                        viewModel.editablePrivacy = checked
                        viewModel.editableGroupCode = ""
                        if(!viewModel.editablePrivacy){
                            // This reads the flag just assigned, so secret is cleared only when
                            // privacy turns off; turning it on leaves secret untouched.
                            viewModel.editableSecret = false
                        }
                    }
                )
            }
    }
}
