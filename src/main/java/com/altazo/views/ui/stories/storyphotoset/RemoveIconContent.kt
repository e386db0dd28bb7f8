/*
 * Shows the remove icon, taking its painter and tint from the story photo-set theme; its content
 * description is a fixed English string.
 */
package com.altazo.views.ui.stories.storyphotoset

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.altazo.common.compose.ui.theme.templates.views.stories.StoryPhotoSetThemeTemplate

internal class RemoveIconContent(
    private val viewTheme: StoryPhotoSetThemeTemplate
) {
    @Composable
    fun invoke() {
        Icon(
            painter = viewTheme.photoRemoveIcon,
            contentDescription = "Remove button",
            tint = viewTheme.photoRemoveIconTint
        )
    }
}
