// Stand-in for com.giphy.sdk.ui.GPHSettings (Giphy SDK, not served), written from this project's calls:
// GPHSettings(theme = ..., stickerColumnCount = ...) and copy(selectedContentType = ...).
package com.giphy.sdk.ui

import com.giphy.sdk.ui.themes.GPHTheme

data class GPHSettings(
    var theme: GPHTheme = GPHTheme.Automatic,
    var stickerColumnCount: Int = 3,
    var selectedContentType: GPHContentType = GPHContentType.gif
)
