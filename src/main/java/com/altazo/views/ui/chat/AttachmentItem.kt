package com.altazo.views.ui.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.request.ImageRequest
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.view.chat.AttachmentWrapper

/**
 * Preview of one picked attachment: the picture (or an icon for its type), a remove button, a crop
 * button for images and, once sending was tried, the send status.
 *
 * @param disabled  True while the attachment is being sent: remove and crop are then hidden.
 * @param onLoaded  Called when the preview image has loaded.
 */
@Composable
fun AttachmentItem(
    attachment: AttachmentWrapper,
    disabled: Boolean,
    onLoaded: (AsyncImagePainter.State.Success) -> Unit = {},
    onRemove: () -> Unit,
    onCrop: () -> Unit,
) {
    val template = LocalThemeTemplate.current.attachmentsTemplate()
    val isImage = attachment.type.contains("image/", ignoreCase = true)
    val isVideo = attachment.type.contains("video/", ignoreCase = true)

    Box(
        modifier = Modifier
            .padding(4.dp)
            .size(96.dp)
            .clip(template.attachmentItemShape)
            .background(template.attachmentContentTypeBackgroundColor)
    ) {
        if (isImage || isVideo) {
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(attachment.uri.value)
                    .crossfade(true)
                    .build(),
                contentDescription = attachment.fileName,
                contentScale = ContentScale.Crop,
                onSuccess = onLoaded,
                modifier = Modifier.size(96.dp)
            )
        }

        // The content type badge (top start).
        Box(
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(4.dp)
                .background(template.attachmentContentTypeBackgroundColor, template.attachmentContentTypeBackgroundShape)
        ) {
            Icon(
                painter = template.getAttachmentContentTypeIcon(attachment),
                contentDescription = null,
                tint = template.attachmentContentTypeIconColor,
                modifier = Modifier
                    .padding(2.dp)
                    .size(template.attachmentIconSize)
            )
        }

        if (!disabled) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = "Remove",
                tint = template.attachmentContentTypeIconColor,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(4.dp)
                    .background(template.attachmentContentTypeBackgroundColor, template.attachmentContentTypeBackgroundShape)
                    .clickable { onRemove() }
                    .padding(2.dp)
                    .size(template.attachmentIconSize)
            )
            if (isImage) {
                Icon(
                    painter = template.attachmentCropIcon,
                    contentDescription = "Crop",
                    tint = template.attachmentCropIconColor,
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(4.dp)
                        .background(template.attachmentCropBackgroundColor, template.attachmentCropBackgroundShape)
                        .clickable { onCrop() }
                        .padding(2.dp)
                        .size(template.attachmentIconSize)
                )
            }
        }

        if (attachment.sendingAttachment) {
            Box(
                modifier = Modifier
                    .align(Alignment.Center)
                    .background(template.attachmentSendingBackgroundColor, template.attachmentSendingBackgroundShape)
                    .padding(6.dp)
            ) {
                CircularProgressIndicator(
                    color = template.attachmentSendingIconColor,
                    modifier = Modifier.size(template.attachmentIconSize)
                )
            }
        } else if (attachment.sendAttempted) {
            val (statusIcon, statusColor) = if (attachment.sendSucceeded) {
                template.attachmentStatusIconSuccessful to template.attachmentStatusIconSuccessfulColor
            } else {
                template.attachmentStatusIconUnsuccessful to template.attachmentStatusIconUnsuccessfulColor
            }
            StatusIcon(Modifier.align(Alignment.BottomStart), statusIcon, statusColor)
        }
    }
}

@Composable
private fun StatusIcon(modifier: Modifier, painter: androidx.compose.ui.graphics.painter.Painter, color: Color) {
    val template = LocalThemeTemplate.current.attachmentsTemplate()
    Box(
        modifier = modifier
            .padding(4.dp)
            .background(template.attachmentStatusBackgroundColor, template.attachmentStatusBackgroundShape)
    ) {
        Icon(
            painter = painter,
            contentDescription = null,
            tint = color,
            modifier = Modifier
                .padding(2.dp)
                .size(template.attachmentIconSize)
        )
    }
}
