/*
 * Bundles the explore buttons with their shared button size and grid layout settings.
 */
package com.altazo.app_common.datamodel.appconfig

data class ExploreOptionsDataModel(
    val exploreOptions: List<ExploreOptionResponse>,
    val exploreWidgetButtonSizes: ExploreWidgetButtonSize,
    val exploreButtonsRowsCount: Int? = DEFAULT_ROW_COUNT,
    val exploreButtonsColumnCount: Int? = DEFAULT_COLUMN_COUNT,
    val exploreButtonsHorizontalScrolling: Boolean? = DEFAULT_HORIZONTAL_SCROLL
) {
    companion object {
        const val DEFAULT_ROW_COUNT = 2
        const val DEFAULT_COLUMN_COUNT = 3
        const val DEFAULT_HORIZONTAL_SCROLL = true
    }
}
