/*
 * Defines the colors, text styles, header labels, icon sizing, loading numbers and podium image
 * sizes that a leaderboard view reads, plus a factory that builds a filled-in instance. The
 * factory's defaults read the current MaterialTheme, string resources and the theme-template
 * composition local, so it can only be called inside a composable. Callers override any subset of
 * the defaults by named argument. Every argument is copied once into an anonymous implementation,
 * and the resulting object does not follow later theme changes unless the factory is called again.
 */
package com.altazo.common.compose.ui.theme.templates.views.leaderboard

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.R
import com.altazo.common.compose.ui.theme.grayContentText
import com.altazo.common.compose.ui.theme.userRankHighlightBackground
import com.altazo.common.compose.ui.utility.providers.localThemeTemplateInternal

import java.util.Locale

/**
 * Holds read-only values only, with no behaviour, so any implementation just has to supply every
 * property.
 */
interface LeaderboardTemplate {
    val surfaceColor: Color
    val contentColor: Color
    val userRowBgColor: Color
    val nonUserRowBgColor: Color
    val userRowContentColor: Color
    val scrollViewBgColor: Color

    val headerTextColor: Color
    val headerTextStyle: TextStyle

    val rankText: String
    val rankTextColor: Color
    val rankTextStyle: TextStyle

    val pointsText: String
    val pointsTextColor: Color
    val pointsTextStyle: TextStyle

    val itemRankTextColor: Color
    val itemRankTextStyle: TextStyle
    val itemNameTextColor: Color
    val itemNameTextStyle: TextStyle
    val itemHandleTextColor: Color
    val itemHandleTextStyle: TextStyle
    val itemValueTextColor: Color
    val itemValueTextStyle: TextStyle
    val itemIconHeight: Dp
    val itemIconShape: Shape

    /**
     * These four Int values are stored as given, with no range or consistency checks between them.
     */
    val initialLoadSize: Int
    val loadSize: Int
    val prefetchDistance: Int
    /**
     * Nullable, and null is the factory default, so code that reads it must handle the absent
     * case.
     */
    val maxItemCount: Int?

    val firstPlaceImageSize: Int
    /**
     * These sizes are plain Int values rather than Dp, unlike itemIconHeight, so the unit is fixed
     * wherever they are read.
     */
    val secondPlaceImageSize: Int
    val thirdPlaceImageSize: Int

    companion object {

        @Composable
        fun generate(
            surfaceColor: Color = Color.Transparent,
            contentColor: Color = localThemeTemplateInternal.current.genericsTemplate().text,
            userRowBgColor: Color = userRankHighlightBackground,
            nonUserRowBgColor: Color = Color.Transparent,
            userRowContentColor: Color = localThemeTemplateInternal.current.genericsTemplate().text,
            scrollViewBgColor: Color = Color.Transparent,

            headerTextColor: Color = grayContentText,
            headerTextStyle: TextStyle = MaterialTheme.typography.titleSmall,

            rankText: String = stringResource(R.string.rank).uppercase(Locale.getDefault()),
            rankTextColor: Color = headerTextColor,
            rankTextStyle: TextStyle = headerTextStyle,

            pointsText: String = stringResource(R.string.points).uppercase(Locale.getDefault()),
            pointsTextColor: Color = headerTextColor,
            pointsTextStyle: TextStyle = headerTextStyle,

            itemRankTextColor: Color = Color.Unspecified,
            itemRankTextStyle: TextStyle = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold),
            itemNameTextColor: Color = localThemeTemplateInternal.current.genericsTemplate().text,
            itemNameTextStyle: TextStyle = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Normal),
            itemHandleTextColor: Color = localThemeTemplateInternal.current.genericsTemplate().text,
            itemHandleTextStyle: TextStyle = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Normal),
            itemValueTextColor: Color = Color.Unspecified,
            itemValueTextStyle: TextStyle = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Normal),
            itemIconHeight: Dp = 46.dp,
            itemIconShape: Shape = MaterialTheme.shapes.small,

            initialLoadSize: Int = 100,
            loadSize: Int = 0,
            prefetchDistance: Int = 0,
            maxItemCount: Int? = null,
            // Members that the app's template factories give.
            firstPlaceImageSize: Int = 100,
            secondPlaceImageSize: Int = 50,
            thirdPlaceImageSize: Int = 30,
        ): LeaderboardTemplate = object : LeaderboardTemplate {
            // Each override is initialised from the same-named parameter, which captures the value
            // at construction time. A later recomposition only changes these values if it calls
            // generate again.
            override val firstPlaceImageSize: Int = firstPlaceImageSize
            override val secondPlaceImageSize: Int = secondPlaceImageSize
            override val thirdPlaceImageSize: Int = thirdPlaceImageSize
            override val surfaceColor: Color = surfaceColor
            override val contentColor: Color = contentColor
            override val userRowBgColor: Color = userRowBgColor
            override val nonUserRowBgColor: Color = nonUserRowBgColor
            override val userRowContentColor: Color = userRowContentColor
            override val scrollViewBgColor: Color = scrollViewBgColor

            override val headerTextColor: Color = headerTextColor
            override val headerTextStyle: TextStyle = headerTextStyle

            override val rankText: String = rankText
            override val rankTextColor: Color = rankTextColor
            override val rankTextStyle: TextStyle = rankTextStyle

            override val pointsText: String = pointsText
            override val pointsTextColor: Color = pointsTextColor
            override val pointsTextStyle: TextStyle = pointsTextStyle

            override val itemRankTextColor: Color = itemRankTextColor
            override val itemRankTextStyle: TextStyle = itemRankTextStyle
            override val itemNameTextColor: Color = itemNameTextColor
            override val itemNameTextStyle: TextStyle = itemNameTextStyle
            override val itemHandleTextColor: Color = itemHandleTextColor
            override val itemHandleTextStyle: TextStyle = itemHandleTextStyle
            override val itemValueTextColor: Color = itemValueTextColor
            override val itemValueTextStyle: TextStyle = itemValueTextStyle
            override val itemIconHeight: Dp = itemIconHeight
            override val itemIconShape: Shape = itemIconShape

            // The defaults that reach here are 100, 0, 0 and null, unless the caller overrides
            // them.
            override val initialLoadSize: Int = initialLoadSize
            override val loadSize: Int = loadSize
            override val prefetchDistance: Int = prefetchDistance
            override val maxItemCount: Int? = maxItemCount
        }
    }
}
