// Stand-in for com.giphy.sdk.ui.themes.GPHTheme (Giphy SDK, not served), written from this project's calls:
// GPHTheme.Light for the GIF picker.
package com.giphy.sdk.ui.themes

enum class GPHTheme {
    Automatic,
    Light,
    Dark
}
