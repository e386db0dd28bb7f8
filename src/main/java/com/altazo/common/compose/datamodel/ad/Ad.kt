package com.altazo.common.compose.datamodel.ad

import androidx.compose.runtime.Composable
import com.altazo.sdk.responses.CreativeResponse

/**
 * One ad (a creative of the ad search): its id and name, the image shown (mediaUrl), the page it
 * links to (url) and the action handed to the browser when it is clicked.
 */
data class Ad(
    val id: Long = -1L,
    val name: String = "",
    val mediaUrl: String = "",
    val url: String = "",
    val action: String = ""
) {
    /** The ad of a creative: the creative's id and name (the creative carries no media of its own). */
    constructor(creative: CreativeResponse) : this(
        id = creative.creativeId ?: -1L,
        name = creative.name ?: ""
    )
}

/**
 * A stand-in ad for previews and for the slot while the ads load.
 */
@Composable
fun placeholderAd(): Ad = Ad(id = -1L, name = "Ad")
