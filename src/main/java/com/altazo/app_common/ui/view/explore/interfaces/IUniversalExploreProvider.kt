package com.altazo.app_common.ui.view.explore.interfaces

import com.altazo.app_common.datamodel.appconfig.ExploreWidgetButtonSize
import com.altazo.app_common.datamodel.appconfig.UniversalExploreResponse

/**
 * An interface for a provider that supplies data for the universal Explore widget in the UI.
 */
interface IUniversalExploreProvider {

    /**
     * A suspended function that fetches the universal Explore data.
     * @return The universal Explore data that is to be rendered in the UI.
     */
    suspend fun getUniversalExplore(): UniversalExploreResponse?

    /**
     * A suspended function that fetches configuration for explore widget buttons sizes.
     * @return The configuration for explore widget buttons sizes that is to be used when rendering buttons.
     */
    suspend fun getExploreWidgetButtonSizes(): ExploreWidgetButtonSize?

    /**
     * A suspended function that fetches configuration for amount of rows of explore widget buttons.
     * @return configuration for amount of rows of explore widget buttons.
     */
    suspend fun getExploreRowCount(): Int?

    /**
     * A suspended function that fetches configuration for amount of columns of explore widget buttons.
     * @return configuration for amount of columns of explore widget buttons.
     */
    suspend fun getExploreColumnCount(): Int?

    /**
     * A suspended function that fetches configuration for enabled/disabled horizontal scrolling on explore widget buttons.
     * @return configuration for enabled/disabled horizontal scrolling on explore widget buttons.
     */
    suspend fun getExploreHorizontalScrollEnabled(): Boolean
}
