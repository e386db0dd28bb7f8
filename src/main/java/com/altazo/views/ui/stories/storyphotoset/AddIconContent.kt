/*
 * Draws the add icon for a photo set as a button's content slot, taking both its painter and its
 * tint from the theme template.
 */
package com.altazo.views.ui.stories.storyphotoset

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

import com.altazo.common.compose.ui.theme.templates.views.stories.StoryPhotoSetThemeTemplate

import kotlin.Unit

class AddIconContent(private val viewTheme: StoryPhotoSetThemeTemplate,) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        Icon(
            painter = viewTheme.photoSetAddIcon,
            contentDescription = "Add icon",
            tint = viewTheme.photoSetAddIconTint
        )
    }
}
