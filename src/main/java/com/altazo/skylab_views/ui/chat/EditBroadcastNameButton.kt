/*
 * Shows a bold blue edit label that switches the broadcast name into edit mode by calling
 * uiState.updateBroadcastNameEditable(true) when tapped.
 */
package com.altazo.skylab_views.ui.chat

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import com.altazo.skylab_views.R

/**
 * Declared on AnimatedVisibilityScope, so it can only be called inside AnimatedVisibility content,
 * though the body never uses the scope.
 */
@Composable
fun AnimatedVisibilityScope.EditBroadcastNameButton(uiState: UIState) {
    Text(
        text = stringResource(R.string.edit),
        modifier = Modifier.clickable {
            // This label only turns editing on; it never passes false.
            uiState.updateBroadcastNameEditable(true)
        },
        color = blue,
        style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold)
    )
}
