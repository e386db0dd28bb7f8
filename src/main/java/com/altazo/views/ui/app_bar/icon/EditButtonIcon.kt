/*
 * Draws a 48 dp square edit button: an app-bar icon button fills the box, and the localized edit
 * label sits at its bottom centre.
 */
package com.altazo.views.ui.app_bar.icon

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.altazo.common.compose.ui.appbar.TopAppBarIconButton3
import com.altazo.views.R

/**
 * By default it uses the outlined Edit vector and a click handler that does nothing, so callers
 * may pass neither.
 */
@Composable
fun EditButtonIcon(
    painter: Painter = rememberVectorPainter(Icons.Outlined.Edit),
    onClick: () -> Unit = {}
) {
    // The button with its word under the picture, over the button's lower edge.
    Box(Modifier.size(48.dp)) {
        // Composed before the Text, so the label is drawn on top of the button.
        TopAppBarIconButton3(modifier = Modifier.fillMaxSize(), painter = painter, onClick = onClick)
        // The label is 9 sp on a 10 sp line and limited to one line, so it stays a short row
        // inside the box.
        Text(stringResource(R.string.edit), Modifier.align(Alignment.BottomCenter), fontSize = 9.sp, lineHeight = 10.sp, maxLines = 1)
    }
}
