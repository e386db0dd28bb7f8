package com.altazo.views.ui.view_model.interfaces

import com.altazo.app_common.datamodel.content.Content
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.views.ui.utility.IUsesApplication

interface IDisplayContent: IViewModelScope, IUsesApplication, ISuppliesOptionalCoverImages, ISuppliesOptionalActivityCoverImages {
    var section: Section
    var charityBackgroundImageAssetUrl: String
    var brandBackgroundImageAssetUrl: String
    var hideAudienceIdsSubtitle: List<Long>

    // Subtitle is hidden when the content belongs to any of the hidden audiences
    fun shouldShowSubtitle(content: Content?): Boolean {
        var found = false
        content?.let { it ->
            hideAudienceIdsSubtitle.forEach { id ->
                if(it.audienceIds.contains(id)) {
                    found = true
                    // This only skips the rest of the current lambda, so iteration still runs over
                    // every id. The result is the same.
                    return@forEach
                }
            }
        } ?: return true
        return !found
    }

    /**
     * Charity and brand content use the configured asset URLs. Other types use their own cover
     * image. Null content gives an empty string.
     */
    fun getBackgroundImageUrl(content: Content?) = content?.let { it ->
        when(it.type) {
            Type.Charity -> charityBackgroundImageAssetUrl
            Type.Brand -> brandBackgroundImageAssetUrl
            else -> it.coverImage
        }
    } ?: ""
}
