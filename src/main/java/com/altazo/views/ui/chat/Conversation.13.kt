package com.altazo.views.ui.chat

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.altazo.app_common.datamodel.chat.Attachment
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.sdk.enums.MediaType
import com.altazo.sdk.loader.MimeUtils
import java.util.concurrent.TimeUnit
import kotlin.ranges.coerceAtLeast

// Draws a chat attachment bubble, choosing an image, video, audio or file layout.
@Composable
fun ColumnScope.AttachmentMessage(
    viewModel: IMessageViewModel,
    attachment: Attachment,
    isUserMe: Boolean,
    endAlignMine: Boolean,
    attachmentBubbleShape: Shape,
    bubbleColor: Color,
    messageObjClicked: (Any) -> Unit
) {
    // End alignment applies when endAlignMine and isUserMe are equal, so a mine-only setting flips
    // both sides at once.
    Box(
        modifier = Modifier
            .align(
                if ((endAlignMine && isUserMe) || (!endAlignMine && !isUserMe)) Alignment.End
                else Alignment.Start
            )
            .clickable {
                messageObjClicked.invoke(attachment)
            }
    ) {
        val template = LocalThemeTemplate.current.chatConversationTemplate()
        val textColor: Color = if(isUserMe) template.conversationMessageMineTextColor
        else template.conversationMessageTheirTextColor

        val fileExtension = MimeUtils.getFileExtension(attachment.fullUrl)
        // A blank or missing extension returns before anything is drawn, so the clickable Box
        // stays in the layout with no content.
        if (fileExtension.isNullOrBlank()) {
            return
        }
        // An unknown extension gives an empty MIME string, so every MIME check below is false and
        // only attachedMediaType can still mark the attachment as video or audio.
        val mimeType = MimeUtils.guessMimeTypeFromExtension(fileExtension) ?: ""
        val isImage = mimeType.contains("image/")
        // GIF types also match "image/", so they render as images; this flag only keeps them out
        // of the generic file layout.
        val isGif = mimeType.contains("gif")
        // The flags are not exclusive: an image MIME with a VIDEO media type gets both the
        // thumbnail and the play icon, and audio can be drawn alongside an image.
        val isVideo = mimeType.contains("video/") ||
                attachment.attachedMediaType == MediaType.VIDEO
        val isAudio = mimeType.contains("audio/") ||
                attachment.attachedMediaType == MediaType.AUDIO
        val isFile = !isImage && !isVideo && !isAudio && !isGif

        // Videos go through the same image loader with the video URL as the data, giving a still
        // preview inside the 160 dp box.
        if (isImage || isVideo) {
            AsyncImage(
                model = ImageRequest.Builder(
                    LocalContext.current
                ).data(attachment.fullUrl).crossfade(true).build(),
                contentDescription = null,
                modifier = Modifier
                    .size(160.dp)
                    .clip(attachmentBubbleShape)
                    .padding(top = 1.dp)
                    .background(Color.Black),
                alignment = Alignment.Center,
                contentScale = template.conversationMessageAttachmentImageScaleType
            )
            // Declared after the preview so the Box stacks the play icon on top, centered.
            if(isVideo) {
                Image(
                    painter = template.conversationMessageAttachmentVideoPlayIcon,
                    contentDescription = "video play button",
                    modifier = Modifier
                        .size(48.dp)
                        .background(
                            template.conversationMessageAttachmentVideoPlayIconBackgroundColor,
                            template.conversationMessageAttachmentVideoPlayIconShape
                        )
                        .padding(10.dp)
                        .align(Alignment.Center)
                )
            }
        }

        if(isAudio) {
            Surface(
                shape = attachmentBubbleShape,
                color = bubbleColor,
                contentColor = textColor
            ) {
                val isPlaying = viewModel.isPlayingBackRecordedAudio() &&
                                viewModel.isPlayingIndex() == viewModel.isPlayingIndex()
                Row(
                    modifier = Modifier.padding(4.dp),
                    horizontalArrangement = Arrangement.spacedBy(5.dp,
                        if ((endAlignMine && isUserMe) || (!endAlignMine && !isUserMe)) Alignment.End
                        else Alignment.Start
                    ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // This shadows the outer chat template, so the icons and slider colors inside
                    // this Row come from the audio player template.
                    val template = LocalThemeTemplate.current.audioPlayerTemplate()
                    val audioPlayerPlayIcon = template.audioPlayerPlayIcon
                    val audioPlayerPauseIcon = template.audioPlayerPauseIcon
                    IconButton(
                        onClick = {
                            viewModel.onClickPlayPause(attachment)
                        },
                    ) {
                        AttachmentMessageIcon(isPlaying, audioPlayerPauseIcon, audioPlayerPlayIcon, template)
                    }
                    // Position and duration are in milliseconds; the slider value is truncated
                    // back to a Long before seeking.
                    Slider(
                        value = viewModel.audioPlaybackPosition,
                        onValueChange = {
                            viewModel.seekTo(it.toLong())
                        },
                        modifier = Modifier.fillMaxWidth(0.55f),
                        enabled = true,
                        valueRange = 0f..(viewModel.audioPlaybackDuration).toFloat().coerceAtLeast(0f),
                        steps = TimeUnit.MILLISECONDS.toMinutes(viewModel.audioPlaybackDuration).toInt()
                            .coerceAtLeast(0),
                        colors = SliderDefaults.colors(
                            thumbColor = template.audioPlayerTimeSliderThumbColor,
                            activeTrackColor = template.audioPlayerTimeSliderActiveTrackColor,
                            activeTickColor = template.audioPlayerTimeSliderActiveTickColor,
                            inactiveTrackColor = template.audioPlayerTimeSliderInactiveTrackColor,
                            inactiveTickColor = template.audioPlayerTimeSliderInactiveTickColor,
                            disabledThumbColor = template.audioPlayerTimeSliderDisabledThumbColor,
                            disabledActiveTrackColor = template.audioPlayerTimeSliderDisabledActiveTrackColor,
                            disabledActiveTickColor = template.audioPlayerTimeSliderDisabledActiveTickColor,
                            disabledInactiveTrackColor = template.audioPlayerTimeSliderDisabledInactiveTrackColor,
                            disabledInactiveTickColor = template.audioPlayerTimeSliderDisabledInactiveTickColor
                        )
                    )
                }
            }
        }

        if(isFile) {
            // The file icon reuses the video play icon background color.
            Image(
                painter = template.conversationMessageAttachmentFileIcon,
                contentDescription = "File/Document",
                modifier = Modifier
                    .size(80.dp)
                    .clip(attachmentBubbleShape)
                    .background(
                        template.conversationMessageAttachmentVideoPlayIconBackgroundColor,
                        attachmentBubbleShape
                    )
                    .padding(10.dp)
                    .align(Alignment.Center)
            )
        }
    }
}
