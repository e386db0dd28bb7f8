/*
 * Hosts the comment editor inside an animated-visibility block and records its measured height.
 * After each layout pass the pixel height is converted to dp through the injected Density (300 px
 * at density 2.0 gives 150.dp) and stored on the "Edit" collapsable.
 */
package com.altazo.app.ui.scores.detail

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import com.altazo.views.ui.comment.CommentEdit
import com.altazo.views.ui.comment.ICommentEditable

class CommentEditVisibilityContent(
    private val viewModel: IScoreDetailViewModel,
    private val density: Density
) {

    @Composable
    fun AnimatedVisibilityScope.Content() {
        // Remembered so that recompositions reuse one FocusRequester instead of creating a new one
        // each time.
        val focusRequester = remember { FocusRequester() }
        // The view model must also implement ICommentEditable, or the cast below throws.
        CommentEdit(
            Modifier
                .padding(horizontal = 15.dp)
                .onGloballyPositioned {
                    viewModel.getCollapsable("Edit")
                        .collapsableHeight = with(density) { it.size.height.toDp() }
                },
            viewModel as ICommentEditable,
            focusRequester
        )
    }
}
