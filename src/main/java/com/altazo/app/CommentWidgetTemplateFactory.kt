/*
 * Builds the comment widget template: the constructor color tints the title, the background is
 * transparent, and text colors come from the current theme template.
 */
package com.altazo.app

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.altazo.common.compose.ui.theme.templates.shared.commentui.CommentWidgetTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

class CommentWidgetTemplateFactory(
    private val color: Color,
) : @Composable () -> CommentWidgetTemplate {
    /**
     * Must run in composition because it reads LocalThemeTemplate; title, author and comment text
     * all use its generics text color.
     */
    @Composable
    override fun invoke(): CommentWidgetTemplate =
        CommentWidgetTemplate.generate(
            titleColor = color,
            backgroundColor = Color.Transparent,
            titleTextColor = LocalThemeTemplate.current.genericsTemplate().text,
            authorTextColor = LocalThemeTemplate.current.genericsTemplate().text,
            commentTextColor = LocalThemeTemplate.current.genericsTemplate().text,
        )
}
