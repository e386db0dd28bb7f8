/*
 * Supplies default logic for displaying content: whether a content's subtitle is shown, which
 * background image URL to use, the application from AppCommonApplication.instance, and empty
 * optional cover-image lists. Implementers provide the section, the two asset URLs and the
 * audience ids that hide subtitles. getIDisplayContentPlaceholder returns an anonymous ViewModel
 * implementation with empty values. It overrides both content methods to ignore their input, and
 * it takes its coroutine scope from viewModelScope.
 */
package com.altazo.views.ui.view_model.interfaces

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.content.Content
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.views.ui.utility.IUsesApplication
import kotlinx.coroutines.CoroutineScope

interface IDisplayContent: IViewModelScope, IUsesApplication, ISuppliesOptionalCoverImages, ISuppliesOptionalActivityCoverImages {
    var section: Section
    var charityBackgroundImageAssetUrl: String
    var brandBackgroundImageAssetUrl: String
    var hideAudienceIdsSubtitle: List<Long>

    // Subtitle is hidden when the content belongs to any of the hidden audiences
    fun shouldShowSubtitle(content: Content?): Boolean {
        // Becomes true once any hidden audience id appears in the content's audienceIds.
        var found = false
        // Null content skips the check and returns true. For non-null content, let yields Unit, so
        // the elvis return never triggers.
        content?.let { it ->
            hideAudienceIdsSubtitle.forEach { id ->
                if(it.audienceIds.contains(id)) {
                    found = true
                    // This only ends the current lambda call, so the remaining ids are still
                    // checked. found stays true either way: hidden ids [3, 7] and audienceIds [7]
                    // return false.
                    return@forEach
                }
            }
        } ?: return true
        return !found
    }

    /**
     * Charity and Brand contents use the configured asset URLs; any other type uses its own cover
     * image. Null content gives an empty string.
     */
    fun getBackgroundImageUrl(content: Content?) = content?.let { it ->
        when(it.type) {
            Type.Charity -> charityBackgroundImageAssetUrl
            Type.Brand -> brandBackgroundImageAssetUrl
            else -> it.coverImage
        }
    } ?: ""

    override val application: Application?
        get() = AppCommonApplication.instance

    override val optionalCoverImages: List<String> get() = emptyList()

    override val optionalActivityCoverImages: List<String> get() = emptyList()
}

fun getIDisplayContentPlaceholder(): IDisplayContent {
    // Extending ViewModel supplies the viewModelScope used as scope, which is cancelled when the
    // ViewModel is cleared.
    return object: ViewModel(), IDisplayContent {

        override var section: Section = Section.Undefined

        override var hideAudienceIdsSubtitle: List<Long> = emptyList()

        override var brandBackgroundImageAssetUrl: String = ""

        override var charityBackgroundImageAssetUrl: String = ""

        override val scope: CoroutineScope
            get() = viewModelScope

        /**
         * Narrows the interface's nullable application to a non-null type.
         */
        override val application: Application
            get() = AppCommonApplication.instance

        /**
         * Ignores the content and always gives an empty URL, replacing the type-based default.
         */
        override fun getBackgroundImageUrl(content: Content?): String = ""

        override val optionalCoverImages: List<String> = emptyList()

        override val optionalActivityCoverImages: List<String> = emptyList()

        /**
         * Always shows the subtitle, since this placeholder has no hidden audiences to check.
         */
        override fun shouldShowSubtitle(content: Content?): Boolean = true
    }
}
