/*
 * Shows a themed outlined button with the start-broadcast text and icon that calls
 * uiState.startBroadcastChat() when tapped.
 */
package com.altazo.skylab_views.ui.chat

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.skylab_views.R
import com.altazo.views.ui.themed.ThemedIconOutlineButton

/**
 * As an extension on AnimatedVisibilityScope, it can be called only inside an animated-visibility
 * content block, although the body uses nothing from that scope.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun AnimatedVisibilityScope.StartBroadcastChatButton(uiState: UIState) {
    val startBroadCasting = stringResource(R.string.start_broadcast)
    val startBroadcastingIcon = painterResource(R.drawable.btn_create_broadcast_chat)
    // The colors are the theme's secondary inverted-text colors with blue as the first copy
    // argument, and the trailing lambda is the click handler.
    ThemedIconOutlineButton(
        text = startBroadCasting,
        icon = startBroadcastingIcon,
        colors = LocalThemeTemplate.current.genericsTemplate().secondaryButtonInvertedTextColors()
            .copy(blue)
    ) {
        uiState.startBroadcastChat()
    }
}
