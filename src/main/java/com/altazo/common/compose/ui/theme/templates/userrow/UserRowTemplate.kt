/*
 * Bundles the colors, profile image shape, text styles, sizes and a layout flag that style a user
 * row, exposed as read-only properties. Instances come from the composable generate factory, which
 * copies each argument into an anonymous implementation and, for omitted arguments, reads the
 * current LocalThemeTemplateInternal generics template or MaterialTheme typography, so it must run
 * inside composition under those providers.
 */
package com.altazo.common.compose.ui.theme.templates.userrow

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

interface UserRowTemplate {

    /**
     * The three text colors below all default to the same generics text color, so they differ only
     * when a caller passes distinct values.
     */
    val userRowDefaultTextColor: Color
    val userRowProfileImageShape: Shape
    val userRowDefaultNameTextColor: Color
    val userRowNameStyle: TextStyle
    val userRowDefaultHandleTextColor: Color
    val userRowHandleStyle: TextStyle
    /**
     * Defaults to false in generate.
     */
    val userRowNameAboveHandle: Boolean
    /**
     * Defaults to 18.sp, two sp above the bottom size's 16.sp default.
     */
    val userRowTopNameHandleTextSize: TextUnit
    val userRowBottomNameHandleTextSize: TextUnit
    val userRowIconSize: Dp

    companion object {

        /**
         * Defaults are read once per call, so the returned object keeps the theme values current
         * at that moment and reflects later theme changes only when generate runs again.
         */
        @Composable
        fun generate(
            UserRowDefaultTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            UserRowProfileImageShape: Shape = LocalThemeTemplateInternal.current.genericsTemplate().genericProfileImageShape,
            UserRowDefaultNameTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            UserRowNameStyle: TextStyle = MaterialTheme.typography.bodyLarge,
            UserRowDefaultHandleTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            UserRowHandleStyle: TextStyle = MaterialTheme.typography.bodyMedium,
            UserRowNameAboveHandle: Boolean = false,
            UserRowTopNameHandleTextSize: TextUnit = 18.sp,
            UserRowBottomNameHandleTextSize: TextUnit = 16.sp,
            UserRowIconSize: Dp = 60.dp
        ): UserRowTemplate = object: UserRowTemplate {
            override val userRowDefaultTextColor: Color = UserRowDefaultTextColor
            override val userRowProfileImageShape: Shape = UserRowProfileImageShape
            override val userRowDefaultNameTextColor: Color = UserRowDefaultNameTextColor
            override val userRowNameStyle: TextStyle = UserRowNameStyle
            override val userRowDefaultHandleTextColor: Color = UserRowDefaultHandleTextColor
            override val userRowHandleStyle: TextStyle = UserRowHandleStyle
            override val userRowNameAboveHandle: Boolean = UserRowNameAboveHandle
            override val userRowTopNameHandleTextSize: TextUnit = UserRowTopNameHandleTextSize
            override val userRowBottomNameHandleTextSize: TextUnit = UserRowBottomNameHandleTextSize
            override val userRowIconSize: Dp = UserRowIconSize
        }
    }
}
