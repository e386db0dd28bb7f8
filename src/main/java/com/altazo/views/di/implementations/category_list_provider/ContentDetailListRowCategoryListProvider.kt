/*
 * Returns the browseView entry of the supplied AppConfig unchanged, the same field that
 * BrowseRowCategoryListProvider returns, with no selection logic.
 */
package com.altazo.views.di.implementations.category_list_provider

import com.altazo.app_common.datamodel.appconfig.AppConfig
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryAdResponse

class ContentDetailListRowCategoryListProvider : IFeedRowCategoryListProvider {
    override fun getRowCategoryList(appAdResponse: AppConfig): HardcodedCategoryAdResponse {
        return appAdResponse.browseView
    }
}
