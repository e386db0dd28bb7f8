/*
 * Opens the live stream screen from an ILiveStreamParameters object, copying its six fields into a
 * route built by Screen.LiveStream and handing that route to navigateTo with the captured
 * NavController.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.common.compose.navigation.navigateTo
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.ILiveStreamParameters
import com.altazo.views.utility.navigation.INavigateToLiveStream

class DefaultNavigateToLiveStream(
    navController: NavController
) : INavigateToLiveStream {
    /**
     * Arguments are positional, so the field order here must stay aligned with the parameter order
     * of createRoute.
     */
    override val toLiveStream: (ILiveStreamParameters) -> Unit = { liveStreamParameters ->
        navigateTo(
            navController,
            Screen.LiveStream.createRoute(
                liveStreamParameters.liveStreamMode,
                liveStreamParameters.liveStreamId,
                liveStreamParameters.liveStreamTitle,
                liveStreamParameters.liveStreamOrientation,
                liveStreamParameters.liveStreamIsPrivate,
                liveStreamParameters.liveStreamChatEnabled
            )
        )
    }
}
