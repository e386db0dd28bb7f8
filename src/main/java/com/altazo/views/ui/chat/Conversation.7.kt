package com.altazo.views.ui.chat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.altazo.views.ui.chat.interfaces.ISupplyFallbackProductImageUrls

/**
 * One chat message as a column: the author header above or below the bubble, then a trailing gap.
 */
@Composable
fun AuthorAndTextMessage(
    modifier: Modifier = Modifier,
    viewModel: IMessageViewModel,
    fallbackImageProvider: ISupplyFallbackProductImageUrls,
    isMine: Boolean,
    isUserMe: Boolean,
    isHighlighted: Boolean,
    showTimestamp: Boolean,
    authorOnTop: Boolean,
    alwaysShowAuthor: Boolean,
    showAuthorNames: Boolean,
    isLastMessageByAuthor: Boolean,
    isFirstMessageByAuthor: Boolean,
    authorClicked: (Long) -> Unit,
    timestamp: Long,
    messageObjClicked: (Any) -> Unit
) {

    // Alignment is End whenever isUserMe and isMine agree, so both false also aligns to End; only
    // a mismatch gives Start.
    val horizontalAlignment = if (isUserMe == isMine){
        Alignment.End
    }else{
        Alignment.Start
    }

    Column (
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = horizontalAlignment
    ){
        // The author name shows on the first (header on top) or last (header below) message of someone else
        val showAuthorName = alwaysShowAuthor ||
            (!isMine && showAuthorNames &&
                ((authorOnTop && isFirstMessageByAuthor) || (!authorOnTop && isLastMessageByAuthor)))

        // Exactly one of this and the call below runs, depending on authorOnTop; showAuthorName is
        // passed even when false.
        if (authorOnTop){
            AuthorNameTimestamp(isUserMe, isMine, viewModel, showAuthorName, showTimestamp, authorOnTop, showAuthorNames)
        }
        //Text
        ChatItemBubble(timestamp, viewModel, isMine, isUserMe, isHighlighted, isLastMessageByAuthor, isFirstMessageByAuthor, authorClicked, messageObjClicked, fallbackImageProvider)

        if (!authorOnTop){
            AuthorNameTimestamp(isUserMe, isMine, viewModel, showAuthorName, showTimestamp, authorOnTop, showAuthorNames)
        }

        // 8.dp closes an author's run of bubbles; 4.dp separates bubbles within it.
        if (isLastMessageByAuthor){
            // Last bubble before next author
            Spacer(modifier = Modifier.height(8.dp))
        } else {
            // Between bubbles
            Spacer(modifier = Modifier.height(4.dp))
        }
    }
}
