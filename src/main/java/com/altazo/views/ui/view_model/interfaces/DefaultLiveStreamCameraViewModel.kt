/*
 * Holds the settings for camera live streaming. Audio and video encoder settings are fixed
 * constructor values with defaults, while the stream, preview and display options are Compose
 * state the UI may change. Each mutable option is seeded from the matching constructor argument
 * and wrapped in mutableStateOf, so writes recompose its readers. The defaults give 1920x1080
 * video at 60 fps and 4.5 Mbps, with stereo 44.1 kHz audio at 128 kbps.
 */
package com.altazo.views.ui.view_model.interfaces

import android.content.Context
import android.media.MediaRecorder
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.pedro.encoder.input.video.CameraHelper
import com.pedro.rtplibrary.view.AspectRatioMode

class DefaultLiveStreamCameraViewModel(
    context: Context,
    override val audioSource: Int = MediaRecorder.AudioSource.DEFAULT,
    override val audioBitrate: Int = 128 * 1024 /*128kbps*/,
    override val audioSampleRate: Int = 44100 /*HZ*/,
    override val audioIsStereo: Boolean = true,
    override val audioEchoCanceler: Boolean = true,
    override val audioNoiseSuppressor: Boolean = true,
    override val videoFps: Int = 60,
    override val videoBitrate: Int = 4500 * 1000 /*4.5Mbps*/,
    override val videoiFrameInterval: Int = 2,
    override val videoRotation: Int = CameraHelper.getCameraOrientation(context),
    override val videoAvcProfile: Int = -1,
    override val videoAvcProfileLevel: Int = -1,
    override val videoWidthPx: Int = 1920,
    override val videoHeightPx: Int = 1080,
    ingestionAddress: String = "",
    streamVerticalFlip: Boolean = false,
    streamHorizontalFlip: Boolean = false,
    previewVerticalFlip: Boolean = false,
    previewHorizontalFlip: Boolean = false,
    enableAA: Boolean = false,
    aspectRatioMode: AspectRatioMode = AspectRatioMode.Fill,
    keepAspectRatio: Boolean = true,
    keepScreenOn: Boolean = true,
    cameraFacing: CameraHelper.Facing = CameraHelper.Facing.FRONT,
) : ViewModel(), ILiveStreamCameraViewModel {

    /**
     * In these initializers the plain name refers to the constructor parameter, which takes
     * precedence over the property, so renaming one without the other changes what is read.
     */
    override var ingestionAddress: String by mutableStateOf(ingestionAddress)

    override var isStreamVerticalFlip: Boolean by mutableStateOf(streamVerticalFlip)

    override var isStreamHorizontalFlip: Boolean by mutableStateOf(streamHorizontalFlip)

    override var isPreviewVerticalFlip: Boolean by mutableStateOf(previewVerticalFlip)

    override var isPreviewHorizontalFlip: Boolean by mutableStateOf(previewHorizontalFlip)

    override var enableAA: Boolean by mutableStateOf(enableAA)

    override var aspectRatioMode: AspectRatioMode by mutableStateOf(aspectRatioMode)

    override var keepAspectRatio: Boolean by mutableStateOf(keepAspectRatio)

    override var keepScreenOn: Boolean by mutableStateOf(keepScreenOn)

    override var cameraFacing: CameraHelper.Facing by mutableStateOf(cameraFacing)
}
