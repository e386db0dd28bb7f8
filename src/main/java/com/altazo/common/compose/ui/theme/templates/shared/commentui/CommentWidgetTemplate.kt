/*
 * Describes the colors, shapes and placeholder text for a comment entry box and for the title and
 * author text around it, and builds one fixed set of them. Callers get an instance through the
 * composable generate. Its defaults read the theme template, Material shapes and a string
 * resource, so it must run during composition. The returned object keeps the values it received at
 * that call. Two extra nullable parameters let a caller replace the surface color and the input
 * text color.
 */
package com.altazo.common.compose.ui.theme.templates.shared.commentui

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import com.altazo.common.compose.R
import com.altazo.common.compose.ui.theme.commentEditFieldBackground
import com.altazo.common.compose.ui.theme.commentEditFieldBorder
import com.altazo.common.compose.ui.theme.placeholderTextColor
import com.altazo.common.compose.ui.utility.providers.localThemeTemplateInternal

/**
 * Read-only style values with no behavior, so an implementation only has to supply each property.
 */
interface CommentWidgetTemplate {
    val commentEditSurfaceColor: Color
    val commentEditSurfaceShape: Shape

    /**
     * The input properties style the text field inside the surface: its background, border and
     * placeholder, plus the field's own container and indicator colors.
     */
    val commentEditInputBgColor: Color
    val commentEditInputBgShape: Shape
    val commentEditInputBgBorderColor: Color
    val commentEditInputPlaceholderText: String
    val commentEditInputTextColor: Color
    val commentEditInputCursorColor: Color
    /**
     * In generate, the container color and all four indicator colors default to Color.Transparent.
     */
    val commentEditInputContainerColor: Color
    val commentEditInputFocusedIndicatorColor: Color
    val commentEditInputUnfocusedIndicatorColor: Color
    val commentEditInputDisabledIndicatorColor: Color
    val commentEditInputErrorIndicatorColor: Color
    val commentEditInputPlaceholderTextColor: Color
    val commentEditInputSendTextColor: Color

    /**
     * These stay Color.Unspecified unless the caller of generate passes a color.
     */
    val titleColor: Color
    val titleTextColor: Color
    val authorTextColor: Color

    companion object {
        /**
         * Must be called from a composable, because its defaults read composition locals and
         * resources. Each default is evaluated only when the caller omits that argument.
         */
        @Composable
        fun generate(
            commentEditSurfaceColor: Color = localThemeTemplateInternal.current.genericsTemplate().defaultBackground,
            commentEditSurfaceShape: Shape = MaterialTheme.shapes.medium,

            commentEditInputBgColor : Color = commentEditFieldBackground,
            commentEditInputBgShape : Shape = MaterialTheme.shapes.extraLarge,
            commentEditInputBgBorderColor: Color = commentEditFieldBorder,
            commentEditInputPlaceholderText: String = stringResource(R.string.write_a_comment),
            commentEditInputTextColor: Color = localThemeTemplateInternal.current.genericsTemplate().text,
            commentEditInputCursorColor: Color = localThemeTemplateInternal.current.genericsTemplate().text,
            commentEditInputContainerColor: Color = Color.Transparent,
            commentEditInputFocusedIndicatorColor: Color = Color.Transparent,
            commentEditInputUnfocusedIndicatorColor: Color  = Color.Transparent,
            commentEditInputDisabledIndicatorColor: Color  = Color.Transparent,
            commentEditInputErrorIndicatorColor: Color  = Color.Transparent,
            commentEditInputPlaceholderTextColor: Color = placeholderTextColor,
            commentEditInputSendTextColor: Color = localThemeTemplateInternal.current.genericsTemplate().text,
            // Callers also give these members under other names; a value given here wins.
            backgroundColor: Color? = null,
            commentTextColor: Color? = null,
            titleColor: Color = Color.Unspecified,
            titleTextColor: Color = Color.Unspecified,
            authorTextColor: Color = Color.Unspecified,
        ): CommentWidgetTemplate = object : CommentWidgetTemplate {
            override val titleColor: Color = titleColor
            override val titleTextColor: Color = titleTextColor
            override val authorTextColor: Color = authorTextColor

            // A non-null backgroundColor replaces the surface color. For example,
            // generate(backgroundColor = Color.Red, commentEditSurfaceColor = Color.Blue) yields
            // Red. With backgroundColor left null, the same call yields Blue.
            override val commentEditSurfaceColor: Color = backgroundColor ?: commentEditSurfaceColor
            override val commentEditSurfaceShape: Shape = commentEditSurfaceShape

            override val commentEditInputBgColor: Color = commentEditInputBgColor
            override val commentEditInputBgShape: Shape = commentEditInputBgShape
            override val commentEditInputBgBorderColor: Color = commentEditInputBgBorderColor
            override val commentEditInputPlaceholderText: String = commentEditInputPlaceholderText
            // commentTextColor replaces only the typed-text color; the cursor and send colors keep
            // their own arguments. So passing commentTextColor = Color.Black leaves both at the
            // theme's generic text color unless they are set too.
            override val commentEditInputTextColor: Color = commentTextColor ?: commentEditInputTextColor
            override val commentEditInputCursorColor: Color = commentEditInputCursorColor
            override val commentEditInputContainerColor: Color = commentEditInputContainerColor
            override val commentEditInputFocusedIndicatorColor: Color = commentEditInputFocusedIndicatorColor
            override val commentEditInputUnfocusedIndicatorColor: Color = commentEditInputUnfocusedIndicatorColor
            override val commentEditInputDisabledIndicatorColor: Color = commentEditInputDisabledIndicatorColor
            override val commentEditInputErrorIndicatorColor: Color = commentEditInputErrorIndicatorColor
            override val commentEditInputPlaceholderTextColor: Color = commentEditInputPlaceholderTextColor
            override val commentEditInputSendTextColor: Color = commentEditInputSendTextColor
        }
    }
}
