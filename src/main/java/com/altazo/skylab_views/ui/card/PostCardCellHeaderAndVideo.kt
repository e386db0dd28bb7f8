/*
 * Draws two parts of a post card from an ActivityCardCellViewModel and the post card template read
 * through LocalThemeTemplate. PostCardCellHeader picks which Content to show, then lays out one
 * row. That row holds either a UserRow carrying the title and timestamp or a stacked header,
 * followed by the CTA button and, when the template flags allow, an overflow button and an app
 * icon. PostCardCellYoutubeVideo wraps an embedded YouTube player in a themed Surface, with a
 * caption row beneath it. Title and profile taps go back to the view model, and the only state
 * kept is the remembered player view model.
 */
package com.altazo.skylab_views.ui.card

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.ui.view.common.UserRow
import com.altazo.app_common.ui.view.common.UserRowContentLocation
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.card.ShowTimestamp
import com.altazo.views.ui.card.interfaces.ICardCellViewModel
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.altazo.common.compose.ui.video.youtube.DefaultYouTubePlayerViewModel
import com.altazo.common.compose.ui.video.youtube.YouTubePlayer
import com.altazo.skylab_views.R

@Composable
fun PostCardCellHeader(
    viewModel: ActivityCardCellViewModel,
    modifier: Modifier = Modifier
) {

    // A repost shows the reposted content; otherwise the activity itself is the content.
    val content: Content = if (viewModel.skylabActivityMetaData?.isRepost() == true) {
        viewModel.activity.content ?: Content()
    } else {
        viewModel.activity.selfAsContent ?: Content()
    }

    // IntrinsicSize.Min makes the row exactly as tall as its tallest child's minimum intrinsic
    // height, so the CTA, overflow button and icon centre against the user row rather than
    // stretching the row.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A 3dp leading gap before the user row or the stacked header.
        Spacer(Modifier.width(3.dp))

        // Stacked activities replace the user row with ShowStackedCardHeader. Both branches take
        // weight(1F), so either one fills whatever width the CTA and the optional icons leave
        // over.
        if (!viewModel.activity.isStackedActivity()) {
            // For a non-stacked activity, content.contentOwner must be non-null, since every field
            // read here and the profile click assert it with !!.
            UserRow(
                modifier = Modifier.weight(1F),
                userId = content.contentOwner!!.id,
                imageUrl = content.contentOwner!!.photoUrl,
                userName = content.contentOwner!!.fullname(),
                userHandle = content.contentOwner!!.handle,
                isVerified = content.contentOwner!!.isVerified,
                iconSize = 40.dp,
                nameColor = LocalThemeTemplate.current.postCardTemplate().userRowNameTextColor,
                handleColor = LocalThemeTemplate.current.postCardTemplate().userRowHandleTextColor,
                contentLocation = UserRowContentLocation.UnderTextNoHeightConstrait,
                nameTextSize = 14.sp,
                handleTextSize = 12.sp,
                onClick = { _ ->
                    viewModel.navigateToProfile(content.contentOwner!!.id)
                },
                content = @Composable {
                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The clickable sits on the title row alone, so taps on the title go to
                        // onTitleClicked and not to the UserRow onClick that opens the profile.
                        Row(
                            modifier = Modifier.clickable {
                                viewModel.onTitleClicked()
                            },
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // A null title is shown as blank text. Long titles are cut to two
                            // lines with an ellipsis.
                            Text(
                                modifier = Modifier
                                    .fillMaxWidth(),
                                text = content.title?.toString() ?: "",
                                color = Color(0xFF707070),
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Normal,
                                textAlign = TextAlign.Start,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2
                            )
                        }

                        // The timestamp colour is read separately from the theme, while the title
                        // above uses a fixed grey.
                        val textColor =
                            LocalThemeTemplate.current.postCardTemplate().timeStampTextColor

                        // The timestamp is given viewModel.content, not the content chosen at the
                        // top of this function, so for a repost the timestamp and the title come
                        // from different sources.
                        ShowTimestamp(
                            viewModel = viewModel,
                            content = viewModel.content,
                            timestampTextColor = textColor,
                        )
                    }
                },
            )
        } else {
            ShowStackedCardHeader(
                modifier = Modifier.weight(1F),
                viewModel,
                viewModel.activity
            )
        }

        // A 5dp gap separates the weighted header from the CTA button, which is placed on every
        // call. Any hiding of it is left to ShowCtaButton.
        Spacer(modifier = Modifier.width(5.dp))
        ShowCtaButton(Modifier, viewModel)

        // The overflow button is drawn only when the template enables it. It is sized to
        // postSocialButtonsIconSize, so it matches the social buttons elsewhere on the card.
        if (LocalThemeTemplate.current.postCardTemplate().postCardShowHeaderOverflowIcon) {
            PostCardOverflowButton(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(horizontal = 1.dp, vertical = 1.dp)
                    .size(LocalThemeTemplate.current.postCardTemplate().postSocialButtonsIconSize),
                viewModel = viewModel,
            )
        }

        // The app icon has a fixed 20dp height, and its painter and tint come from the template.
        if (LocalThemeTemplate.current.postCardTemplate().postCardShowHeaderAppIcon) {
            Icon(
                modifier = Modifier.height(20.dp),
                painter = LocalThemeTemplate.current.postCardTemplate().postCardHeaderAppIcon,
                contentDescription = "Extra Icon",
                tint = LocalThemeTemplate.current.postCardTemplate()
                    .postCardHeaderAppIconContentColor
            )
        }
    }
}

@Composable
fun PostCardCellYoutubeVideo(
    viewModel: ActivityCardCellViewModel,
    modifier: Modifier,
    videoId: String
) {
    // The template is read once into viewTheme and reused below. The player background is the
    // exception: it comes from topicDetailTemplate instead.
    val viewTheme = LocalThemeTemplate.current.postCardTemplate()
    // Background comes before padding, so postCardImageBackgroundColor fills the full width
    // including the 12dp sides. The Surface then draws its own shape and colour inside that
    // padding.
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
                // remember is keyed on videoId, so the player view model is rebuilt whenever this
                // call site receives a different videoId.
                val youtubePlayerViewModel = remember(videoId) { DefaultYouTubePlayerViewModel(videoId = videoId, isControlsVisible = false, isLandscape = false) }

                // The player is only shown once there is a video to load.
                if (youtubePlayerViewModel.videoId.isNotEmpty()) {
                    // The caller's modifier is applied to the player, not to the Surface, so any
                    // size the caller passes constrains only the video area. The listener object
                    // overrides nothing, so no player events are handled here.
                    YouTubePlayer(youTubePlayerViewModel = youtubePlayerViewModel, modifier = modifier
                        .fillMaxSize()
                        .background(LocalThemeTemplate.current.topicDetailTemplate().topicDetailPostYouTubePlayerBackgroundColor), playerListener = object : AbstractYouTubePlayerListener() {})
                }
            }
            // SpaceBetween pushes the two caption texts to the left edge and the next icon to the
            // right edge of the padded row.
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
                    // The title is a literal string, while the second line comes from the
                    // youtube_url string resource. Both take their colours and styles from the
                    // shared-content theme entries.
                    Text(text = "Youtube video", color = viewTheme.postCardSharedContentTitleColor, style = viewTheme.postCardSharedContentTitleStyle)
                    Text(text = stringResource(id = R.string.youtube_url), color = viewTheme.postCardSharedContentDescriptionColor, style = viewTheme.postCardSharedContentDescriptionStyle)
                }
                // A null contentDescription marks the next icon as decorative, so accessibility
                // services skip it. Its height comes from postSharedContentIconNextSize in the
                // template.
                Icon(painter = viewTheme.postCardSharedContentIconNext,
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .height(viewTheme.postCardSharedContentIconNextSize))
            }
        }
    }
}
