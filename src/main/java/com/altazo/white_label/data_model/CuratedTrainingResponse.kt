/*
 * Holds one record's display, ordering, icon and link fields as a mutable value whose fields may
 * each be absent.
 */
package com.altazo.white_label.data_model

import com.altazo.common.compose.datamodel.deeplink.LinkTo

/**
 * Every property is a nullable var defaulting to null, so an instance can be built with no
 * arguments and filled later, and readers must null-check each field; equals, hashCode and copy
 * cover all properties.
 */
data class CuratedTrainingResponse(
    var active: Boolean? = null,
    var description: String? = null,
    var id: Long? = null,
    var key: String? = null,
    var linkto: LinkTo? = null,
    var linkto_data: LinkToData? = null,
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
    var title: String? = null,
    var linkto_url: String? = null,
    var linkto_headers: Map<String, String>? = null
)
