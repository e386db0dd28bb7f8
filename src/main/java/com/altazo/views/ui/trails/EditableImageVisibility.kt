/*
 * Shows the empty-image overlay inside a row, with animated entry and exit, while the view model
 * has no editable image URL.
 */
package com.altazo.views.ui.trails

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.RowScope

import com.altazo.common.compose.ui.theme.templates.views.trails.TrailManagementTemplate

class EditableImageVisibility(
    private val scope: RowScope,
    private val viewModel: ITrailManagementViewModel,
    private val viewTheme: TrailManagementTemplate) {

    @androidx.compose.runtime.Composable
    operator fun invoke() {
        // isNullOrEmpty counts both null and a zero-length URL as missing, so either one shows the
        // overlay.
        scope.AnimatedVisibility(
            visible = viewModel.editableImageUrl.isNullOrEmpty(),
            content = {
                EditableImageEmptyOverlay(viewTheme).invoke(this)
            }
        )
    }
}
