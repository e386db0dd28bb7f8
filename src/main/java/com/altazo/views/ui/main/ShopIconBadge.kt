/*
 * Draws a small count badge pinned to the bottom end corner of an enclosing Box. It is an
 * extension on AnimatedVisibilityScope, so the parent BoxScope is passed in explicitly. The
 * badge's background color, shape, text color and text size all come from the current theme
 * template's main app bar settings.
 */
package com.altazo.views.ui.main

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

/**
 * Notification count badge drawn in the bottom end corner of the shop icon box
 */
@Composable
internal fun AnimatedVisibilityScope.ShopIconBadge(
    thisBox: BoxScope,
    badgeNumber: Int
) {
    // Alignment is reached through with(thisBox) because the receiver is not a BoxScope. Padding
    // comes before sizeIn and background, so the 6dp and 4dp gap stays outside the colored shape,
    // and that shape is at least 15dp wide.
    val mainModifier = with(thisBox) { Modifier.align(Alignment.BottomEnd) }
        .padding(end = 6.dp, bottom = 4.dp)
        .sizeIn(minWidth = 15.dp)
        .background(
            LocalThemeTemplate.current.mainAppBarTemplate()
                .mainAppBarNotificationBadgeBgColor,
            LocalThemeTemplate.current.mainAppBarTemplate()
                .mainAppBarNotificationBadgeBgShape
        )

    // TopStart only applies to children without their own alignment, and the Text below overrides
    // it with Center.
    Box(modifier = mainModifier, contentAlignment = Alignment.TopStart) {
        // With maxLines = 1 and only a minimum width, a long count such as 1000 widens the badge
        // instead of wrapping.
        Text(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(2.dp),
            text = badgeNumber.toString(),
            color = LocalThemeTemplate.current.mainAppBarTemplate()
                .mainAppBarNotificationBadgeCountContentColor,
            fontSize = LocalThemeTemplate.current.mainAppBarTemplate()
                .mainAppBarNotificationBadgeCountTextSize,
            textAlign = TextAlign.Center,
            lineHeight = 1.sp,
            maxLines = 1
        )
    }
}
