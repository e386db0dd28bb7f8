/*
 * Carries one live-stream client entry as a mutable record; every property is nullable with a null
 * default, so absent fields simply stay null.
 */
package com.altazo.white_label.data_model

/**
 * Generated equals and hashCode span every property, header map included, so mutating one after
 * hashing changes lookups.
 */
data class LiveStreamClientId(
    var active: Boolean?=null,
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
    var client_id: String?=null,
    var client_secret:String?=null,
    var refresh_token:String?=null,
    var title:String?=null,
    var linkto_url:String?=null,
    var linkto_headers:Map<String,String>?=null
)
