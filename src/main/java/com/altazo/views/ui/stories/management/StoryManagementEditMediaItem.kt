/*
 * Renders the story's media editor as one full-width row. It passes the shared state's view model,
 * plus the same state viewed as an updatable editable image, to EditImageOrVideoSelector.
 */
package com.altazo.views.ui.stories.management

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

import com.altazo.views.ui.view_model.interfaces.states.IStateHasUpdateableEditableImage

/**
 * Holds the StoryManagementState that supplies both the selector's view model and its editable
 * image.
 */
class StoryManagementEditMediaItem(private val uiState: StoryManagementState) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 0.dp, vertical = 0.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The state is cast without a check, so a StoryManagementState that does not implement
            // IStateHasUpdateableEditableImage throws ClassCastException when this row is
            // composed.
            EditImageOrVideoSelector(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(200.dp),
                viewModel = uiState.viewModel,
                editableImage = uiState as IStateHasUpdateableEditableImage,
                shape = RectangleShape,
                showOverlay = {},
            )
        }
    }
}
