package com.altazo.views.ui.chat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.chat.interfaces.ISupplyFallbackProductImageUrls
import kotlinx.coroutines.launch

private val JumpToBottomThreshold = 56.dp

var clickedMessageObj : Any? = null

@Composable
fun Messages(
    viewModel: IConversationViewModel,
    modifier: Modifier = Modifier
){

    val template = LocalThemeTemplate.current.chatConversationTemplate()
    val coroutineScope = rememberCoroutineScope()

    when {
        else -> {
            Box(modifier) {
                // The list is drawn only after the pager exists, because messages and
                // lazyPagingItemCount depend on it.
                if(viewModel.showMessagesList && viewModel.isItemPagerInitialized()){
                    viewModel.setLazyPagingItems(viewModel.messages.collectAsLazyPagingItems())
                    viewModel.InitLazyListState()
                    val state = viewModel.lazyListState

                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize(),
                        state = state,
                        reverseLayout = true
                    ) {
                        items(viewModel.lazyPagingItemCount) { index ->
                            MessageListItem(
                                viewModel = viewModel,
                                template = template
                            )
                        }
                    }

                    // Show the button if the first visible item is not the first one or if the offset is
                    // greater than the threshold.
                    val jumpThreshold = with(LocalDensity.current) {
                        JumpToBottomThreshold.toPx()
                    }

                    // derivedStateOf recomposes only when the boolean flips, not on every scroll
                    // pixel.
                    val jumpToBottomButtonEnabled by remember {
                        derivedStateOf {
                            // With reverseLayout, index 0 is the newest message at the bottom. The
                            // button turns on once another item is first or the bottom item has
                            // scrolled past 56dp in pixels (168px at density 3).
                            viewModel.lazyListState.firstVisibleItemIndex != 0 ||
                                    viewModel.lazyListState.firstVisibleItemScrollOffset > jumpThreshold
                        }
                    }

                    JumpToBottom(
                        enabled = jumpToBottomButtonEnabled,
                        onClicked = {
                            coroutineScope.launch {
                                // Index 0 is the bottom because the layout is reversed.
                                scrollMessagesToBottom(viewModel, index = 0)
                            }
                        },
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                    )
                }
            }
        }
    }
}

@Composable
fun MessageUI(
    onAuthorClick: (Long) -> Unit,
    onMessageObjClicked: (Any) -> Unit,
    viewModel: IMessageViewModel,
    fallbackImageProvider: ISupplyFallbackProductImageUrls,
    isSent:Boolean,
    isRightAligned: Boolean,
    showTimestamp: Boolean,
    isEdited: Boolean,
    isLastInRun: Boolean,
    isFirstInRun: Boolean,
    isSelected: Boolean,
    isGroupStart: Boolean,
    isCompactLayout: Boolean,
    messageId: Long,
){


    // Compact layout takes precedence over group start.
    val modifier = when {
        isCompactLayout ->
            Modifier.padding(top = 5.dp)

        isGroupStart ->
            Modifier.padding(bottom = 5.dp)

        else ->
            Modifier
    }


    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {


        // Shows the avatar on a run's first message, on a compact last message, or on a group
        // start that isn't last.
        val showAvatar = isFirstInRun ||
                (isLastInRun && isCompactLayout) ||
                (!isLastInRun && isGroupStart)

        // True when isSent equals isRightAligned. The avatar then goes after the message,
        // otherwise before it, so the avatar always sits on the row's outer edge.
        val repetividx = (isRightAligned && isSent) || (!isRightAligned && !isSent)
        if (!repetividx) {
            ProfileImage(showAvatar, isLastInRun, onAuthorClick, viewModel)
        }
        // The 16dp padding goes on the side away from the avatar. Weight with fill=false lets the
        // message shrink to its content, but it can't push a trailing avatar out of the row.
        AuthorAndTextMessage(
            Modifier
                .padding(
                    start = if(repetividx) 16.dp else 0.dp,
                    end = if(repetividx) 0.dp else 16.dp

                )
                .weight(1f, false)
            ,
            viewModel = viewModel,
            fallbackImageProvider = fallbackImageProvider,
            isSent = isSent,
            isRightAligned = isRightAligned,
            showTimestamp = showTimestamp,
            isEdited = isEdited,
            isLastInRun = isLastInRun,
            isFirstInRun = isFirstInRun,
            isSelected = isSelected,
            isGroupStart = isGroupStart,
            isCompactLayout = isCompactLayout,
            onAuthorClick = onAuthorClick,
            messageId = messageId,
            onMessageObjClicked = onMessageObjClicked
        )
        if (repetividx) {
            ProfileImage(showAvatar, isLastInRun, onAuthorClick, viewModel)
        }
    }
}
