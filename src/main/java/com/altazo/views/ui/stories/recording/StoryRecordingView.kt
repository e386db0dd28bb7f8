/*
 * Shows a full-screen camera preview in landscape, with a record button at the bottom and the
 * remaining time and question text in a dim band at the top, and records MP4 video into the app's
 * private files directory through CameraX. On entry, a preview-only binding is made. The first tap
 * builds a VideoCapture use case, which unbinds everything and rebinds preview plus capture, then
 * starts a recording whose events flow back through a consumer. A Start event hands the persistent
 * recording to the view model. A Finalize event either closes it and shows a toast on error, or
 * stores the output URI and navigates to the retakes screen. The remembered state
 * (recordingStarted, videoCapture, persistentRecording) survives recompositions, so a second tap
 * sees the running recording and stops it.
 */
package com.altazo.views.ui.stories.recording

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraSelector
import androidx.camera.core.MirrorMode
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.FallbackStrategy
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.camera.view.video.AudioConfig
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.core.util.Consumer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavOptions
import com.bumptech.glide.util.Executors
import com.altazo.common.compose.navigation.LocalNavigation
import com.altazo.common.compose.permissions.PermissionAction
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.common.compose.views.navigation.IDestinationParameters
import com.altazo.views.navigation.Screen
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.Executor
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch

/**
 * Millisecond precision gives two recordings started within the same second distinct file names,
 * and the hyphens keep the name free of characters such as colons.
 */
const val FILE_TIMESTAMP_FORMAT = "yyyy-MM-dd-HH-mm-ss-SSS"
/**
 * Checked by hasRequiredPermissions, which passes only when every entry here is granted.
 */
private val CAMERAX_PERMISSIONS = arrayOf(
    Manifest.permission.CAMERA,
    Manifest.permission.RECORD_AUDIO)

/**
 * Design-time preview: the theme template gets the context's resources before AppCommonTheme3
 * reads it, and the placeholder view model supplies the texts.
 */
@androidx.compose.ui.tooling.preview.Preview
@Composable
fun ViewPreview() {
    var context = LocalContext.current
    IThemeTemplate.setResources{
        context.resources
    }
    AppCommonTheme3 {
        StoryRecordingView(Modifier, PlaceholderStoryRecordingViewModel)
    }
}

@Composable
fun StoryRecordingView(modifier: Modifier, viewModel: IStoryRecordingViewModel){
    val navigation = LocalNavigation.current
    // Back presses are swallowed on this screen
    BackHandler(enabled = true) {
    }
    //Check for device orientation
    val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    if(isLandscape) {
        StoryRecordingViewContent(modifier,viewModel)
    }
}


@SuppressLint("RememberReturnType", "ComposableViewModelMustBeProvided", "CoroutineCreationDuringComposition")
@Composable
fun StoryRecordingViewContent(modifier: Modifier, viewModel: IStoryRecordingViewModel) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        val context = LocalContext.current
        val navigation = LocalNavigation.current
        // Asks for camera and microphone together. Only a grant changes state, by setting the view
        // model flag; a denial is ignored, and the preview effect below does not wait for either
        // outcome.
        com.altazo.app_common.ui.permissions.PermissionsUI(
            context, arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO),
            "Create video answers to the questions",
            navigation.scaffoldState, onResult = { permissionAction ->
            when(permissionAction) {
                PermissionAction.OnPermissionDenied -> {}
                PermissionAction.OnPermissionGranted -> {
                    viewModel.userHasCameraPermission = true
                }
            }
        })
        val lifecycleOwner = LocalLifecycleOwner.current
        val recording: Recording? = remember { null }
        // Remembered so the same Android view is reused across recompositions; it is also the
        // LaunchedEffect key and the surface target of every Preview use case built here.
        val previewView: PreviewView = remember { PreviewView(context) }
        // Stays null until the first record tap, so the camera runs with the lighter preview-only
        // binding until recording is actually needed.
        val videoCapture = remember { mutableStateOf<VideoCapture<Recorder>?>(null) }
        val recordingStarted = remember { mutableStateOf(false) }
        val audioEnabled = remember { mutableStateOf(true) }
        // Read only at bind time, when the preview-only or the preview-plus-capture binding is
        // built.
        val cameraSelector = remember { mutableStateOf(CameraSelector.DEFAULT_FRONT_CAMERA) }
        val persistentRecording = remember{
            mutableStateOf(IPersistentRecording.DefaultPersistentRecording())
        }

        // The key is the remembered, stable PreviewView, so this runs once when the screen enters
        // composition and is cancelled if it leaves before the camera provider is ready.
        LaunchedEffect(previewView) {
            startPreviewWithoutRecording(
                context = context,
                lifecycleOwner = lifecycleOwner,
                cameraSelector = cameraSelector.value,
                previewView = previewView,
            )
        }

        AndroidView({ previewView }, modifier = Modifier
            .fillMaxSize()
        )

        Row(modifier = Modifier
            .fillMaxWidth()
            .align(Alignment.BottomCenter)
            .padding(bottom = 20.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Center) {
            // The tap runs in the view model's coroutine scope. If the view model does not
            // implement IViewModelScope, or its scope is null, the tap does nothing. The trailing
            // Unit gives the lambda the () -> Unit type that IconButton expects.
            val onClick = {
                (viewModel as? IViewModelScope)?.scope?.launch {
                    // The flag is cleared before stop() so the UI leaves the recording state at
                    // once. The result still arrives later as a Finalize event in the consumer
                    // below.
                    if (recordingStarted.value) {
                        recordingStarted.value = false
                        persistentRecording.value.stop()

                    } else {
                        // Built lazily and kept. The call suspends until the camera provider is
                        // ready and replaces the preview-only binding, so later taps reuse the
                        // same capture use case.
                        if (videoCapture.value == null) {
                            videoCapture.value = createVideoCaptureUseCase(
                                context = context,
                                lifecycleOwner = lifecycleOwner,
                                cameraSelector = cameraSelector.value,
                                previewView = previewView,
                            )
                        }
                        // The flag is set before recording starts, so a second tap takes the stop
                        // branch above even if the Start event has not arrived yet.
                        videoCapture.value?.let { videoCaptureUseCase ->
                            recordingStarted.value = true
                            val mediaDir = context.filesDir

                            val videoFile = File(mediaDir, "${SimpleDateFormat(FILE_TIMESTAMP_FORMAT, Locale.getDefault()).format(System.currentTimeMillis())}.mp4")

                            // The returned Recording is stored in the shared holder so stop() and
                            // close() act on it. Event callbacks run on the main executor, which
                            // is safe for the Toast and navigation calls.
                            persistentRecording.value.recording = (
                                startRecordingVideo(
                                    context = context,
                                    filenameFormat = FILE_TIMESTAMP_FORMAT,
                                    videoCapture = videoCaptureUseCase,
                                    outputDirectory = mediaDir,
                                    executor = ContextCompat.getMainExecutor(context.applicationContext),
                                    audioEnabled = audioEnabled.value
                                ) {
                                    // Only Start and Finalize are handled; status, pause and
                                    // resume events fall through without effect.
                                    when (it) {
                                        is VideoRecordEvent.Start -> {
                                            viewModel.recordingStarted(persistentRecording.value)
                                        }
                                        is VideoRecordEvent.Finalize -> {
                                            // A failed recording is closed and reported with a
                                            // toast; no URI is passed to the view model.
                                            if (it.hasError()) {
                                                persistentRecording.value.close()
                                                Toast
                                                    .makeText(
                                                        context.applicationContext,
                                                        "Video capture failed",
                                                        Toast.LENGTH_LONG,
                                                    )
                                                    .show()
                                            } else {
                                                // The URI is stored first. Navigation happens only
                                                // when both the interstitial content and the
                                                // question are non-null, since the retakes route
                                                // needs the album id and the question UUID.
                                                viewModel.setRecordingResultUri(it.outputResults.outputUri)
                                                viewModel.interstitialContent?.let { item ->
                                                    viewModel.question?.let { question ->
                                                        viewModel.navigationSettings.toDestination.invoke(object : IDestinationParameters{
                                                            override val route: String get() {
                                                                return Screen.StoryRetakes.createRoute(item.albumId,question.questionUuid)
                                                            }

                                                            override fun navOptions(): NavOptions {
                                                                // Pops up to and including this recording screen, so
                                                                // going back from retakes skips it instead of
                                                                // returning to a live camera.
                                                                return NavOptions.Builder().setPopUpTo(route = Screen.StoryRecording.routeFormat(), inclusive = true).build()
                                                            }
                                                        })
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            )
                        }
                    }
                }
                Unit
            }
            IconButton(
                onClick = onClick,
                modifier = Modifier.border(
                    1.dp,
                    Color.White,
                    CircleShape
                )
                    .padding(10.dp)
            ) {
                // The content lambda ignores its state argument, so both states draw the same
                // camera icon and the crossfade runs between identical images.
                Crossfade(
                    targetState = recordingStarted.value) {
                    Icon(
                        painter = painterResource(
                            id = com.altazo.views.R.drawable.ic_camera_white_50dp
                        ),
                        contentDescription = "Add a content to your albums."
                    )
                }
            }
        }
        // The 0x88 alpha, 136 of 255, is about 53% opaque black, which keeps the white text
        // readable over the live preview.
        Column(modifier = Modifier
            .fillMaxWidth()
            .align(Alignment.TopCenter)
            .background(Color(0x88000000)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start){
            Spacer(modifier = Modifier.height(15.dp))
            TimeRemaining(modifier = Modifier.fillMaxWidth(), timeRemaining = viewModel.timeRemaining)
            Spacer(modifier = Modifier.height(10.dp))
            QuestionText(modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp), questionText = viewModel.questionText)
            Spacer(modifier = Modifier.height(15.dp))
        }
    }
}

@Composable
private fun QuestionText(modifier: Modifier, questionText:String) {
    val template = LocalThemeTemplate.current.genericsTemplate()
    Text(text = questionText,
        modifier = modifier,
        color = template.text,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.titleLarge
    )
}


@Composable
private fun TimeRemaining(modifier: Modifier, timeRemaining:String) {
    val template = LocalThemeTemplate.current.genericsTemplate()
    Text(text = timeRemaining,
        modifier = modifier,
        color = template.text,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.titleLarge
    )
}

@Composable
private
/**
 * Binds the controller to the lifecycle inside the factory, which runs once when the PreviewView
 * is first created, not on each recomposition.
 */
fun CameraPreview(
    controller: LifecycleCameraController,
    modifier: Modifier = Modifier
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    AndroidView(
        factory = {
            PreviewView(it).apply {
                this.controller = controller
                controller.bindToLifecycle(lifecycleOwner)
            }
        },
        modifier = modifier
    )
}

/**
 * Acts as a toggle. A stored recording means this call stops it and returns. Otherwise it checks
 * permissions and starts a new recording through the controller, with the same event handling as
 * the button path.
 */
private fun recordVideo(
    context: Context,
    controller: LifecycleCameraController,
    persistentRecording: IPersistentRecording,
    viewModel: IStoryRecordingViewModel,
) {
    if(persistentRecording.recording != null) {
        persistentRecording.stop()
        return
    }

    // Returns silently without any message; AudioConfig.create(true) below needs the microphone
    // permission, and this check requires it together with the camera permission.
    if(!hasRequiredPermissions(context)) {
        return
    }

    val outputFile = File(context.filesDir, "${SimpleDateFormat(FILE_TIMESTAMP_FORMAT, Locale.getDefault()).format(System.currentTimeMillis())}.mp4")
    persistentRecording.recording = (
        controller.startRecording(
            FileOutputOptions.Builder(outputFile).build(),
            AudioConfig.create(true),
            ContextCompat.getMainExecutor(context.applicationContext)
        ) {recordEvent ->
            when(recordEvent) {
                is VideoRecordEvent.Start -> {
                    viewModel.recordingStarted(persistentRecording)
                }
                is VideoRecordEvent.Finalize -> {
                    if(recordEvent.hasError()) {
                        persistentRecording.close()
                        Toast.makeText(
                            context.applicationContext,
                            "Video capture failed",
                            Toast.LENGTH_LONG,
                        )
                            .show()
                    } else {
                        viewModel.setRecordingResultUri(recordEvent.outputResults.outputUri)
                        viewModel.interstitialContent?.let { item ->
                            viewModel.question?.let { question ->
                                viewModel.navigationSettings.toDestination.invoke(object : IDestinationParameters{
                                    override val route: String get() {
                                        return Screen.StoryRetakes.createRoute(item.albumId,question.questionUuid)
                                    }

                                    override fun navOptions(): NavOptions {
                                        return NavOptions.Builder().setPopUpTo(route = Screen.StoryRecording.routeFormat(), inclusive = true).build()
                                    }
                                })
                            }
                        }
                    }
                }
            }

        }
    )
}

/**
 * True only if both CAMERAX_PERMISSIONS entries are granted. Because all() stops at the first
 * failure, the camera permission is checked before audio.
 */
private fun hasRequiredPermissions(context: Context): Boolean {
    return CAMERAX_PERMISSIONS.all {
        ContextCompat.checkSelfPermission(
            context.applicationContext,
            it
        ) == PackageManager.PERMISSION_GRANTED
    }
}

@SuppressLint("UnsafeOptInUsageError")
private suspend fun startPreviewWithoutRecording(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    cameraSelector: CameraSelector,
    previewView: PreviewView,
) {
    // Binds a Preview alone, without capture, so the user sees the camera before any recording
    // resources are set up.
    val preview = Preview.Builder().build()

    preview.setSurfaceProvider(previewView.surfaceProvider)

    preview.setTargetRotation(previewView.display.rotation)
    // Suspends until the process-wide provider is ready. The lifecycle is checked after the wait
    // because the screen may have been destroyed meanwhile, and binding to a destroyed owner is
    // skipped.
    val cameraProvider = getCameraProvider(context)
    if (lifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
        return
    }

    // The provider is shared by the whole process, so unbinding first makes this use case set
    // replace any earlier one instead of adding to it.
    cameraProvider.unbindAll()
    cameraProvider.bindToLifecycle(lifecycleOwner, cameraSelector, preview)
}

@SuppressLint("UnsafeOptInUsageError")
suspend fun createVideoCaptureUseCase(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    cameraSelector: CameraSelector,
    previewView: PreviewView,
): VideoCapture<Recorder> {
    // Read once when the use case is created; the Preview keeps this rotation until it is rebuilt.
    val targetRotation = previewView.display.rotation

    val preview = Preview.Builder().build()
    preview.setSurfaceProvider(previewView.surfaceProvider)
    preview.setTargetRotation(targetRotation)

    // Prefers 1080p. If the device cannot do it, the fallback takes the nearest lower quality, and
    // only if none is lower, a higher one.
    val quality = QualitySelector.from(Quality.FHD, FallbackStrategy.lowerQualityOrHigherThan(Quality.FHD))
    // The Recorder's internal work is posted to the main executor, and the output is requested in
    // 16:9.
    val recorder = Recorder.Builder()
        .setExecutor(ContextCompat.getMainExecutor(context.applicationContext))
        .setQualitySelector(quality)
        .setAspectRatio(AspectRatio.RATIO_16_9)
        .build()

    // Mirrors the recorded video only for the front camera, so front recordings match the mirrored
    // preview while rear recordings stay unmirrored.
    val videoCapture = VideoCapture.Builder(recorder)
        .setMirrorMode(MirrorMode.MIRROR_MODE_ON_FRONT_ONLY)
        .build()

    val cameraProvider = getCameraProvider(context)

    // If the lifecycle ended during the suspension, the use case is returned unbound, so the
    // caller still gets a non-null value but the camera is not attached to it.
    if (lifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
        return videoCapture
    }

    cameraProvider.unbindAll()
    // Binds preview and capture together as one set after unbinding, which replaces the
    // preview-only binding made on entry.
    cameraProvider.bindToLifecycle(lifecycleOwner, cameraSelector, preview, videoCapture)

    return videoCapture
}

/**
 * Bridges CameraX's ListenableFuture to a coroutine. The listener runs on the main thread once the
 * future completes, so get() there returns without blocking.
 */
private suspend fun getCameraProvider(context: Context): ProcessCameraProvider =
    suspendCoroutine { continuation ->
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        cameraProviderFuture.addListener(
            {
                continuation.resume(cameraProviderFuture.get())
            },
            Executors.mainThreadExecutor()
        )
    }

/**
 * Names the file from filenameFormat with Locale.US, so the digits stay ASCII whatever the device
 * language. The returned Recording is already active, and its events are delivered to consumer on
 * executor.
 */
fun startRecordingVideo(
    context: Context,
    filenameFormat: String,
    videoCapture: VideoCapture<Recorder>,
    outputDirectory: File,
    executor: Executor,
    audioEnabled: Boolean,
    consumer: Consumer<VideoRecordEvent>,
): Recording {
    val videoFile = File(
        outputDirectory,
        SimpleDateFormat(filenameFormat, Locale.US).format(System.currentTimeMillis()) + ".mp4"
    )

    val outputOptions = FileOutputOptions.Builder(videoFile).build()

    // prepareRecording returns a builder-style PendingRecording. withAudioEnabled returns the
    // configured instance, so the result is reassigned.
    var pendingRecording =
        videoCapture.output.prepareRecording(context, outputOptions)
    // Audio is attached only when the caller asks for it and the microphone permission is granted
    // at that moment; otherwise the video is recorded without sound instead of failing.
    if (audioEnabled &&
        ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
    ) {
        pendingRecording = pendingRecording.withAudioEnabled()
    }

    return pendingRecording.start(executor, consumer)
}
