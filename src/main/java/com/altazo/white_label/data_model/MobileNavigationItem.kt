/*
 * Holds one mobile navigation entry as a mutable record of icon, link, ranking, sponsor, gradient
 * and display settings, with no behavior of its own.
 */
package com.altazo.white_label.data_model

/**
 * Every property has a default, so an instance can be built empty and filled in later. Equality,
 * hashCode and copy use every property, including mutable ones, so changing a field of an instance
 * kept in a hash-based set or map breaks its lookup. Copy is shallow, so copies share the same
 * headers map.
 */
data class MobileNavigationItem(
    var platform: Int = 0,
    var png_active_icon_name: String? = null,
    var linkto: LinkTo? = null,
    var value: String? = null,
    var svg_active_icon_path: String? = null,
    var png_icon_path: String? = null,
    var asset_name: String? = null,
    var can_delete: Boolean = false,
    var id: Long = 0L,
    var asset_path: String? = null,
    var png_icon_name: String? = null,
    var order: Int = 0,
    var svg_active_icon_name: String? = null,
    var png_active_icon_path: String? = null,
    var active: Boolean = false,
    var rankType: String? = null,
    var sortField: String? = null,
    var podium_name: String? = null,
    var podium_path: String? = null,
    var sponsor_name: String? = null,
    var sponsor_path: String? = null,
    var isDisplaySponsor: Boolean = false,
    var isDisplayButton: Boolean = false,
    var gradient_end: String? = null,
    var gradient_start: String? = null,
    var description: String? = null,
    var selectedButton: String? = null,
    var key: String? = null,
    var title: String? = null,
    var linkto_url: String? = null,
    var linkto_headers: Map<String, String>? = null,
)
