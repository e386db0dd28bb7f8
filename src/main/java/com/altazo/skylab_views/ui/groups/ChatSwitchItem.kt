/*
 * Adds an optional "disable chat" switch to a lazy list item and writes each toggle straight back
 * into the view model's editableChatDisabled property.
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
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.white_label.R

@Composable
fun LazyItemScope.ChatSwitchItem(viewModel: IGroupManagementViewModel) {
    // The theme template decides whether the item shows. When showChatSwitch is false the item
    // emits nothing, including the spacer.
    if (LocalThemeTemplate.current.groupManagementTemplate().showChatSwitch) {
        Spacer(modifier = Modifier.height(10.dp))
        // The switch both reads and writes the same view-model field, so the toggle's state lives
        // in the view model rather than in local composition state.
        GroupSwitchOption(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp),
            titleText = stringResource(id = R.string.disable_chat),
            subtitleText = stringResource(id = R.string.disabling_this_will_remove_chat),
            checked = viewModel.editableChatDisabled,
            onCheckedChanged = {
                viewModel.editableChatDisabled = it
            })

    }
}
