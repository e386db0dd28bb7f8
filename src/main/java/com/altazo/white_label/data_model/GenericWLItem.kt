/*
 * Holds one generic white-label entry as a flat, mutable record whose fields all start empty,
 * null, zero or false, so any subset can be filled in later.
 */
package com.altazo.white_label.data_model

/**
 * Every parameter has a default, so on the JVM the class also gets a no-argument constructor. The
 * generated equals, hashCode and copy use all these var properties, so changing a field on an item
 * already stored in a hash-based set or map key changes its hash and the stored item can no longer
 * be found.
 */
data class GenericWLItem(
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
