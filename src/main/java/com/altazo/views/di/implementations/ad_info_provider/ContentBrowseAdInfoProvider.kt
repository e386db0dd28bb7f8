/*
 * Supplies ad data for content browsing from the app config fetched through the repository. Each
 * getAdInformation call refreshes the cached brand and charity background image URLs that the two
 * getters return, then passes row-category building to the injected category list provider.
 * getUniversalSectionOrder reads the section order from the same config.
 */
package com.altazo.views.di.implementations.ad_info_provider

import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryAdResponse
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.ui.ad.interfaces.IAdInfoProvider
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.views.di.implementations.category_list_provider.IContentDetailFeedRowCategoryListProvider
import javax.inject.Inject

class ContentBrowseAdInfoProvider @Inject constructor(
    internal val applicationRepository: ApplicationRepository? = null,
    internal val feedCategoryListProvider: IContentDetailFeedRowCategoryListProvider
) : IAdInfoProvider {

    /**
     * Both URLs stay empty strings until getAdInformation runs. The getters return whatever the
     * latest call stored, so they should be read after it.
     */
    private var brandBackgroundImageUrl: String = ""
    private var charityBackgroundImageUrl: String = ""
    override fun getBrandBackgroundImageUrl(): String = brandBackgroundImageUrl
    override fun getCharityBackgroundImageUrl(): String = charityBackgroundImageUrl

    override suspend fun getAdInformation(
        categoryContentType: Type,
        contentAsPlaylist: Boolean
    ): HardcodedCategoryAdResponse {
        // The constructor defaults the repository to null, so this throws NullPointerException
        // unless one was injected.
        val appConfigResponse = applicationRepository!!.getAppConfigResponse()
        brandBackgroundImageUrl = appConfigResponse.brandBackgroundImageAssetUrl
        charityBackgroundImageUrl = appConfigResponse.charityBackgroundImageAssetUrl
        // The run receiver is not used inside the block. The result is whatever the category list
        // provider returns, and a default-constructed response takes its place when that is null.
        return HardcodedCategoryAdResponse().run {
            feedCategoryListProvider?.getRowCategoryList(
                appConfigResponse,
                categoryContentType,
                contentAsPlaylist
            )
        } ?: HardcodedCategoryAdResponse()
    }

    override suspend fun getUniversalSectionOrder(): List<HardcodedCategoryResponse> {
        // Fetches the config again on each call and leaves the cached background URLs untouched.
        val appConfigResponse = applicationRepository!!.getAppConfigResponse()
        return appConfigResponse.universalSectionOrder
    }
}
