package com.altazo.common.compose.ui.theme.templates.views.search

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.altazo.common.compose.R
import com.altazo.common.compose.ui.theme.defaultSearchListIcon
import com.altazo.common.compose.ui.theme.defaultSearchMapIcon
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal
import java.util.Locale

/**
 * Interface defining a template for marketplace search-related UI configuration
 */
interface MarketplaceSearchTemplate {

    /**
     * Title for the people search screen.
     */
    val peopleSearchTitle: String

    /**
     * Whether to show list/map toggle icon for people search screen.
     */
    val peopleShowListMapIcon: Boolean

    /**
     * Icon painter for the marketplace search list view.
     */
    val marketplaceSearchListIcon: Painter

    /**
     * Icon painter for the marketplace search map view.
     */
    val marketplaceSearchMapIcon: Painter

    /**
     * Color for the icons in the marketplace search modes.
     */
    val marketplaceSearchModeIconColor: Color

    /**
     * Surface color for the marketplace search components.
     */
    val marketplaceSearchSurfaceColor: Color

    /**
     * Content color for the marketplace search components.
     */
    val marketplaceSearchContentColor: Color

    /**
     * Returns the maximum number of items to display per search. If no value provided, defaults to 100.
     */
    val marketplaceSearchMaxItemsPerSearchOnMap: Int

    /**
     * Returns the default maximum range for a marketplace search. If no value provided, defaults to 1000.0
     */
    val marketplaceSearchMaxSearchRange: Double

    /**
     * Returns the default search range for a marketplace search. If no value provided, defaults to 500.0
     */
    val marketplaceSearchInitialSearchRange: Double

    /**
     * List of filter IDs to be applied by default when searching in the marketplace search.
     */
    val marketplaceFilterIds: List<Long>

    /**
     * Holds the defaults used by generate, so callers that build their own implementation can
     * reuse the same numbers as the factory.
     */
    companion object {

        // Cap on items requested per map search; the interface documentation for
        // marketplaceSearchMaxItemsPerSearchOnMap repeats this value, so change both together.
        const val DEFAULT_MAX_ITEMS_PER_SEARCH = 100
        // Upper bound for the search range; keep it at or above DEFAULT_INITIAL_SEARCH_RANGE so
        // the starting range lies inside the allowed range, as 500.0 does within 1000.0.
        const val DEFAULT_MAX_SEARCH_RANGE = 1000.0
        // Starting search range, half of the default maximum; the interface documentation repeats
        // this value.
        const val DEFAULT_INITIAL_SEARCH_RANGE = 500.0

        /**
         * Generates a [MarketplaceSearchTemplate] instance with the provided parameters or default values.
         *
         * @return A [MarketplaceSearchTemplate] instance with the specified or default values.
         */
        @Composable
        fun generate(
            peopleSearchTitle: String = stringResource(id = R.string.people).uppercase(Locale.ROOT),
            peopleShowListMapIcon: Boolean = true,
            marketplaceSearchListIcon: Painter = painterResource(defaultSearchListIcon),
            marketplaceSearchMapIcon: Painter = painterResource(defaultSearchMapIcon),
            marketplaceSearchModeIconColor: Color = LocalContentColor.current,
            marketplaceSearchSurfaceColor: Color = Color.Transparent,
            marketplaceSearchContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            marketplaceSearchMaxItemsPerSearchOnMap: Int = DEFAULT_MAX_ITEMS_PER_SEARCH,
            marketplaceSearchMaxSearchRange: Double = DEFAULT_MAX_SEARCH_RANGE,
            marketplaceSearchInitialSearchRange: Double = DEFAULT_INITIAL_SEARCH_RANGE,
            marketplaceFilterIds: List<Long> = listOf(),
            // Callers also give these members under other names; a value given here wins.
            searchLimit: Int? = null,
            defaultSearchRange: Double? = null,
            maxSearchRange: Double? = null,
        ): MarketplaceSearchTemplate {
            // Each property is captured once, when generate runs, so a later change to a
            // CompositionLocal or resource reaches the template only when generate is called
            // again. Nothing checks the inputs, so an initial range above the maximum or a
            // non-positive item count is passed through unchanged.
            return object : MarketplaceSearchTemplate {
                /**
                 * Defaults to the "people" string resource uppercased with Locale.ROOT, so the
                 * casing does not follow locale-specific rules such as the Turkish dotted i.
                 */
                override val peopleSearchTitle: String = peopleSearchTitle
                override val peopleShowListMapIcon: Boolean = peopleShowListMapIcon
                override val marketplaceSearchListIcon: Painter = marketplaceSearchListIcon
                override val marketplaceSearchMapIcon: Painter = marketplaceSearchMapIcon
                /**
                 * The default reads LocalContentColor at the call site, so the icon tint follows
                 * whatever content color is in effect where generate is called.
                 */
                override val marketplaceSearchModeIconColor: Color = marketplaceSearchModeIconColor
                override val marketplaceSearchSurfaceColor: Color = marketplaceSearchSurfaceColor
                override val marketplaceSearchContentColor: Color = marketplaceSearchContentColor
                override val marketplaceSearchMaxItemsPerSearchOnMap: Int =
                    searchLimit ?: marketplaceSearchMaxItemsPerSearchOnMap
                override val marketplaceSearchMaxSearchRange: Double = maxSearchRange ?: marketplaceSearchMaxSearchRange
                override val marketplaceSearchInitialSearchRange: Double = defaultSearchRange ?: marketplaceSearchInitialSearchRange
                /**
                 * An empty list, the default, means no filter IDs are applied by default.
                 */
                override val marketplaceFilterIds: List<Long> = marketplaceFilterIds
            }
        }
    }
}
