/*
 * Shows a story take's video at the top of a full-width column. StoryTakePreviewView reads
 * contentUri from the view model and hands both the model and that URI to TakePreview. TakePreview
 * draws nothing for a null URI. Otherwise it draws a 16:9 box in the theme's video background
 * colour, and outside tooling inspection it places a VideoPlayer inside that starts paused,
 * unmuted and without repeat. Preview sets the theme resources and then composes the common theme
 * for the design tools.
 */
package com.altazo.views.ui.stories.storytakepreview

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.google.android.exoplayer2.Player
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.video.VideoPlayer

@Composable
fun StoryTakePreviewView(
    modifier: Modifier = Modifier,
    viewModel: IStoryTakePreviewViewModel
) =
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The URI is passed next to the model. TakePreview decides what to draw from this argument
        // alone and never reads model.contentUri itself.
        TakePreview(
            modifier = Modifier.fillMaxWidth(),
            viewModel,
            viewModel.contentUri
        )

    }

@Composable
private fun TakePreview(
    modifier: Modifier,
    model: IStoryTakePreviewViewModel,
    contentUri: String?
) {

    // A null URI emits no children, so the column is left with nothing inside it.
    contentUri?.let { contentUrl ->
        val contentDetailTemplate = LocalThemeTemplate.current.contentDetailTemplate()
        // The width comes from the caller's fillMaxWidth, and aspectRatio sets the height from it.
        // For example, 360dp wide gives 202.5dp tall.
        Box(
            modifier = modifier
                .background(contentDetailTemplate.contentDetailVideoPlayerBgColor)
                .aspectRatio(16f / 9f),
            contentAlignment = Alignment.TopStart
        ) {
            val inspectionMode = LocalInspectionMode.current
            // In Android Studio previews and other inspection, the player is left out, so only the
            // coloured box is drawn.
            if (!inspectionMode) {
                VideoPlayer(
                    modifier = Modifier
                        .fillMaxSize()
                        .border(1.dp, Color.Red),
                    key = "Take Preview $contentUri",
                    videoUrl = contentUrl,
                    muted = false,
                    repeat = false,
                    autoPlay = false,
                    listener = object : Player.Listener {
                        override fun onPlaybackStateChanged(playbackState: Int) {
                            super.onPlaybackStateChanged(playbackState)
                        }
                    },
                )
            }
        }
    }
}

@Preview(
    showBackground = true,
    showSystemUi = true,
    locale = "en-rUS",
    device = "id:samsung_galaxy_s23",
    name = "pixel_5.light"
)
@Composable
private fun Preview() {
    val context = LocalContext.current
    // The resources lambda is registered before AppCommonTheme3 is composed, using the preview
    // context.
    IThemeTemplate.setResources {
        context.resources
    }
    AppCommonTheme3 {}
}
