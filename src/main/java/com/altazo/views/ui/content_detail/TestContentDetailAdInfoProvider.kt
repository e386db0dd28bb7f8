package com.altazo.views.ui.content_detail

import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryAdResponse
import com.altazo.app_common.ui.ad.interfaces.IAdInfoProvider
import com.altazo.common.compose.datamodel.analytics.Type

/**
 * Ad information for previews and tests of the content detail screen: no ads for any content type
 * and no brand or charity background images.
 */
class TestContentDetailAdInfoProvider : IAdInfoProvider {

    override suspend fun getAdInformation(
        categoryContentType: Type,
        contentAsPlaylist: Boolean
    ): HardcodedCategoryAdResponse? = null

    override fun getBrandBackgroundImageUrl(): String = ""

    override fun getCharityBackgroundImageUrl(): String = ""
}
