/*
 * Reads Explore widget settings from the app config held by the injected ApplicationRepository,
 * and each suspend method fetches the config response again. Row count, column count and
 * horizontal scrolling fall back to 2, 3 and true when the config leaves them null, while the
 * explore order and button sizes pass through as they are and may be null.
 */
package com.altazo.app_common.ui.view.explore.implementations

import com.altazo.app_common.datamodel.appconfig.ExploreWidgetButtonSize
import com.altazo.app_common.datamodel.appconfig.UniversalExploreResponse
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.ui.view.explore.interfaces.IUniversalExploreProvider
import javax.inject.Inject

/**
 * A default implementation of the [IUniversalExploreProvider] interface.
 * This class provides the UI with the necessary data loaded from the single AppConfig to render the Explore section.
 */
class DefaultUniversalExploreProvider @Inject constructor(val applicationRepository: ApplicationRepository) :
    IUniversalExploreProvider {
    override suspend fun getUniversalExplore(): UniversalExploreResponse? {
        return applicationRepository.getAppConfigResponse().universalExploreOrder
    }

    override suspend fun getExploreWidgetButtonSizes(): ExploreWidgetButtonSize? {
        return applicationRepository.getAppConfigResponse().exploreWidgetButtonSizes
    }

    override suspend fun getExploreRowCount(): Int? {
        // Because of the default of 2, this never returns null, even though the interface declares
        // Int?.
        return applicationRepository.getAppConfigResponse().exploreButtonsRowsCount ?: 2
    }

    override suspend fun getExploreColumnCount(): Int? {
        // As with rows, a missing value becomes 3, so callers always get a column count.
        return applicationRepository.getAppConfigResponse().exploreButtonsColumnsCount ?: 3
    }

    override suspend fun getExploreHorizontalScrollEnabled(): Boolean {
        // A null setting enables scrolling; only an explicit false in the config turns it off.
        return applicationRepository.getAppConfigResponse().exploreButtonsHorizontalScrolling ?: true
    }
}
