package com.altazo.skylab_views.ui.card

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

// Draws the full content of a post card, with its surface, header, body, media and social buttons.
@Composable
fun PostCardCellContent(
    viewModel: ActivityCardCellViewModel
) {
    // The context is read during composition because the click lambda runs outside it, where
    // LocalContext cannot be read.
    val ctx = LocalContext.current

    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(all = 0.dp)
            .clickable {
                // Any tap on the card that an inner clickable child does not consume opens the
                // post's content.
                viewModel.navigateToContent(ctx)
            },
        shape = LocalThemeTemplate.current.postCardTemplate().postCardShape,
        color = LocalThemeTemplate.current.postCardTemplate().postCardContainerColor,
        contentColor = LocalThemeTemplate.current.genericsTemplate().text,
        tonalElevation = 0.dp,
        shadowElevation = 0.dp,
        border = BorderStroke(1.dp, LocalThemeTemplate.current.postCardTemplate().postCardBorderColor)
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(modifier = Modifier.height(10.dp))
            // A null metadata is treated like a non-repost, so the repost header only appears when
            // isRepost is explicitly true.
            if (viewModel.skylabActivityMetaData?.isRepost == true) {
                PostCardCellRepostHeader(
                    viewModel = viewModel,
                    modifier = Modifier
                        .padding(10.dp)
                )
            }

            PostCardCellHeader(
                viewModel = viewModel,
                modifier = Modifier.padding(10.dp),
            )

            Spacer(modifier = Modifier.height(20.dp))

            PostCardCellText(
                viewModel = viewModel,
                modifier = Modifier
                    .padding(horizontal = 10.dp)
            )

            Spacer(modifier = Modifier.height(10.dp))

            // Media: a YouTube video if set, otherwise the cover video, otherwise the image
            val contentVideoId = viewModel.skylabActivityMetaData?.video_id
            when{
                // The YouTube branch is checked first, so a post with both a video id and a cover
                // video only shows the YouTube player.
                !contentVideoId.isNullOrBlank() -> {
                    PostCardCellYoutubeVideo(
                        model = viewModel,
                        modifier = Modifier.padding(horizontal = 0.dp),
                        videoId = viewModel.skylabActivityMetaData?.video_id ?: String()
                    )
                }
                // Blank and null both count as no cover video here, since a null value falls back
                // to true and is then negated, so only a non-blank URL selects the video player.
                !(viewModel.contentCoverVideoSafe?.isBlank() ?: true) -> {
                    PostCardCellVideo(
                        viewModel = viewModel,
                        modifier = Modifier.padding(horizontal = 0.dp),
                        videoUrl = viewModel.contentCoverVideoSafe ?: ""
                    )
                }
                else -> {
                    // The image is the fallback whenever neither a YouTube id nor a non-blank
                    // cover video is present, including when metadata is null.
                    PostCardCellImage(
                        viewModel = viewModel,
                        modifier = Modifier.padding(horizontal = 0.dp)
                    )
                }
            }

            Spacer(modifier = Modifier.height(5.dp))

            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(5.dp),
                thickness = 2.dp,
                color = LocalThemeTemplate.current.postCardTemplate().postCardSocialButtonsDividerColor
            )

            PostCardCellSocialButtons(
                viewModel = viewModel,
                viewModel
            )
        }
    }
    // This divider sits outside the Surface, so it is drawn below the card's border and is not
    // part of the clickable area.
    HorizontalDivider(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(horizontal = 6.dp),
        thickness = 0.3.dp,
        color = LocalThemeTemplate.current.postCardTemplate().postCardSharedContentTitleColor
    )
}
