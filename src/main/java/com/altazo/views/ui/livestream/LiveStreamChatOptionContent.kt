/*
 * Renders the chat toggle row for live stream creation settings, with its icon and label taken
 * from the theme template and its state bound to the shared create view model.
 */
package com.altazo.views.ui.livestream

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

class LiveStreamChatOptionContent(
    private val viewModel: BaseLiveStreamCreateViewModel
) {

    @Composable
    fun invoke(lazyItemScope: LazyItemScope) {

        // Unlike the private and landscape rows, this row sets showDivider explicitly.
        LiveStreamOptionRow(
            showDivider = true,
            painter = LocalThemeTemplate.current.liveStreamCreationSettingsTemplate().liveStreamCreationSettingsOptionChatIcon,
            text = LocalThemeTemplate.current.liveStreamCreationSettingsTemplate().liveStreamCreationSettingsOptionChatText,
            checked = viewModel.inputEnableChatChecked,
            onCheckedChange = viewModel.onEnableChatCheckChanged
        )
    }
}
