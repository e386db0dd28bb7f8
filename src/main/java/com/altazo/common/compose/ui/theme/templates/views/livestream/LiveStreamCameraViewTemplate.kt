/*
 * Holds the texts and colors a live-stream camera screen shows when it asks for video and audio
 * permission and when that permission is denied. A composable factory builds an instance. Each
 * value the caller leaves out is filled from string resources or from the primary color scheme.
 */
package com.altazo.common.compose.ui.theme.templates.views.livestream

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import com.altazo.common.compose.R
import com.altazo.common.compose.ui.theme.primaryColorScheme

@Immutable
interface LiveStreamCameraViewTemplate {
    val liveStreamCameraViewVideoPermissionRationale: String
    val liveStreamCameraViewAudioPermissionRationale: String
    val liveStreamCameraViewPermissionDeniedText: String
    /**
     * The container and content colors belong to the same denied-state button; by default they are
     * primaryContainer and onPrimaryContainer from one scheme, so they are meant to contrast.
     */
    val liveStreamCameraViewPermissionDeniedButtonContainerColor: Color
    val liveStreamCameraViewPermissionDeniedButtonContentColor: Color
    val liveStreamCameraViewPermissionDeniedButtonContentText: String

    companion object {
        /**
         * This must run inside a composition, because the defaults call stringResource and read
         * the color scheme. Each call returns a new anonymous object that stores the values as
         * given.
         */
        @Composable
        fun generate(
            liveStreamCameraViewVideoPermissionRationale: String = stringResource(R.string.video_record_permission_rationale),
            liveStreamCameraViewAudioPermissionRationale: String = stringResource(R.string.video_record_permission_rationale),
            liveStreamCameraViewPermissionDeniedText: String = stringResource(R.string.video_record_permission_denied),
            liveStreamCameraViewPermissionDeniedButtonContainerColor: Color = primaryColorScheme.primaryContainer,
            liveStreamCameraViewPermissionDeniedButtonContentColor: Color = primaryColorScheme.onPrimaryContainer,
            liveStreamCameraViewPermissionDeniedButtonContentText: String = stringResource(R.string.app_settings)
        ) = object : LiveStreamCameraViewTemplate {
            override val liveStreamCameraViewVideoPermissionRationale = liveStreamCameraViewVideoPermissionRationale
            override val liveStreamCameraViewPermissionDeniedText = liveStreamCameraViewPermissionDeniedText
            override val liveStreamCameraViewPermissionDeniedButtonContainerColor =
                liveStreamCameraViewPermissionDeniedButtonContainerColor
            override val liveStreamCameraViewPermissionDeniedButtonContentColor =
                liveStreamCameraViewPermissionDeniedButtonContentColor
            override val liveStreamCameraViewPermissionDeniedButtonContentText =
                liveStreamCameraViewPermissionDeniedButtonContentText
            override val liveStreamCameraViewAudioPermissionRationale = liveStreamCameraViewAudioPermissionRationale
        }
    }
}
