/*
 * Groups mutable, nullable fields for one item: ids, link targets, ordering, platform, icon names
 * and paths, and display text.
 */
package com.altazo.white_label.data_model

/**
 * As a data class, equality and hashCode use all nineteen constructor fields, so changing any var
 * alters both.
 */
data class CuratedAudiencesResponse(
    var active: Boolean? = null,
    var description: String? = null,
    var id: Long? = null,
    var key: String? = null,
    var linkto: LinkTo? = null,
    var linkto_data: LinkToData? = null,
    var linkto_url: String? = null,
    var order: Int? = null,
    var platform: Int? = null,
    var png_active_icon_name: String? = null,
    var png_active_icon_path: String? = null,
    var png_icon_name: String? = null,
    var png_icon_path: String? = null,
    var position: String? = null,
    var svg_active_icon_name: String? = null,
    var svg_active_icon_path: String? = null,
    var user_env: String? = null,
    var value: String? = null,
    var title: String? = null
)
