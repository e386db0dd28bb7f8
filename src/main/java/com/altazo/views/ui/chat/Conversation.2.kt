package com.altazo.views.ui.chat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.chat.interfaces.IChatSharedActivity

/**
 * Renders the shared activity's attachment above its comment, inset 40dp on both sides.
 */
@Composable
private fun ActivitySharedContent(modifier: Modifier = Modifier, viewModel: IChatSharedActivity) {
    val viewTheme = LocalThemeTemplate.current.chatConversationTemplate()

    Surface(
        modifier = modifier,
        color = viewTheme.conversationUserInputContainerColor
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 40.dp),
            verticalArrangement = Arrangement.Top
        ) {
            ActivitySharedAttachment(
                modifier = Modifier.fillMaxWidth(),
                viewModel
            )
            Text(
                text = viewModel.commentSharedActivity,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        vertical = 12.dp
                    ),
                style = viewTheme.conversationCommentTextStyle
            )
        }
    }

}

@Composable
private fun ActivitySharedAttachment(modifier: Modifier = Modifier, activity: IChatSharedActivity) {
    // This flag only adds the play icon over the cover image. It never shows video content itself.
    val isVideo = activity.videoSharedActivity.isNotEmpty()
    // Empty strings mean absent. Everything below is gated on the cover image, so a video without
    // a cover image renders an empty Box and no play button.
    val isImage = activity.coverImageSharedActivity.isNotEmpty()
    val viewTheme = LocalThemeTemplate.current.chatConversationTemplate()
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        if (isImage) {
            val context = LocalContext.current
            val coverImage = ImageRequest
                .Builder(context)
                .data(activity.coverImageSharedActivity)
                .crossfade(true)
                .build()
            // The image is cropped to fill the width, with its height capped by the theme. It is
            // clipped after sizing, so the shape follows the capped bounds. Null
            // contentDescription leaves it out of accessibility.
            AsyncImage(
                model = coverImage,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .sizeIn(
                        maxHeight = viewTheme.sharedActivityImageMaxHeight
                    )
                    .clip(viewTheme.sharedActivityImageShape),
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop
            )
            // A video is shown as its cover image with a play button on top
            if (isVideo) {
                // The icon is drawn after the image in the same Box, so the Box's center alignment
                // centers it over the image.
                Icon(
                    imageVector = viewTheme.sharedActivityVideoPlayButtonIcon,
                    contentDescription = null,
                    modifier = Modifier.size(viewTheme.sharedActivityVideoPlayButtonIconSize),
                    tint = viewTheme.sharedActivityVideoPlayButtonColor
                )
            }
        }
    }
}
