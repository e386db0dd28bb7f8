package com.altazo.app_common.datamodel.appconfig

/**
 * Represents the configuration for app tabs.
 *
 * This data class encapsulates the active state, order, initial tab, and items for app tab configuration.
 * It provides a way to customize tab display and settings for the application.
 *
 * @property active Indicates whether tabs are active
 * @property order The order of tabs
 * @property initialTab The initial tab to display
 * @property items List of tab section order items
 */
data class AppConfigTabs(
    val active: Boolean = false,
    val order: Int = Int.MAX_VALUE,
    val initialTab: String = "",
    val items: List<TabSectionOrder> = listOf()
)
