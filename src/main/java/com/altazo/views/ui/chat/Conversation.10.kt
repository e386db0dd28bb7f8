package com.altazo.views.ui.chat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import com.altazo.app_common.datamodel.chat.Message
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.chat.interfaces.ISupplyFallbackProductImageUrls

// Draws a single chat message bubble: its loading indicator, attachments,
// text body and offer recommendations.
@Composable
fun ChatItemBubble(
    messageId: Long,
    viewModel: IMessageViewModel,
    isUserMe: Boolean,
    endAlignMine: Boolean,
    showBubbleContainer: Boolean,
    isFirstMessageByAuthor: Boolean,
    isLastMessageByAuthor: Boolean,
    authorClicked: (user_id: Long) -> Unit,
    messageObjClicked: (Any) -> Unit,
    fallbackImageProvider: ISupplyFallbackProductImageUrls
) {
    val iconTheah =
        LocalThemeTemplate.current
    val chatConversationTheme = iconTheah.chatConversationTemplate()

    // With the container hidden both authors share one color; otherwise the color follows
    // isUserMe.
    val bubbleColor =
        if (!showBubbleContainer)
            chatConversationTheme.conversationMessageNoShowBubbleColor
        else
            if (isUserMe) chatConversationTheme.conversationMessageMineBubbleColor
            else chatConversationTheme.conversationMessageTheirBubbleColor
    val msg = viewModel.message
    // A comment of only whitespace also counts as no text, so no text bubble is drawn and
    // attachments may take the single or first shape.
    val noMessage = viewModel.message.comment.isBlank()
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // There is no early return, so the loading placeholder is drawn above any attachments,
        // text or offers the same message holds.
        if (messageId == Message.MESSAGE_ID_LOADING_INDICATOR)
            ChatLoadingIndicator(
                Modifier.padding(16.dp),
                isUserMe,
                endAlignMine,
            )

        //there are attachments
        if (msg.attachments.isNotEmpty()) {
            val single = noMessage && msg.attachments.size == 1
            val lastAtchIndex = msg.attachments.size -1

            for ((index, it) in msg.attachments.withIndex()) {

                // Branches are tried in order, so one attachment with no text in an author's only
                // message gets the single shape before the first or last rules. Otherwise the
                // highest index takes the first shape and index 0 the last shape. With three
                // attachments, no text, first and last by author: index 2 first, index 1 middle,
                // index 0 last.
                val shape: Shape = when {
                    //handle single attachments only row
                    isFirstMessageByAuthor && isLastMessageByAuthor && noMessage && single ->
                        chatConversationTheme.chatBubbleShapeSingle
                    isFirstMessageByAuthor && noMessage && index == lastAtchIndex ->
                        if (isUserMe) chatConversationTheme.chatBubbleShapeMineFirst
                        else chatConversationTheme.chatBubbleShapeTheirsFirst
                    isLastMessageByAuthor && index == 0 ->
                        if (isUserMe) chatConversationTheme.chatBubbleShapeMineLast
                        else chatConversationTheme.chatBubbleShapeTheirsLast
                    else ->
                        if (isUserMe) chatConversationTheme.chatBubbleShapeMineMiddle
                        else chatConversationTheme.chatBubbleShapeTheirsMiddle
                }

                AttachmentMessage(
                    viewModel,
                    it,
                    isUserMe,
                    endAlignMine,
                    shape,
                    bubbleColor,
                    messageObjClicked
                )
            }
        }

        // The bubble sits at the end edge when endAlignMine equals isUserMe. Mine go to the end
        // when endAlignMine is set, and theirs go to the end otherwise.
        if (!noMessage) {

            // first and last hold only when there are no attachments.
            val first =
                isFirstMessageByAuthor &&
                        msg.attachments.isEmpty()

            val last =
                isLastMessageByAuthor &&
                        msg.attachments.isEmpty()

            // Single requires no attachments, but the second branch checks isFirstMessageByAuthor
            // alone. So an author's only message with attachments and text draws the text with the
            // first shape.
            val shape = when {
                first && isLastMessageByAuthor ->
                    chatConversationTheme.chatBubbleShapeSingle
                isFirstMessageByAuthor -> {
                    if (isUserMe) chatConversationTheme.chatBubbleShapeMineFirst
                    else chatConversationTheme.chatBubbleShapeTheirsFirst
                }
                last ->
                    if (isUserMe) chatConversationTheme.chatBubbleShapeMineLast
                    else chatConversationTheme.chatBubbleShapeTheirsLast
                else ->
                    if (isUserMe) chatConversationTheme.chatBubbleShapeMineMiddle
                    else chatConversationTheme.chatBubbleShapeTheirsMiddle
            }

            // Item bubble
            Surface(
                modifier = Modifier.align(
                    if((endAlignMine && isUserMe) || (!endAlignMine && !isUserMe))
                        Alignment.End
                else
                    Alignment.Start
                ),
                shape = shape,
                color = bubbleColor,
                contentColor =
                    if (isUserMe) chatConversationTheme.conversationMessageMineTextColor
                    else chatConversationTheme.conversationMessageTheirTextColor,
                tonalElevation = 0.dp,
                shadowElevation = 0.dp,
                border = null,
            ) {
                ClickableMessage(viewModel.message, isUserMe, authorClicked, viewModel::onTagClicked)
            }
        }

        //there are incoming offers
        if (msg.hasOfferRecommendations()) {

            val first =
                isFirstMessageByAuthor &&
                        msg.attachments.isEmpty()

            val last =
                isLastMessageByAuthor &&
                        msg.attachments.isEmpty()

            // These are the same shape rules as the text bubble, so a message with both text and
            // offers draws both with the same shape.
            val shape = when {
                first && isLastMessageByAuthor ->
                    chatConversationTheme.chatBubbleShapeSingle
                isFirstMessageByAuthor -> {
                    if (isUserMe) chatConversationTheme.chatBubbleShapeMineFirst
                    else chatConversationTheme.chatBubbleShapeTheirsFirst
                }
                last ->
                    if (isUserMe) chatConversationTheme.chatBubbleShapeMineLast
                    else chatConversationTheme.chatBubbleShapeTheirsLast
                else ->
                    if (isUserMe) chatConversationTheme.chatBubbleShapeMineMiddle
                    else chatConversationTheme.chatBubbleShapeTheirsMiddle
            }

            // Item bubble
            Surface(
                modifier = Modifier.align(
                    if((endAlignMine && isUserMe) || (!endAlignMine && !isUserMe))
                        Alignment.End
                    else
                        Alignment.Start
                ),
                shape = shape,
                color = bubbleColor,
                contentColor =
                    if (isUserMe) chatConversationTheme.conversationMessageMineTextColor
                    else chatConversationTheme.conversationMessageTheirTextColor,
                tonalElevation = 0.dp,
                shadowElevation = 0.dp,
                border = null,
            ) {
                OfferRecommendationMessage(
                    null,
                    msg.offerRecommendations,
                    fallbackImageProvider,
                    isUserMe,
                    endAlignMine,
                    showBubbleContainer,
                    isFirstMessageByAuthor,
                    isLastMessageByAuthor,
                    messageObjClicked
                )
            }
        }

    }
}
