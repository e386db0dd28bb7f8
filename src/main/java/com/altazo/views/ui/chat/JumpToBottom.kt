package com.altazo.views.ui.chat

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.material3.Icon
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Button over the message list that takes the user back to the newest message; shown only while
 * [enabled], i.e. while the list is scrolled away from the bottom.
 */
@Composable
fun JumpToBottom(
    enabled: Boolean,
    onClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    AnimatedVisibility(
        visible = enabled,
        enter = fadeIn(),
        exit = fadeOut(),
        modifier = modifier
    ) {
        SmallFloatingActionButton(
            onClick = onClicked,
            modifier = Modifier.padding(bottom = 16.dp)
        ) {
            Icon(imageVector = Icons.Filled.ArrowDownward, contentDescription = null)
        }
    }
}

/**
 * Scrolls the message list to [index]; with the reversed layout index 0 is the newest message.
 */
suspend fun scrollMessagesToBottom(viewModel: IConversationViewModel, index: Int = 0) {
    if (viewModel.isLazyListStateInitialized()) {
        viewModel.lazyListState.animateScrollToItem(index)
    }
}
