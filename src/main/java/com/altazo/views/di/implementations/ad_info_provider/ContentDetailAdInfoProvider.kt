/*
 * Supplies ad data for the content detail screen. Each getAdInformation call fetches the app
 * config and caches its brand and charity background image URLs for the two getters. It then hands
 * the config, content type and playlist flag to the injected category list provider to build the
 * response.
 */
package com.altazo.views.di.implementations.ad_info_provider

import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryAdResponse
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.ui.ad.interfaces.IAdInfoProvider
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.views.di.implementations.category_list_provider.IContentDetailFeedRowCategoryListProvider
import javax.inject.Inject

class ContentDetailAdInfoProvider @Inject constructor(
    internal val applicationRepository: ApplicationRepository? = null,
    internal val feedCategoryListProvider: IContentDetailFeedRowCategoryListProvider
) : IAdInfoProvider {

    /**
     * Both stay empty strings until the first getAdInformation call completes, so reading the
     * getters earlier yields "".
     */
    private var brandBackgroundImageUrl: String = ""
    private var charityBackgroundImageUrl: String = ""
    override fun getBrandBackgroundImageUrl(): String = brandBackgroundImageUrl
    override fun getCharityBackgroundImageUrl(): String = charityBackgroundImageUrl

    override suspend fun getAdInformation(
        categoryContentType: Type,
        contentAsPlaylist: Boolean
    ): HardcodedCategoryAdResponse {
        // Throws NullPointerException when no repository was injected, because the constructor
        // defaults it to null.
        val appConfigResponse = applicationRepository!!.getAppConfigResponse()
        brandBackgroundImageUrl = appConfigResponse.brandBackgroundImageAssetUrl
        charityBackgroundImageUrl = appConfigResponse.charityBackgroundImageAssetUrl
        // The new response only serves as an unused run receiver. If the provider returns null, a
        // fresh default-constructed response is returned instead.
        return HardcodedCategoryAdResponse().run {
            feedCategoryListProvider?.getRowCategoryList(
                appConfigResponse,
                categoryContentType,
                contentAsPlaylist
            )
        } ?: HardcodedCategoryAdResponse()
    }
}
