package com.altazo.skylab_views.ui.card

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.video.youtube.DefaultYouTubePlayerViewModel
import com.altazo.common.compose.ui.video.youtube.YouTubePlayer
import com.altazo.skylab_views.R

/**
 * viewModel is not read in this function.
 */
@Composable
fun PostCardCellYoutubeVideo(
    viewModel: ActivityCardCellViewModel,
    modifier: Modifier,
    videoId: String
) {
    val viewTheme = LocalThemeTemplate.current.postCardTemplate()
    // The outer modifier paints the image background and adds 12 dp horizontal padding outside the
    // shaped Surface, so the rounded shape sits inset on that background colour.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = viewTheme.postCardImageBackgroundColor)
            .padding(horizontal = 12.dp),
        shape = viewTheme.postCardSharedContentShape,
        color = viewTheme.postCardSharedContentBackgroundColor,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ){
            Box(modifier = Modifier
                .fillMaxWidth(),
                contentAlignment = Alignment.Center,){
                // remember has no key, so the player view model is built once per composition with
                // the first videoId; a later videoId for this same call site is ignored until the
                // cell leaves composition.
                val youtubePlayerViewModel = remember { DefaultYouTubePlayerViewModel(videoId = videoId, isControlsVisible = false, isLandscape = false) }

                // The player is only shown once there is a video to load.
                if (youtubePlayerViewModel.videoId.isNotEmpty()) {
                    // The caller's modifier is applied to the player only, not to the outer
                    // Surface, so any size the caller sets lands on the video area inside the
                    // card.
                    YouTubePlayer(youTubePlayerViewModel = youtubePlayerViewModel, modifier = modifier
                        .fillMaxSize()
                        .background(LocalThemeTemplate.current.topicDetailTemplate().topicDetailPostYouTubePlayerBackgroundColor), playerListener = object : AbstractYouTubePlayerListener() {})
                }
            }
            // Caption row under the player; SpaceBetween pushes the text column to the start and
            // the next icon to the end.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Column(
                    modifier = Modifier
                        .align(Alignment.CenterVertically),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(text = "Youtube video", color = viewTheme.postCardSharedContentTitleColor, style = viewTheme.postCardSharedContentTitleStyle)
                    Text(text = stringResource(id = R.string.youtube_url), color = viewTheme.postCardSharedContentDescriptionColor, style = viewTheme.postCardSharedContentDescriptionStyle)
                }
                // contentDescription is null, so accessibility services skip this icon and only
                // the two text lines are read out.
                Icon(imageVector = viewTheme.postCardSharedContentIconNext,
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .height(viewTheme.postCardSharedContentIconNextSize))
            }
        }
    }
}
