package com.altazo.views.ui.app_bar.icon

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import com.altazo.common.compose.ui.appbar.TopAppBarIconButton3

/**
 * Top app bar edit button. The default painter is the outlined Edit icon, remembered across
 * recompositions. Clicks do nothing unless onClick is given.
 */
@Composable
fun EditButtonIcon(
    painter: Painter = rememberVectorPainter(Icons.Outlined.Edit),
    onClick: () -> Unit = {}
) {
    TopAppBarIconButton3(painter = painter, onClick = onClick)
}
