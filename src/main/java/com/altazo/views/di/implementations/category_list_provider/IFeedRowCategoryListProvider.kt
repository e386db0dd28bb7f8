package com.altazo.views.di.implementations.category_list_provider

import com.altazo.app_common.datamodel.appconfig.AppConfig
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryAdResponse

/**
 * Picks which row category configuration in AppConfig a feed uses.
 */
interface IFeedRowCategoryListProvider {
    /**
     * Get what categories to show within a feed row
     */
    fun getRowCategoryList(appAdResponse : AppConfig) : HardcodedCategoryAdResponse
}
