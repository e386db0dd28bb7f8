package com.altazo.app_common.ui.view.view_model.interfaces

import com.altazo.app_common.datamodel.content.Content
import com.altazo.common.compose.datamodel.analytics.Section

/**
 * Interface with a method that is convenient to use as a detail screen for delegates
 */
interface IViewModelDetailSection : ISection {
    /**
     * Uses the detail-screen mapping, unlike the main-screen variant in IViewModelSection.
     */
    fun setSectionByContentType(contentType: String) {
        section = Section.getSectionDetailByContentType(
            Content.getTypeFromContentType(contentType)
        )
    }
}
