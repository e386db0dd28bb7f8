/*
 * Returns the browseView entry of the supplied AppConfig as the row category list, with no
 * filtering or fallback of its own.
 */
package com.altazo.views.di.implementations.category_list_provider

import com.altazo.app_common.datamodel.appconfig.AppConfig
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryAdResponse

class BrowseRowCategoryListProvider: IFeedRowCategoryListProvider {
    override fun getRowCategoryList(appAdResponse: AppConfig): HardcodedCategoryAdResponse {
       return appAdResponse.browseView
    }
}
