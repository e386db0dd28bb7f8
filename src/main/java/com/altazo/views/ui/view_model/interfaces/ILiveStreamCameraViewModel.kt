/*
 * Declares the settings a live-stream camera screen reads: the ingestion address, separate flip
 * flags for stream and preview, aspect-ratio handling, screen and audio processing options, and
 * audio and video encoder parameters. Only cameraFacing is writable, so implementers must let it
 * change.
 */
package com.altazo.views.ui.view_model.interfaces

import com.pedro.encoder.input.video.CameraHelper
import com.pedro.rtplibrary.view.AspectRatioMode

interface ILiveStreamCameraViewModel {
    val ingestionAddress: String
    val isStreamHorizontalFlip: Boolean
    val isStreamVerticalFlip: Boolean
    val isPreviewHorizontalFlip: Boolean
    val isPreviewVerticalFlip: Boolean
    val aspectRatioMode: AspectRatioMode
    var cameraFacing: CameraHelper.Facing
    val enableAA: Boolean
    val keepAspectRatio: Boolean
    val keepScreenOn: Boolean
    val audioEchoCanceler: Boolean
    val audioNoiseSuppressor: Boolean
    val audioSource: Int
    val audioBitrate: Int
    val audioSampleRate: Int
    val audioIsStereo: Boolean
    val videoAvcProfile: Int
    val videoAvcProfileLevel: Int
    val videoWidthPx: Int
    val videoHeightPx: Int
    val videoBitrate: Int
    val videoFps: Int
    val videoiFrameInterval: Int
    val videoRotation: Int
}
