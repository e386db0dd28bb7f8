/*
 * Holds live-stream navigation arguments as read-only constructor properties. Every property has a
 * default, so a caller names only the values that differ from a watch-mode, portrait, non-private
 * stream with chat off.
 */
package com.altazo.views.utility.navigation.defaults

import com.altazo.common.compose.datamodel.livestream.LiveStreamMode
import com.altazo.common.compose.datamodel.livestream.LiveStreamOrientation
import com.altazo.views.utility.navigation.ILiveStreamParameters

class DefaultLiveStreamParameters(
    override val liveStreamMode: LiveStreamMode = LiveStreamMode.WATCH,
    override val liveStreamId: Long = -1,
    override val liveStreamTitle: String = "",
    override val liveStreamOrientation: LiveStreamOrientation = LiveStreamOrientation.PORTRAIT,
    override val liveStreamIsPrivate: Boolean = false,
    override val liveStreamChatEnabled: Boolean = false
) : ILiveStreamParameters
