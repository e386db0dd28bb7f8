package com.altazo.app_common.ui.view.view_model.interfaces

import com.altazo.app_common.datamodel.content.Content
import com.altazo.common.compose.datamodel.analytics.Section

/**
 * Interface with a method that is convenient to use as a main screen for delegates
 */
internal interface IViewModelSection : ISection {
    /**
     * Uses the main-screen mapping, unlike the detail variant in IViewModelDetailSection.
     */
    fun setSectionByContentType(contentType: String) {
        section = Section.getSectionByContentType(
            Content.getTypeFromContentType(contentType)
        )
    }
}
