package com.altazo.skylab_views.ui.card

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionOnScreen
import androidx.compose.ui.platform.LocalContext
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.google.android.exoplayer2.Player
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.content_detail.interfaces.IPlayableVideo
import com.altazo.views.ui.video.VideoPlayer

// Video card cell: the video player, its click-to-play state and the cover
// image shown until the video starts.
@Composable
fun PostCardCellVideo(
    viewModel: ActivityCardCellViewModel,
    modifier: Modifier,
    videoUrl: String
) {
    val template = LocalThemeTemplate.current.postCardTemplate()
    // Keyed on videoUrl, so a new video starts again at a square 1:1 ratio.
    val aspectRatio = remember(videoUrl) {
        mutableFloatStateOf(1f)
    }
    val shouldForcePlay = remember { mutableStateOf(false) }
    // once clicked, the video keeps playing over a wider part of the screen
    val isVideoOnceClicked = remember { mutableStateOf(false) }
    val context = LocalContext.current

    Box(
        modifier = modifier.then(
            Modifier
                .fillMaxWidth()
                .background(template.postCardImageBackgroundColor)
        ),
        contentAlignment = Alignment.Center
    ) {

        VideoPlayer(
            modifier = Modifier
                .aspectRatio(aspectRatio.floatValue)
                .onGloballyPositioned {
                    // Recomputed on every layout or position change, so scrolling switches
                    // playback on and off. The band is tested against the vertical centre of the
                    // player. With a 2000 px screen, before a click the centre must lie in
                    // 500..1500 (the middle half). After a click it must lie in 200..2000.
                    shouldForcePlay.value = if (isVideoOnceClicked.value) {
                        // Center of the element below the top 10% of the screen
                        (context.resources.displayMetrics.heightPixels / 10f) <= it.positionOnScreen().y + (it.size.height / 2)
                                && it.positionOnScreen().y + (it.size.height / 2) <= ((context.resources.displayMetrics.heightPixels *
                                1f))

                    } else {
                        // Element in the middle of the screen +- 25% of offset
                        (context.resources.displayMetrics.heightPixels / 2f) - ((context.resources.displayMetrics.heightPixels / 2f) / 2f) <= it.positionOnScreen().y + (it.size.height / 2)
                                && it.positionOnScreen().y + (it.size.height / 2) <= (context.resources.displayMetrics.heightPixels / 2f) + ((context.resources.displayMetrics.heightPixels / 2f) / 2f)
                    }
                },
            imageUrl = viewModel.activity.selfAsContent?.detailImage?.takeIf {
                // A blank detail image counts as missing and falls back to coverImage. The same
                // rule is used for the overlay image so both show one picture.
                it.isNotBlank()
            } ?: viewModel.activity.coverImage,
            videoUrl = videoUrl,
            repeatCount = 3,
            volume = false,
            requestFocus = true,
            shouldForcePlay = shouldForcePlay.value,
            playerListener = object : Player.Listener {
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    super.onIsPlayingChanged(isPlaying)
                    if (isPlaying) {
                        // Assumes the view model also implements IPlayableVideo, otherwise the
                        // cast throws. It reports only on a switch to playing and only when
                        // selfAsContent is non-null.
                        viewModel.activity.selfAsContent?.let {
                            (viewModel as IPlayableVideo).playedVideo(content = it)
                        }
                    }
                }
            }
        )

        // show the cover image while the video is not playing
        if (shouldForcePlay.value.not()) {
            // Declared after the player so the Box draws it on top, hiding the player until play
            // is forced.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(viewModel.activity.selfAsContent?.detailImage?.takeIf {
                        it.isNotBlank()
                    } ?: viewModel.activity.coverImage)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(aspectRatio.floatValue)
                    .clickable {
                        // The click does not start playback itself; it widens the band, and play
                        // starts on the next position check that lands inside it.
                        isVideoOnceClicked.value = true
                    },
                contentScale = ContentScale.FillBounds

            )
            Icon(
                imageVector = template.postCardVideoPlayButtonIcon,
                contentDescription = null,
                modifier = Modifier
                    .size(template.postCardOverflowButtonIconSize)
                    .clickable {
                        // Same effect as clicking the cover image, so either target widens the
                        // band.
                        isVideoOnceClicked.value = true
                    },
                tint = template.postCardVideoPlayButtonColor
            )
        }

    }


}
