/*
 * Answers the feed row category request with the profile view section of the app config.
 */
package com.altazo.views.di.implementations.category_list_provider

import com.altazo.app_common.datamodel.appconfig.AppConfig
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryAdResponse

class MineOnlyFeedListRowCategoryListProvider : IFeedRowCategoryListProvider {
    override fun getRowCategoryList(appAdResponse: AppConfig): HardcodedCategoryAdResponse {
        // Returned as is, without any filtering.
        return appAdResponse.profileView
    }
}
