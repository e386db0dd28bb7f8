/*
 * Shows the stream name input label, switching to the theme's error text whenever the view model
 * flags the entered name as erroneous.
 */
package com.altazo.views.ui.livestream

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

@Composable
internal fun StreamNameLabel(viewModel: BaseLiveStreamCreateViewModel) {
    if (viewModel.inputStreamNameIsError) {
        // The error text replaces the normal label, so only one of the two is shown at a time.
        Text(LocalThemeTemplate.current.liveStreamCreationSettingsTemplate().liveStreamCreationSettingsStreamNameInputErrorText)
    } else {
        Text(LocalThemeTemplate.current.liveStreamCreationSettingsTemplate().liveStreamCreationSettingsStreamNameInputLabelText)
    }
}
