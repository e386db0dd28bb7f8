/*
 * Draws the dialog title across the full width, using the view model's title and alignment with
 * the theme's titleMedium style.
 */
package com.altazo.views.ui.dialog.input

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The AnimatedVisibilityScope receiver limits callers to animated-visibility content, though the
 * body uses nothing from it.
 */
@Composable
internal fun AnimatedVisibilityScope.TitleText(viewModel: ITextInputDialogViewModel) {
    Text(
        modifier = Modifier.fillMaxWidth(),
        text = viewModel.title,
        textAlign = viewModel.titleTextAlign,
        style = MaterialTheme.typography.titleMedium
    )
}
