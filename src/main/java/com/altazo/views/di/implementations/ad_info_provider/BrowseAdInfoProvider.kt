/*
 * Supplies ad information by loading the app config from ApplicationRepository and caching its
 * brand and charity background image URLs. It hands row category list building to the feed
 * category list provider. getUniversalSectionOrder reads the section order from the same config.
 */
package com.altazo.views.di.implementations.ad_info_provider

import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryAdResponse
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.ui.ad.interfaces.IAdInfoProvider
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.views.di.implementations.category_list_provider.IFeedRowCategoryListProvider
import javax.inject.Inject

class BrowseAdInfoProvider @Inject constructor(
    internal val applicationRepository: ApplicationRepository? = null,
    internal val feedCategoryListProvider: IFeedRowCategoryListProvider
) : IAdInfoProvider {
    /**
     * Both URLs stay empty until getAdInformation runs, so read the getters after calling it.
     */
    private var brandBackgroundImageUrl: String = ""
    private var charityBackgroundImageUrl: String = ""
    override fun getBrandBackgroundImageUrl(): String = brandBackgroundImageUrl
    override fun getCharityBackgroundImageUrl(): String = charityBackgroundImageUrl

    override suspend fun getAdInformation(
        categoryContentType: Type,
        contentAsPlaylist: Boolean
    ): HardcodedCategoryAdResponse {
        // Both suspend methods need a non-null repository; a null one throws NullPointerException
        // here.
        val appConfig = applicationRepository!!.getAppConfigResponse()
        // Stored before delegating, so the getters show this config even if the provider call
        // fails.
        brandBackgroundImageUrl = appConfig.brandBackgroundImageAssetUrl
        charityBackgroundImageUrl = appConfig.charityBackgroundImageAssetUrl
        val adInfo = HardcodedCategoryAdResponse()
        return feedCategoryListProvider.getRowCategoryList(appAdResponse = appConfig)
    }

    override suspend fun getUniversalSectionOrder(): List<HardcodedCategoryResponse> {
        val appConfig = applicationRepository!!.getAppConfigResponse()
        return appConfig.universalSectionOrder
    }
}
