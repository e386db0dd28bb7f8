/*
 * Shows one media item full screen, either an image or a video, using state from a Hilt view model
 * whose navigation settings the caller writes on each composition. FullScreenMedia sets the theme
 * colour and system-bar padding, and gives two ways to close: a back press and a tap, both routed
 * to navigationSettings.onBack. FullScreenMediaContent draws nothing inside the box when the URL
 * is blank. Otherwise, DoImageOrVideo chooses between the two by isVideo. Images can be pinched
 * and dragged, with scale and offset kept in local remembered state and applied through a graphics
 * layer.
 */
package com.altazo.views.ui.media

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.gestures.rememberTransformableState
import androidx.compose.foundation.gestures.transformable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.add
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.video.VideoPlayer
import com.altazo.views.utility.navigation.MasterNavigationSettings

@Composable
fun FullScreenMedia(
    navigationSettings: MasterNavigationSettings,
) {
    val viewModel = hiltViewModel<FullScreenMediaViewModel>()
    // This is reassigned on every recomposition, so the back and tap handlers below always call
    // the settings most recently passed in. hiltViewModel hands back the same instance for this
    // navigation entry.
    viewModel.navigationSettings = navigationSettings
    val viewTheme = LocalThemeTemplate.current.fullScreenMediaTemplate()

    // A system back press closes the view the same way a tap does.
    BackHandler {
        viewModel.navigationSettings.onBack()
    }

    AppCommonTheme3 {
        // The background comes before the inset padding in the modifier chain, so the colour fills
        // behind the status and navigation bars while the media is laid out inside them.
        FullScreenMediaContent(
            Modifier
                .fillMaxSize()
                // Tapping anywhere closes the media view
                .pointerInput(Unit) {
                   detectTapGestures(onTap = { viewModel.navigationSettings.onBack() })
                }
                .background(viewTheme.backgroundColor)
                .windowInsetsPadding(WindowInsets.statusBars.add(WindowInsets.navigationBars)),
        model = viewModel,
        )
    }
}

@Composable
private fun FullScreenMediaContent(
    modifier: Modifier,
    model: BaseFullScreenMediaViewModel,
) {

    Box(modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // With a blank URL the box shows only the background, and a tap or back press still closes
        // it.
        if (!model.mediaUrl.isBlank()) {
            this.DoImageOrVideo(model)
        }
    }
}

@Composable
private fun BoxScope.DoImageOrVideo(model: BaseFullScreenMediaViewModel) {
    // The isVideo flag alone decides between the player and the zoomable image.
    if (model.isVideo) {
        this.FullBoxVideo(model)
    } else {
        this.FullBoxImage(model)
    }
}

@Composable
private fun BoxScope.FullBoxVideo(model: BaseFullScreenMediaViewModel) {

    // The player fills the whole box and receives the model's URL and ad flag unchanged.
    VideoPlayer(
        Modifier.fillMaxSize(),
        "FullScreenMediaVideoPlayer",
        model.mediaUrl,
        playAds = model.playAds,

        )

}

@Suppress("unused")
@Composable
private fun BoxScope.FullBoxImage(model: BaseFullScreenMediaViewModel) {
    // These values live only while this image stays in composition, so leaving and coming back
    // resets the zoom to 1 and the offset to zero.
    var scale by remember { mutableStateOf(1f) }
    var rotation by remember { mutableStateOf(0f) }
    var offset by remember { mutableStateOf(Offset.Zero) }

    // Zoom multiplies the scale and then clamps it to 0.5..3. For example, at scale 2.5 a pinch of
    // 1.5 gives 3.75, which is stored as 3. Pan adds to the offset with no limit, and the rotation
    // change is not used.
    val transformableState = rememberTransformableState { zoomChange, panChange, rotationChange ->
        scale *= zoomChange
        scale = scale.coerceIn(0.5f, 3f)
        offset += panChange
    }

    val context = LocalContext.current
    // Coil loads the URL and crossfades the image in once it arrives.
    val request = ImageRequest.Builder(context)
        .data(model.mediaUrl)
        .crossfade(true)
        .build()

    // ContentScale.Fit first sizes the image to fit the box. The graphics layer then scales and
    // shifts it around its centre using the state above.
    AsyncImage(
        model = request,
        contentDescription = "Full Screen Image",
        modifier = Modifier
            .fillMaxSize()
            .graphicsLayer(
                scaleX = scale,
                scaleY = scale,
                translationX = offset.x,
                translationY = offset.y,
                rotationZ = rotation,
                transformOrigin = TransformOrigin.Center
            )
            .pointerInput(Unit) {
                detectTransformGestures { _, _, zoom, _ ->
                    // The current scale is checked against the limits before the zoom is applied
                    model.scale = when {
                        model.scale < 0.5f -> 0.5f
                        model.scale > 3f -> 3f
                        else -> model.scale * zoom
                    }
                }
            }
            .transformable(state = transformableState),
        alignment = Alignment.Center,
        contentScale = ContentScale.Fit
    )


}
