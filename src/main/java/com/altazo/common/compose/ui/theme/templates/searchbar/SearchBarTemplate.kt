/*
 * Bundles the colors and the shape that a search bar reads, and builds an instance through the
 * composable generate factory. Any value left out falls back to a theme-level constant, the
 * current theme template's text color, or MaterialTheme's small shape. The result keeps those
 * values fixed, so it has to be created again within composition to pick up theme changes.
 */
package com.altazo.common.compose.ui.theme.templates.searchbar

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import com.altazo.common.compose.ui.theme.applicationAppBarContainerColor
import com.altazo.common.compose.ui.theme.placeholderTextColor
import com.altazo.common.compose.ui.theme.searchBarBackground
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

interface SearchBarTemplate {
    val searchBarSurroundingColor: Color
    val searchBarBackgroundColor: Color
    /**
     * The border color defaults to Color.Transparent, so no visible border color applies unless a
     * caller passes one.
     */
    val searchBarBorderColor: Color

    val searchBarSearchIconColor: Color
    val searchBarPlaceholderTextColor: Color
    val searchBarTextColor: Color
    val searchBarFilterIconColor: Color
    val searchBarCancelIconColor: Color
    val searchBarCancelTextColor: Color
    val searchBarShape: Shape

    companion object {
        /**
         * The parameter order differs from the interface: the filter icon color comes before the
         * placeholder and text colors. Positional calls that follow the interface order would put
         * colors in the wrong slots, and named arguments avoid this.
         */
        @Composable
        fun generate(
            searchBarSurroundingColor: Color = applicationAppBarContainerColor,
            searchBarBackgroundColor: Color = searchBarBackground,
            searchBarBorderColor: Color = Color.Transparent,

            searchBarSearchIconColor: Color = placeholderTextColor,
            searchBarFilterIconColor: Color = placeholderTextColor,
            searchBarPlaceholderTextColor: Color = placeholderTextColor,
            searchBarTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            searchBarCancelIconColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            searchBarCancelTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,

            searchBarShape: Shape = MaterialTheme.shapes.small
        ): SearchBarTemplate {
            // Each property returns exactly the value that was passed or defaulted. Nothing is
            // derived or validated here.
            return object : SearchBarTemplate {
                override val searchBarSurroundingColor: Color = searchBarSurroundingColor
                override val searchBarBackgroundColor: Color = searchBarBackgroundColor
                override val searchBarBorderColor: Color = searchBarBorderColor

                override val searchBarSearchIconColor: Color = searchBarSearchIconColor
                override val searchBarPlaceholderTextColor: Color = searchBarPlaceholderTextColor
                override val searchBarTextColor: Color = searchBarTextColor
                override val searchBarFilterIconColor: Color = searchBarFilterIconColor
                override val searchBarCancelIconColor: Color = searchBarCancelIconColor
                override val searchBarCancelTextColor: Color = searchBarCancelTextColor
                override val searchBarShape: Shape = searchBarShape
            }
        }


    }
}
