package com.altazo.views.ui.camera

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.util.Log
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.SurfaceView
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import com.pedro.encoder.input.video.CameraHelper
import com.pedro.encoder.input.video.CameraOpenException
import com.pedro.rtplibrary.rtmp.RtmpCamera1
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.view_model.interfaces.ILiveStreamCameraViewModel
import net.ossrs.rtmp.ConnectCheckerRtmp

private const val TAG = "LiveStreamCameraView"

private val liveStreamPermissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)

/**
 * Camera preview that broadcasts to the view model's ingestion address once it is set. Camera and
 * microphone permissions are asked for first; when refused, a message and a button to the app's
 * settings are shown instead of the preview.
 */
@Composable
fun LiveStreamCameraView(
    modifier: Modifier = Modifier,
    snackbarHostState: SnackbarHostState,
    viewModel: ILiveStreamCameraViewModel
) {
    val context = LocalContext.current
    val template = LocalThemeTemplate.current.liveStreamCameraViewTemplate()
    val allGranted = {
        liveStreamPermissions.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }
    var granted by remember { mutableStateOf(allGranted()) }
    var denied by remember { mutableStateOf(false) }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        granted = result.isNotEmpty() && result.values.all { it }
        denied = !granted
    }
    LaunchedEffect(Unit) {
        if (!granted) launcher.launch(liveStreamPermissions)
    }
    LaunchedEffect(denied) {
        if (denied) {
            val cameraRefused = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
            snackbarHostState.showSnackbar(
                if (cameraRefused) template.liveStreamCameraViewVideoPermissionRationale
                else template.liveStreamCameraViewAudioPermissionRationale
            )
        }
    }

    when {
        granted -> LiveStreamCameraPreview(modifier = modifier, viewModel = viewModel, snackbarHostState = snackbarHostState)
        denied -> Column(
            modifier = modifier.padding(20.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(text = template.liveStreamCameraViewPermissionDeniedText, textAlign = TextAlign.Center)
            Spacer(modifier = Modifier.height(10.dp))
            Button(
                onClick = {
                    context.startActivity(
                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                },
                colors = ButtonDefaults.buttonColors(
                    containerColor = template.liveStreamCameraViewPermissionDeniedButtonContainerColor,
                    contentColor = template.liveStreamCameraViewPermissionDeniedButtonContentColor
                ),
                content = ComposableSingletonsLiveStreamCameraView.lambda3
            )
        }
    }
}

@SuppressLint("ClickableViewAccessibility")
@Composable
private fun LiveStreamCameraPreview(
    modifier: Modifier,
    viewModel: ILiveStreamCameraViewModel,
    snackbarHostState: SnackbarHostState
) {
    var connectionMessage by remember { mutableStateOf<String?>(null) }
    val connectChecker = remember {
        object : ConnectCheckerRtmp {
            override fun onConnectionSuccessRtmp() {
                Log.d(TAG, "stream connected")
            }

            override fun onConnectionFailedRtmp(reason: String) {
                connectionMessage = reason
            }

            override fun onDisconnectRtmp() {
                Log.d(TAG, "stream disconnected")
            }

            override fun onAuthErrorRtmp() {
                connectionMessage = "Auth error"
            }

            override fun onAuthSuccessRtmp() {
            }
        }
    }
    var camera by remember { mutableStateOf<RtmpCamera1?>(null) }
    // The camera starts facing back; a different facing in the view model is reached by switching.
    var currentFacing by remember { mutableStateOf(CameraHelper.Facing.BACK) }

    AndroidView(
        modifier = modifier.fillMaxSize(),
        factory = { ctx ->
            SurfaceView(ctx).apply {
                keepScreenOn = viewModel.keepScreenOn
                val rtmpCamera = RtmpCamera1(this, connectChecker)
                camera = rtmpCamera
                setOnTouchListener { _, event ->
                    if (event.pointerCount > 1 && event.action == MotionEvent.ACTION_MOVE) rtmpCamera.setZoom(event)
                    true
                }
                holder.addCallback(object : SurfaceHolder.Callback {
                    override fun surfaceCreated(holder: SurfaceHolder) {}

                    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
                        rtmpCamera.startPreview()
                    }

                    override fun surfaceDestroyed(holder: SurfaceHolder) {
                        if (rtmpCamera.isStreaming) rtmpCamera.stopStream()
                        rtmpCamera.stopPreview()
                    }
                })
            }
        }
    )

    camera?.let { rtmpCamera ->
        LaunchedEffect(rtmpCamera, viewModel.cameraFacing) {
            if (viewModel.cameraFacing != currentFacing) {
                try {
                    rtmpCamera.switchCamera()
                    currentFacing = viewModel.cameraFacing
                } catch (e: CameraOpenException) {
                    connectionMessage = e.message
                }
            }
        }
        LaunchedEffect(rtmpCamera, viewModel.ingestionAddress) {
            if (viewModel.ingestionAddress.isNotEmpty() && !rtmpCamera.isStreaming) {
                val prepared = rtmpCamera.prepareAudio(
                    viewModel.audioBitrate, viewModel.audioSampleRate, viewModel.audioIsStereo,
                    viewModel.audioEchoCanceler, viewModel.audioNoiseSuppressor
                ) && rtmpCamera.prepareVideo(
                    viewModel.videoWidthPx, viewModel.videoHeightPx, viewModel.videoFps,
                    viewModel.videoBitrate, false, viewModel.videoRotation
                )
                if (prepared) rtmpCamera.startStream(viewModel.ingestionAddress)
            }
        }
        DisposableEffect(rtmpCamera) {
            onDispose {
                if (rtmpCamera.isStreaming) rtmpCamera.stopStream()
                rtmpCamera.stopPreview()
            }
        }
    }

    connectionMessage?.let { message ->
        LaunchedEffect(message) {
            snackbarHostState.showSnackbar(message)
            connectionMessage = null
        }
    }
}
