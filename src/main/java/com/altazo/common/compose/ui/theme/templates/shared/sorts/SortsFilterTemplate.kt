/*
 * Holds the colors, text style, divider color and option labels for a row of sort filters, with
 * separate backgrounds for the selected and unselected option. The composable generate resolves
 * most defaults from the theme template in the current composition and returns an object that
 * keeps those values as given.
 */
package com.altazo.common.compose.ui.theme.templates.shared.sorts

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

interface SortsFilterTemplate {
    val sortContainerColor: Color
    val sortContentColor: Color
    val sortTextStyle: TextStyle
    val sortDividerColor: Color
    val sortList: List<String>
    val selectedSortContainerColor: Color
    val unselectedSortContainerColor: Color

    companion object {
        /**
         * Must run inside a composition. Each theme-derived default reads
         * LocalThemeTemplateInternal.current separately, and the text style starts from bodyMedium
         * with only the weight raised to SemiBold.
         */
        @Composable
        fun generate(
            sortContainerColor: Color = Color.Transparent,
            sortContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            sortTextStyle: TextStyle = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
            sortDividerColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericDividerColor,
            sortList: List<String> = listOf(
                "All",
                "Mine",
                "Shared",
                "Friends",
                "Followers",
                "Following",
                "Likes",
                "Comments"
            ),
            selectedSortContainerColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().tintedBackground,
            unselectedSortContainerColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().defaultBackground
        ): SortsFilterTemplate {
            return object : SortsFilterTemplate {
                /**
                 * Defaults to transparent, leaving the selected and unselected container colors to
                 * mark which option is active.
                 */
                override val sortContainerColor: Color = sortContainerColor
                override val sortContentColor: Color = sortContentColor
                override val sortTextStyle: TextStyle = sortTextStyle
                override val sortDividerColor: Color = sortDividerColor
                /**
                 * Stored exactly as passed, with no check for empty or duplicate entries; the
                 * default holds eight fixed English labels.
                 */
                override val sortList: List<String> = sortList
                override val selectedSortContainerColor: Color = selectedSortContainerColor
                override val unselectedSortContainerColor: Color = unselectedSortContainerColor
            }
        }
    }
}
