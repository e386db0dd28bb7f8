package com.altazo.views.ui.more.di

import androidx.compose.runtime.Composable
import com.altazo.app_common.datamodel.appconfig.AppConfig
import com.altazo.common.compose.ui.theme.templates.views.more.MoreItemDataModel
import com.altazo.views.ui.more.IMoreViewModel
import com.altazo.views.ui.more.MoreGridItemProvider

/**
 * The default implementation.
 * Adds no custom items; grid and standard items use the interface defaults.
 */
class DefaultMoreGridItemProvider : MoreGridItemProvider {

    /**
     * Returns an empty list, so callers of this provider get only the grid and standard items from
     * the interface defaults, with no custom entries.
     */
    @Composable
    override fun generateCustomItems(
        viewModel: IMoreViewModel,
        appConfig: AppConfig
    ): List<MoreItemDataModel> {
        return emptyList()
    }
}
