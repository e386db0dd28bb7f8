/*
 * Describes a live stream to open with its id, title, orientation and mode enums, plus privacy and
 * chat flags, all read-only.
 */
package com.altazo.views.utility.navigation

import com.altazo.common.compose.datamodel.livestream.LiveStreamMode
import com.altazo.common.compose.datamodel.livestream.LiveStreamOrientation

interface ILiveStreamParameters {
    val liveStreamId: Long
    val liveStreamTitle: String
    val liveStreamOrientation: LiveStreamOrientation
    val liveStreamMode: LiveStreamMode
    val liveStreamIsPrivate: Boolean
    val liveStreamChatEnabled: Boolean
}
