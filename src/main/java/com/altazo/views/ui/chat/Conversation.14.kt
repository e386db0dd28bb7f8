package com.altazo.views.ui.chat

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.altazo.app_common.datamodel.chat.Message
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.R
import com.altazo.views.ui.main.MainFullScreenImageBackground

@Composable
fun ClickableMessage(
    message: Message,
    isOwn: Boolean,
    authorClicked: (Long) -> Unit,
    tagClicked: (String, String) -> Unit
) {
    val template = LocalThemeTemplate.current.chatConversationTemplate()
    val uriHandler = LocalUriHandler.current
    // Display and tap handling both read this one string, so the annotation ranges match what is
    // drawn.
    val styledMessage = messageFormatter(message.comment, isOwn)

    if (message.isHeyyepLink(stringResource(R.string.heyyep_domain_url))) {
        // Heyyep links are shown as a video chat icon instead of the message text
        Image(
            painter = template.conversationMessageVideoChatIcon,
            contentDescription = "Heyyep chat icon",
            modifier = Modifier
                .size(180.dp, 55.dp)
                .clickable {
                    // The image has no text offsets to tap, so only an annotation covering the
                    // first character is used. A PERSON tag here opens the message owner rather
                    // than the tagged item.
                    styledMessage
                        .getStringAnnotations(start = 0, end = 0)
                        .firstOrNull()
                        ?.let { annotation ->
                            when (annotation.tag) {
                                "LINK" -> uriHandler.openUri(annotation.item)
                                "PERSON" -> authorClicked(message.owner.id)
                            }
                        }
                },
            contentScale = ContentScale.Fit
        )
    } else {
        // The tap offset is a character index. When annotations overlap there, only the first one
        // acts.
        ClickableText(
            text = styledMessage,
            modifier = Modifier.padding(16.dp),
            style = MaterialTheme.typography.bodyLarge.copy(
                color = LocalContentColor.current,
                shadow = template.conversationMessageShadow
            ),
            onClick = { offset ->
                styledMessage
                    .getStringAnnotations(start = offset, end = offset)
                    .firstOrNull()
                    ?.let { annotation ->
                        when (annotation.tag) {
                            "LINK" -> uriHandler.openUri(annotation.item)
                            "PERSON" -> tagClicked(annotation.tag, annotation.item)
                        }
                    }
            }
        )
    }
}

@Composable
fun ConversationPreview() {
    val context = LocalContext.current
    // Theme templates get resources through this supplier, so it is set before any themed content
    // composes.
    IThemeTemplate.setResources { context.resources }
    MainFullScreenImageBackground {
    }
}

@Preview(showBackground = false, showSystemUi = false)
@Composable
fun ChannelBarPrev() {
    val context = LocalContext.current
    IThemeTemplate.setResources { context.resources }
    AppCommonTheme3 {

    }
}

@Preview(name = "DayHeader")
@Composable
fun DayHeaderPrev() {
    val context = LocalContext.current
    IThemeTemplate.setResources { context.resources }
    DayHeader(dayString = "Aug 6")
}

/**
 * ScrollState.value is the offset from the start, so 0 counts as the bottom only when the scroll
 * direction is reversed.
 */
private fun ScrollState.atBottom(): Boolean {
    return value == 0
}
