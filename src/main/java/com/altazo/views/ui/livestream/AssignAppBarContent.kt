/*
 * Renders the top app bar's go-live button from inside a row, taking its container color, content
 * color and text from the current theme template's live stream creation settings. A click first
 * hides the software keyboard, when one is available, and then invokes the view model's go-live
 * callback.
 */
package com.altazo.views.ui.livestream

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.SoftwareKeyboardController

import com.altazo.common.compose.ui.appbar.TopAppBarTextButton3
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

@Composable
internal fun RowScope.AssignAppBarContent(
    keyboardController: SoftwareKeyboardController?,
    viewModel: BaseLiveStreamCreateViewModel
) {
    // A null keyboard controller only skips the hiding step, and the go-live callback still runs.
    TopAppBarTextButton3(
        containerColor = LocalThemeTemplate.current.liveStreamCreationSettingsTemplate().liveStreamCreationSettingsAppBarGoLiveButtonContainerColor,
        contentColor = LocalThemeTemplate.current.liveStreamCreationSettingsTemplate().liveStreamCreationSettingsAppBarGoLiveButtonContentColor,
        text = LocalThemeTemplate.current.liveStreamCreationSettingsTemplate().liveStreamCreationSettingsAppBarGoLiveButtonText,
        onClick = {
            keyboardController?.hide()
            viewModel.onClickGoLive.invoke()
        }
    )
}
