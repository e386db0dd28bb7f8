package com.altazo.views.di.implementations.category_list_provider

import com.altazo.app_common.datamodel.appconfig.AppConfig
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryAdResponse
import com.altazo.common.compose.datamodel.analytics.Type

/**
 * Row lists for content detail screens, which depend on the content type and on whether the
 * content is a playlist.
 */
interface IContentDetailFeedRowCategoryListProvider : IFeedRowCategoryListProvider {
    fun getRowCategoryList(
        appAdResponse: AppConfig,
        // type of the content the row is shown for
        contentType: Type,
        // boolean flag to verify if we are getting row ads for a playlist or not
        contentAsPlaylist: Boolean
    ): HardcodedCategoryAdResponse
}
