package com.altazo.views.ui.chat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.ui.animation.loading.dots.LoadingDots
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

@Composable
fun ChatLoadingIndicator(
    modifier: Modifier = Modifier,
    searching: Boolean = false,
    currentUserMessage: Boolean = false
) {
    // Dot colour and type follow whatever theme template LocalThemeTemplate provides at this point
    // in the composition.
    val template = LocalThemeTemplate.current.chatConversationTemplate()
    // The caller's modifier is applied to the dots, not this Row, so the Row keeps its fixed 4.dp
    // padding whatever the caller passes.
    Row(
        modifier = Modifier.padding(4.dp),
        // Dots sit at the end when both flags match, at the start otherwise
        horizontalArrangement = Arrangement.spacedBy(
            5.dp,
            alignment = if (searching && currentUserMessage || !searching && !currentUserMessage) Alignment.End else Alignment.Start
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        LoadingDots(
            modifier = modifier,
            dotColor = template.chatLoadingDotsColor,
            type = template.chatLoadingDotsType
        )
    }
}
