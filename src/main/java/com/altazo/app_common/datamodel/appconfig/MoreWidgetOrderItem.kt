package com.altazo.app_common.datamodel.appconfig

/**
 * Represents a widget order item in the "More" section
 * @param active whether the widget is currently active
 * @param audienceId the ID of the audience associated with this widget
 * @param items list of explore options representing the widget items
 */
data class MoreWidgetOrderItem(
    val active: Boolean = false,
    val audienceId: Long = -1,
    val items: List<ExploreOptionResponse> = listOf()
)
