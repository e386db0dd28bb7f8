package com.altazo.common.compose.ui.theme.templates.shared

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Attachment
import androidx.compose.material.icons.filled.AudioFile
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Crop
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.InsertDriveFile
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.RemoveCircle
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.ui.theme.attachmentStatusSuccessful
import com.altazo.common.compose.ui.theme.attachmentStatusUnsent
import com.altazo.common.compose.ui.theme.attachmentStatusUnsuccessful
import com.altazo.common.compose.ui.theme.primaryColorScheme
import com.altazo.common.compose.ui.theme.userInputBackgroundColor
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal
import com.altazo.common.compose.ui.view.chat.AttachmentWrapper

/**
 * A template for the appearance of attachment previews and attachment-related icons.
 */
interface AttachmentsTemplate {
    /** Default shape of the item preview. */
    val attachmentItemShape: Shape

    /** Default size of the attachment icons. */
    val attachmentIconSize: Dp

    /** Default shape for the background box when showing the content type icon. */
    val attachmentContentTypeBackgroundShape: Shape

    /** Default color of the background when showing the content type icon. */
    val attachmentContentTypeBackgroundColor: Color

    /**
     * Icon shown for the content type of an image.
     */
    val attachmentContentTypeIconImage: Painter

    /**
     * Icon shown for the content type of a video.
     */
    val attachmentContentTypeIconVideo: Painter

    /**
     * Icon shown for the content type of an audio file.
     */
    val attachmentContentTypeIconAudio: Painter

    /**
     * Icon shown for any other content type.
     */
    val attachmentContentTypeIconDocument: Painter

    /** Default color of the icons for content type. */
    val attachmentContentTypeIconColor: Color

    /** Default shape for the background box where the crop icon appears. */
    val attachmentCropBackgroundShape: Shape

    /** Default color of the background when showing the crop icon. */
    val attachmentCropBackgroundColor: Color

    /**
     * Icon for cropping the item.
     */
    val attachmentCropIcon: Painter

    /** Default color of the crop icon. */
    val attachmentCropIconColor: Color

    /** Default shape of the sending in progress background box. */
    val attachmentSendingBackgroundShape: Shape

    /** Default color of the sending in progress background. */
    val attachmentSendingBackgroundColor: Color

    /** Default color of the sending in progress icon. */
    val attachmentSendingIconColor: Color

    /** Default shape for the background box when showing the send status. */
    val attachmentStatusBackgroundShape: Shape

    /** Default color of the background when showing the send status. */
    val attachmentStatusBackgroundColor: Color

    /** The color of the success status icon. */
    val attachmentStatusIconSuccessfulColor: Color

    /** The color of the unsuccessful send status icon. */
    val attachmentStatusIconUnsuccessfulColor: Color

    /** The color of the unsent status icon. */
    val attachmentStatusIconUnsentColor: Color

    /**
     * Success status icon for each item.
     */
    val attachmentStatusIconSuccessful: Painter

    /**
     * Unsuccessful status icon for each item.
     */
    val attachmentStatusIconUnsuccessful: Painter

    /**
     * Unsent status icon for each item.
     */
    val attachmentStatusIconUnsent: Painter

    /** Icon shown in the button to pick attachments. */
    val attachmentButtonIcon: Painter
    /** Icon shown in the button to record audio. */
    val audioRecordButtonIcon: Painter

    /**
     * Based on the attachment type, select the appropriate content type icon.
     *
     * @param attachment The [AttachmentWrapper] to determine the icon for.
     * @return The [Painter] for the content type icon.
     */
    fun getAttachmentContentTypeIcon(attachment: AttachmentWrapper): Painter {
        // Matching is by substring and case-sensitive: "image/png" and "IMAGE" both match, but
        // "Image" or "image" without a slash does not. Branches are tried in order, so a type
        // containing both "image/" and "video/" gets the image icon.
        return when {
            // Both spellings are checked so a MIME type like "image/jpeg" and an upper-case type
            // label like "IMAGE" map to the same icon. An empty type string matches nothing and
            // falls through to the document icon.
            attachment.type.contains("image/") || attachment.type.contains("IMAGE") -> {
                attachmentContentTypeIconImage
            }

            attachment.type.contains("video/") || attachment.type.contains("VIDEO") -> {
                attachmentContentTypeIconVideo
            }

            attachment.type.contains("audio/") || attachment.type.contains("AUDIO") -> {
                attachmentContentTypeIconAudio
            }

            else -> {
                // Anything not recognised as image, video or audio, including an empty or unknown
                // type, is shown with the document icon, so this branch never leaves an attachment
                // without an icon.
                attachmentContentTypeIconDocument
            }
        }
    }

    /**
     * Based on the attachment details, select the appropriate status icon.
     *
     * @param attachment The [AttachmentWrapper] to determine the icon for.
     * @return The [Painter] for the status icon.
     */
    fun getAttachmentStatusIcon(attachment: AttachmentWrapper): Painter {
        // The result depends only on the two flags. When sendAttempted is false the unsent icon is
        // used even if sendSucceeded is true, so sendSucceeded only counts after an attempt.
        return when {
            attachment.sendAttempted && attachment.sendSucceeded -> {
                attachmentStatusIconSuccessful
            }

            // After an attempt, a false sendSucceeded means failure. Reordering these branches is
            // harmless because the two conditions cannot both hold.
            attachment.sendAttempted && !attachment.sendSucceeded -> {
                attachmentStatusIconUnsuccessful
            }
            else -> { attachmentStatusIconUnsent }
        }
    }

    /**
     * Based on the attachment details, select the appropriate status icon color.
     *
     * @param attachment The [AttachmentWrapper] to determine the icon for.
     * @return The [Color] for the status icon.
     */
    fun getAttachmentStatusIconColor(attachment: AttachmentWrapper): Color {
        // This must use the same conditions as getAttachmentStatusIcon so each status icon is
        // drawn in its matching color. If one function's rules change, the other must change with
        // it.
        return when {
            attachment.sendAttempted && attachment.sendSucceeded -> {
                attachmentStatusIconSuccessfulColor
            }

            attachment.sendAttempted && !attachment.sendSucceeded -> {
                attachmentStatusIconUnsuccessfulColor
            }
            else -> { attachmentStatusIconUnsentColor }
        }
    }

    companion object {
        /**
         * Generates a [AttachmentsTemplate] with default values for any unspecified properties.
         *
         * @return A new [AttachmentsTemplate] instance.
         */
        @Composable
        fun generate(
            attachmentItemShape: Shape = RoundedCornerShape(CornerSize(10.dp)),
            attachmentIconSize: Dp = 32.dp,
            attachmentContentTypeBackgroundShape: Shape = RoundedCornerShape(
                bottomEnd = 10.dp
            ),
            attachmentContentTypeBackgroundColor: Color = userInputBackgroundColor,
            attachmentContentTypeIconImage: Painter = rememberVectorPainter(image = Icons.Filled.Image),
            attachmentContentTypeIconVideo: Painter = rememberVectorPainter(image = Icons.Filled.Videocam),
            attachmentContentTypeIconAudio: Painter = rememberVectorPainter(image = Icons.Filled.AudioFile),
            attachmentContentTypeIconDocument: Painter = rememberVectorPainter(image = Icons.Filled.InsertDriveFile),
            attachmentContentTypeIconColor: Color =
                LocalThemeTemplateInternal.current.genericsTemplate().text,
            attachmentCropBackgroundShape: Shape = RoundedCornerShape(
                topStart = 10.dp
            ),
            attachmentCropBackgroundColor: Color = userInputBackgroundColor,
            attachmentCropIcon: Painter = rememberVectorPainter(image = Icons.Filled.Crop),
            attachmentCropIconColor: Color =
                LocalThemeTemplateInternal.current.genericsTemplate().text,
            attachmentSendingBackgroundShape: Shape = RoundedCornerShape(
                bottomStart = 10.dp
            ),
            attachmentSendingBackgroundColor: Color = userInputBackgroundColor,
            attachmentSendingIconColor: Color = primaryColorScheme.onSurface.copy(alpha = 0.7f),
            attachmentStatusBackgroundShape: Shape = RoundedCornerShape(
                bottomStart = 10.dp
            ),
            attachmentStatusBackgroundColor: Color = userInputBackgroundColor,
            attachmentStatusIconSuccessfulColor: Color = attachmentStatusSuccessful,
            attachmentStatusIconUnsuccessfulColor: Color = attachmentStatusUnsuccessful,
            attachmentStatusIconUnsentColor: Color = attachmentStatusUnsent,
            attachmentStatusIconSuccessful: Painter = rememberVectorPainter(image = Icons.Filled.Check),
            attachmentStatusIconUnsuccessful: Painter = rememberVectorPainter(image = Icons.Filled.Close),
            attachmentStatusIconUnsent: Painter = rememberVectorPainter(image = Icons.Filled.RemoveCircle),
            attachmentButtonIcon: Painter = rememberVectorPainter(image = Icons.Filled.Attachment),
            audioRecordButtonIcon: Painter = rememberVectorPainter(image = Icons.Filled.Mic)
        ): AttachmentsTemplate {
            // Every property is read once when the object is built. A later change to the theme or
            // to the arguments is not seen until generate runs again and creates a new template.
            return object : AttachmentsTemplate {
                override val attachmentItemShape: Shape =
                    attachmentItemShape
                override val attachmentIconSize: Dp =
                    attachmentIconSize
                override val attachmentContentTypeBackgroundShape: Shape =
                    attachmentContentTypeBackgroundShape
                override val attachmentContentTypeBackgroundColor: Color =
                    attachmentContentTypeBackgroundColor
                override val attachmentContentTypeIconImage: Painter =
                    attachmentContentTypeIconImage
                override val attachmentContentTypeIconVideo: Painter =
                    attachmentContentTypeIconVideo
                override val attachmentContentTypeIconAudio: Painter =
                    attachmentContentTypeIconAudio
                override val attachmentContentTypeIconDocument: Painter =
                    attachmentContentTypeIconDocument
                /**
                 * The default reads genericsTemplate().text from the template currently provided
                 * through LocalThemeTemplateInternal, so content-type icons follow the surrounding
                 * text color unless a color is passed in.
                 */
                override val attachmentContentTypeIconColor: Color = attachmentContentTypeIconColor
                /**
                 * By default, the crop background rounds only the top-start corner (10.dp). The
                 * content-type background rounds only the bottom-end corner. This lets each badge
                 * sit in a corner of the item, whose own shape also uses a 10.dp radius.
                 */
                override val attachmentCropBackgroundShape: Shape = attachmentCropBackgroundShape
                override val attachmentCropBackgroundColor: Color = attachmentCropBackgroundColor
                override val attachmentCropIcon: Painter = attachmentCropIcon
                override val attachmentCropIconColor: Color = attachmentCropIconColor
                /**
                 * By default, the sending background and the status background both round only the
                 * bottom-start corner, so they take the same corner of the item.
                 */
                override val attachmentSendingBackgroundShape: Shape =
                    attachmentSendingBackgroundShape
                override val attachmentSendingBackgroundColor: Color =
                    attachmentSendingBackgroundColor
                /**
                 * The default is onSurface from primaryColorScheme at 70% alpha (0.7f). That is a
                 * fixed scheme value, not one read from LocalThemeTemplateInternal.
                 */
                override val attachmentSendingIconColor: Color = attachmentSendingIconColor
                override val attachmentStatusBackgroundShape: Shape =
                    attachmentStatusBackgroundShape
                override val attachmentStatusBackgroundColor: Color =
                    attachmentStatusBackgroundColor
                override val attachmentStatusIconSuccessfulColor: Color =
                    attachmentStatusIconSuccessfulColor
                override val attachmentStatusIconUnsuccessfulColor: Color =
                    attachmentStatusIconUnsuccessfulColor
                override val attachmentStatusIconUnsentColor: Color =
                    attachmentStatusIconUnsentColor
                override val attachmentStatusIconSuccessful: Painter =
                    attachmentStatusIconSuccessful
                override val attachmentStatusIconUnsuccessful: Painter =
                    attachmentStatusIconUnsuccessful
                override val attachmentStatusIconUnsent: Painter =
                    attachmentStatusIconUnsent
                override val attachmentButtonIcon: Painter = attachmentButtonIcon
                override val audioRecordButtonIcon: Painter = audioRecordButtonIcon
            }
        }
    }
}
