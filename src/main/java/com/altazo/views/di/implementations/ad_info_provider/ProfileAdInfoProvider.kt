/*
 * Supplies ad data for the profile screen straight from the app config. getAdInformation caches
 * the brand and charity background image URLs for the getters and returns the config's
 * profileView, so the injected category list provider goes unused here.
 */
package com.altazo.views.di.implementations.ad_info_provider

import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryAdResponse
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.ui.ad.interfaces.IAdInfoProvider
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.views.di.implementations.category_list_provider.IContentDetailFeedRowCategoryListProvider
import javax.inject.Inject

class ProfileAdInfoProvider @Inject constructor(
    internal val applicationRepository: ApplicationRepository? = null,
    internal val feedCategoryListProvider: IContentDetailFeedRowCategoryListProvider
) : IAdInfoProvider {

    /**
     * Both stay empty strings until getAdInformation has run at least once.
     */
    private var brandBackgroundImageUrl: String = ""
    private var charityBackgroundImageUrl: String = ""
    override fun getBrandBackgroundImageUrl(): String = brandBackgroundImageUrl
    override fun getCharityBackgroundImageUrl(): String = charityBackgroundImageUrl

    override suspend fun getAdInformation(
        categoryContentType: Type,
        contentAsPlaylist: Boolean
    ): HardcodedCategoryAdResponse {
        // Throws NullPointerException when no repository was injected, since the constructor
        // defaults it to null.
        val appConfigResponse = applicationRepository!!.getAppConfigResponse()
        brandBackgroundImageUrl = appConfigResponse.brandBackgroundImageAssetUrl
        charityBackgroundImageUrl = appConfigResponse.charityBackgroundImageAssetUrl
        // Ignores categoryContentType and contentAsPlaylist, so every call returns the same
        // profile response for a given config.
        return appConfigResponse.profileView
    }
}
