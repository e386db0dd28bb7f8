/*
 * Describes the comment list surface color; the composable factory wraps the given color in an
 * anonymous implementation.
 */
package com.altazo.common.compose.ui.theme.templates.views.comment

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

interface CommentListTemplate {
    val commentListSurfaceColor: Color

    companion object {
        @Composable
        fun generate(
            commentListSurfaceColor: Color = Color.Transparent
        ): CommentListTemplate = object : CommentListTemplate {
            // The getter returns the captured argument, transparent unless the caller passes a
            // color.
            override val commentListSurfaceColor: Color
                get() = commentListSurfaceColor
        }
    }
}
