/*
 * Records a click on a piece of content as usage analytics in the section the implementer
 * supplies.
 */
package com.altazo.views.ui.view_model.interfaces

import com.altazo.app_common.AppCommonApplication
import com.altazo.common.compose.datamodel.analytics.Action
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.analytics.Category
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.datamodel.analytics.Type

interface IViewModelGeneratesClickableAnalytic {
    val section: Section
    /**
     * Each call logs two Clicked analytics with the same slug, content id, content type and type:
     * first one without items, then one whose only item is the title, so a single click yields two
     * records.
     */
    fun generateClickedAnalytics(title: String, contentId: Long, type: Type, contentSlug: String, contentType: String) {
        AppCommonApplication.addAnalytic(
            Analytic(
                category = Category.Usage,
                section = section,
                type = type,
                action = Action.Clicked
            ),
            shareSlug = contentSlug,
            contentId = contentId,
            contentType = contentType
        )

        AppCommonApplication.addAnalytic(
            Analytic(
                category = Category.Usage,
                section = section,
                type = type,
                action = Action.Clicked,
                items = listOf(title)
            ),
            shareSlug = contentSlug,
            contentId = contentId,
            contentType = contentType
        )
    }
}
