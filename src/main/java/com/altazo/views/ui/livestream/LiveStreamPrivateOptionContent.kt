/*
 * Renders the private-stream toggle row of the creation settings, reading its icon and text from
 * the theme template and wiring the checkbox to the view model's private flag and change handler.
 */
package com.altazo.views.ui.livestream

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

class LiveStreamPrivateOptionContent(
    private val viewModel: BaseLiveStreamCreateViewModel
) {

    @Composable
    fun invoke(lazyItemScope: LazyItemScope) {

        // No showDivider argument is passed, so the row's default applies.
        LiveStreamOptionRow(
            painter = LocalThemeTemplate.current.liveStreamCreationSettingsTemplate().liveStreamCreationSettingsOptionPrivateIcon,
            text = LocalThemeTemplate.current.liveStreamCreationSettingsTemplate().liveStreamCreationSettingsOptionPrivateText,
            checked = viewModel.inputPrivateChecked,
            onCheckedChange = viewModel.onPrivateCheckChanged
        )
    }
}
