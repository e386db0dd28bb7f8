/*
 * Draws the remove button over a photo: an icon button pinned to the top-end corner of the
 * enclosing box, which removes the given image from the picture set when clicked.
 */
package com.altazo.views.ui.stories.storyphotoset

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.ui.theme.templates.views.stories.StoryPhotoSetThemeTemplate

internal class RemoveButtonContent(
    private val thisBox: BoxScope,
    private val viewModel: IStoryPhotoSetViewModel,
    private val pictureSet: PictureSetDataModel,
    private val uri: String,
    private val viewTheme: StoryPhotoSetThemeTemplate
) {
    @Composable
    fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        IconButton(
            onClick = RemoveImageAction(viewModel, pictureSet, uri),
            modifier = thisBox.let {
                // align is only available inside BoxScope, so the modifier is built with the
                // captured box scope as its receiver; it places the button at the box's top end
                // with no padding.
                with(it) {
                    Modifier
                        .align(Alignment.TopEnd)
                        .padding(0.dp)
                }
            },
            content = { RemoveIconContent(viewTheme).invoke() }
        )
    }
}
