// Stand-in for com.giphy.sdk.ui.GPHContentType (Giphy SDK, not served), written from this project's calls:
// GPHContentType.gif as the selected tab of the GIF picker.
package com.giphy.sdk.ui

enum class GPHContentType(internal val endpoint: String) {
    gif("gifs"),
    sticker("stickers")
}
