package com.altazo.white_label.data_model

/**
 * The discover screen's settings from the white-label items: the category it browses, which tabs
 * are on and their order (lowest first), and the custom discovery items by key.
 */
class DiscoverSettings {
    var category_id: Long = -1L
    var tab_events_enabled: Boolean = false
    var tab_groups_enabled: Boolean = true
    var tab_offers_enabled: Boolean = false
    var tab_pages_enabled: Boolean = true
    var tab_people_enabled: Boolean = true
    var tab_places_enabled: Boolean = false
    var tab_trending_enabled: Boolean = true
    var tab_posts_enabled: Boolean = true
    var discover_tab_trending_order: Int = 1
    var discover_tab_posts_order: Int = 2
    var discover_tab_people_order: Int = 3
    var discover_tab_pages_order: Int = 4
    var discover_tab_groups_order: Int = 5
    var discover_tab_offers_order: Int = 97
    var discover_tab_places_order: Int = 98
    var discover_tab_events_order: Int = 99
    var customDiscoveryItems: Map<String, CustomDiscoverItem>? = null
}
