/*
 * Bundles the colors, text styles, sizes and overflow icon that a comment card reads, and builds
 * them through a composable factory whose defaults come from the active theme. Callers get an
 * instance from generate inside composition, because its defaults read the theme template
 * composition local, MaterialTheme typography and a remembered vector painter. The returned object
 * only holds the values resolved at that call.
 */
package com.altazo.common.compose.ui.theme.templates.contentcard

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

/**
 * Template extension to support parameters and additional configuration of the [CommentCard] composable
 *
 * To setup your theme to use custom colors, this file is meant to be additive to the base template classes that will allow you to set
 * additional properties.
 *
 * @see CommentCard
 */
public interface CommentCardTemplate  {
    public val commentCardSurfaceColor : Color
    public val commentCardContentColor : Color
    /**
     * Kept apart from the content color so the message body can differ from the rest of the card;
     * by default generate makes it equal to the content color.
     */
    public val commentCardMessageTextColor : Color
    public val commentCardMessageTextStyle : TextStyle
    public val commentCardCommentDateTimeTextSize : TextUnit
    /**
     * By default this is built from this template's date-time text size, so both describe the same
     * font size unless a caller passes a style explicitly.
     */
    public val commentCardCommentDateTimeTextStyle : TextStyle
    public val commentCardUserRowIconSize : Dp
    /**
     * The handle and name sizes are plain TextUnit values with no matching text style, so they are
     * read on their own.
     */
    public val commentCardUserRowHandleTextSize : TextUnit
    public val commentCardUserRowNameTextSize : TextUnit
    public val commentCardOverflowButtonIcon : Painter

    public companion object {
        @Composable
        public fun generate(
            commentCardSurfaceColor : Color = Color.Transparent,
            commentCardContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            commentCardMessageTextColor: Color = commentCardContentColor,
            commentCardMessageTextStyle : TextStyle = MaterialTheme.typography.bodySmall.copy(color = commentCardMessageTextColor),
            commentCardCommentDateTimeTextSize : TextUnit = 8.sp,
            commentCardCommentDateTimeTextStyle : TextStyle = MaterialTheme.typography.bodySmall.copy(fontSize = commentCardCommentDateTimeTextSize),
            commentCardUserRowIconSize : Dp = 40.dp,
            commentCardUserRowHandleTextSize : TextUnit = 10.sp,
            commentCardUserRowNameTextSize : TextUnit = 10.sp,
            commentCardOverflowButtonIcon: Painter = rememberVectorPainter(Icons.Filled.MoreVert)
        ) : CommentCardTemplate = object : CommentCardTemplate {
            override val commentCardSurfaceColor = commentCardSurfaceColor
            override val commentCardContentColor = commentCardContentColor
            override val commentCardMessageTextColor = commentCardMessageTextColor
            override val commentCardMessageTextStyle = commentCardMessageTextStyle
            override val commentCardCommentDateTimeTextSize = commentCardCommentDateTimeTextSize
            override val commentCardCommentDateTimeTextStyle = commentCardCommentDateTimeTextStyle
            override val commentCardUserRowIconSize = commentCardUserRowIconSize
            override val commentCardUserRowHandleTextSize = commentCardUserRowHandleTextSize
            override val commentCardUserRowNameTextSize = commentCardUserRowNameTextSize
            override val commentCardOverflowButtonIcon = commentCardOverflowButtonIcon
        }
    }
}
