/*
 * Shows an app-bar icon button that uses the outlined video-call vector by default and ignores
 * clicks.
 */
package com.altazo.views.ui.app_bar.icon

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.VideoCall
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import com.altazo.common.compose.ui.appbar.TopAppBarIconButton3

@Composable
fun HeyyepChatButtonIcon(
    painter: Painter = rememberVectorPainter(Icons.Outlined.VideoCall),
    onClick: () -> Unit = {}
) {
    // No size or label is applied here, unlike EditButtonIcon.
    TopAppBarIconButton3(painter = painter, onClick = onClick)
}
