/*
 * Live-stream details in activity metadata: video id, chat flag and streamer.
 */
package com.altazo.common.compose.datamodel.activity

import com.altazo.common.compose.datamodel.livestream.Streamer

data class LiveStreamContent(
    val videoId: String,
    val isChat: Boolean,
    val streamer: Streamer
)
