/*
 * Renders the show-in-landscape toggle row of the creation settings, with a theme-supplied icon
 * and label and with its checked state and callback taken from the shared create view model.
 */
package com.altazo.views.ui.livestream

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

class LiveStreamShowInLandscapeOptionContent(
    private val viewModel: BaseLiveStreamCreateViewModel
) {

    /**
     * This is not an operator function, so holders must call invoke by name.
     */
    @Composable
    fun invoke(lazyItemScope: LazyItemScope) {

        LiveStreamOptionRow(
            painter = LocalThemeTemplate.current.liveStreamCreationSettingsTemplate().liveStreamCreationSettingsOptionShowInLandscapeIcon,
            text = LocalThemeTemplate.current.liveStreamCreationSettingsTemplate().liveStreamCreationSettingsOptionShowInLandscapeText,
            checked = viewModel.inputShowInLandscapeChecked,
            onCheckedChange = viewModel.onShowInLandscapeCheckChanged
        )
    }
}
