/*
 * Declares what an ad source supplies: suspending lookups of ad data by content type and of a
 * section order, plus two background image URLs.
 */
package com.altazo.app_common.ui.ad.interfaces

import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryAdResponse
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.common.compose.datamodel.analytics.Type

interface IAdInfoProvider {

    suspend fun getAdInformation(
        categoryContentType: Type,
        contentAsPlaylist: Boolean = false
    ): HardcodedCategoryAdResponse?

    suspend fun getUniversalSectionOrder(): List<HardcodedCategoryResponse> {
        // Implementations that don't override this report no sections.
        return emptyList()
    }

    fun getBrandBackgroundImageUrl(): String
    fun getCharityBackgroundImageUrl(): String

}
