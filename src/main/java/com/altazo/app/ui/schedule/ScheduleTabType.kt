/*
 * Describes one schedule tab by a string resource id for its title and a type string, plus a
 * display title that Compose can observe and per-tab row state. fromString makes a tab whose title
 * text is given directly, or returns the shared None object when that text is blank.
 */
package com.altazo.app.ui.schedule

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.altazo.app.R
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.views.ui.map.mappables.IMappable

open class ScheduleTabType(
    var title: Int,
    val type: String,
) {

    /**
     * Backed by mutableStateOf, so composables that read it recompose when fromString or others
     * assign it.
     */
    var tabTitle: String by mutableStateOf("")

    var rowContent: ContentDetailRowContent =
        ContentDetailRowContent(index = -1, activityRepository = null, category = HardcodedCategoryResponse())

    var rowContents: MutableList<ContentDetailRowContent> = mutableListOf()

    val rowContentsLazyListState: ILazyListState = DefaultLazyListState()

    val rowMappables: MutableList<IMappable> = mutableListOf()

    companion object {
        fun fromString(
            tabTitle: String,
            tabType: String,
            stringResourceProvider: IStringResourceProvider
        ): ScheduleTabType {
            // Text of only whitespace, such as "  ", also returns None, and tabType is then
            // ignored.
            return if (tabTitle.isBlank()) {
                None
            } else {
                // Title -1 means no string resource is used here, and the visible text comes only
                // from tabTitle.
                ScheduleTabType(
                    title = -1,
                    type = tabType
                ).also {
                    it.tabTitle = tabTitle
                }
            }
        }
    }

    /**
     * A single shared instance, so its mutable fields are shared by every caller that gets None.
     */
    object None : ScheduleTabType(R.string.empty_string, "")
}
