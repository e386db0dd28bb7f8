// Stand-in for com.giphy.sdk.core.models.Media (Giphy SDK, not served), written from this project's calls:
// the GIF handed to GiphyDialogView.Listener.onGifSelected, read through its id.
package com.giphy.sdk.core.models

data class Media(
    val id: String,
    val url: String? = null,
    val title: String? = null
)
