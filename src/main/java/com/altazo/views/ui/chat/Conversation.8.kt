package com.altazo.views.ui.chat

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.paddingFrom
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.HorizontalAlignmentLine
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.altazo.app_common.ui.view.common.ShowTimestamp
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

@Composable
private fun AuthorNameTimestamp(
    isOutgoing: Boolean,
    isContinuation: Boolean,
    viewModel: IMessageViewModel,
    showAuthorName: Boolean,
    showTimestamp: Boolean,
    useFirstBaseline: Boolean,
    isGroupChat: Boolean = false,
) {
    val template = LocalThemeTemplate.current.chatConversationTemplate()

    // Name and timestamp align on the same line so their text sits on one baseline. The caller
    // picks first or last baseline.
    var alignmentLineOffset: HorizontalAlignmentLine = FirstBaseline
    if (!useFirstBaseline)
        alignmentLineOffset = LastBaseline

    Row(
        verticalAlignment = Alignment.Top,
        modifier = Modifier
            .semantics(mergeDescendants = true) {  },
        // End-aligned when both flags match, start-aligned otherwise
        horizontalArrangement = if(isOutgoing == isContinuation) Arrangement.End else Arrangement.Start
    ) {
        // The text alignment matches the row arrangement above, so the text and the row never pull
        // in opposite directions.
        val textAlign = if(isOutgoing == isContinuation) TextAlign.End else TextAlign.Start
        // The name shows only on the first message of a run, and only in group chats when asked
        // for.
        if (!isContinuation && isGroupChat && showAuthorName) {
            val fullName = viewModel.message.owner.fullname()

            val style =
                MaterialTheme.typography.bodySmall.copy(shadow = template.conversationMessageShadow)

            Text(
                fullName,
                Modifier
                    .alignBy(alignmentLineOffset)
                    .paddingFrom(alignmentLineOffset, after = 8.dp),
                textAlign = textAlign,
                color = template.conversationMessageAuthorNameTextColor,
                style = style,
            )

            // The gap between name and time exists only when the name is drawn.
            Spacer(modifier = Modifier.width(8.dp))
        }

        // alignBy on the AnimatedVisibility wrapper keeps the timestamp on the name's baseline
        // while it animates in or out.
        val animatedModifier = Modifier
            .alignBy(alignmentLineOffset)
            .paddingFrom(alignmentLineOffset, before = 8.dp)

        AnimatedVisibility(
            visible = showTimestamp,
            modifier = animatedModifier,
        ) {
            // Group chats show a relative time, other chats the creation time
            val timeString = if (isGroupChat) {
                viewModel.message.timeAgoCreated(LocalContext.current)
            } else {
                viewModel.message.timeCreated()
            }
            ShowTimestamp(timeString = timeString,
                style = MaterialTheme.typography.bodySmall.copy(shadow = template.conversationMessageShadow)
            )
        }
    }
}

@Composable
fun DayHeader(dayString: String) {
    // The fixed 16dp height bounds the row, so the dividers centre against that height.
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .height(16.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        DayHeaderLine()
        Text(
            text = dayString,
            color = LocalThemeTemplate.current.genericsTemplate().text,
            modifier = Modifier.padding(horizontal = 16.dp),
            style = MaterialTheme.typography.labelSmall
        )
        DayHeaderLine()
    }

}

@Composable
private fun RowScope.DayHeaderLine() {
    // Both lines take weight 1f, so they split the leftover width equally and the label stays
    // centred.
    HorizontalDivider(
        modifier = Modifier
            .weight(1f)
            .align(alignment = Alignment.CenterVertically),
        color = LocalThemeTemplate.current.genericsTemplate().text.copy(alpha = 0.12f),
    )
}
