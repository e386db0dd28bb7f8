package com.altazo.views.ui.view_model.interfaces

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.content.Content
import com.altazo.common.compose.datamodel.analytics.Section
import kotlinx.coroutines.CoroutineScope

interface IDisplayContent {



    var section: Section

    val scope: CoroutineScope

    var hideAudienceIdsSubtitle: List<Long>

    var brandBackgroundImageAssetUrl: String

    var charityBackgroundImageAssetUrl: String

    val application: Application
        get() = AppCommonApplication.instance as Application

    /**
     * Brand campaign wins over charity subcampaign when both flags are set; content matching
     * neither gets an empty URL.
     */
    fun getBackgroundImageUrl(content: Content): String {
        return if (content.isBrandCampaign) {
            brandBackgroundImageAssetUrl
        } else if (content.isCharitySubcampaign) {
            charityBackgroundImageAssetUrl
        } else {
            ""
        }
    }

    fun shouldShowSubtitle(content: Content): Boolean {
        // A null audience list counts as no match, so the subtitle shows unless some current
        // audience id is in the hide list.
        return if (content.currentAudienceIds?.any { hideAudienceIdsSubtitle.contains(it) } == true) {
            false
        } else
            true
    }

    val optionalCoverImages: List<String> get() = emptyList()

    /**
     * The URL lists default to the raw image lists, so overriding only the images also changes the
     * URLs.
     */
    val optionalCoverImageUrls: List<String> get() = optionalCoverImages

    val optionalActivityCoverImages: List<String> get() = emptyList()

    val optionalActivityCoverImageUrls: List<String> get() = optionalActivityCoverImages


}

/**
 * Gives a stand-alone implementation with empty values, for use where no real view model is
 * available.
 */
fun getIDisplayContentPlaceholder(): IDisplayContent {
    return object: ViewModel(), IDisplayContent {

        override var section: Section = Section.Undefined

        override var hideAudienceIdsSubtitle: List<Long> = emptyList()

        override var brandBackgroundImageAssetUrl: String = ""

        override var charityBackgroundImageAssetUrl: String = ""

        override val scope: CoroutineScope
            get() = viewModelScope

        override val application: Application
            get() = AppCommonApplication.instance as Application

        /**
         * Always empty here, whatever the content flags say.
         */
        override fun getBackgroundImageUrl(content: Content): String = ""

        override val optionalCoverImages: List<String> = emptyList()

        override val optionalActivityCoverImages: List<String> = emptyList()

        /**
         * Always shows the subtitle, since the hide list here is empty.
         */
        override fun shouldShowSubtitle(content: Content): Boolean = true
    }
}
