/*
 * Holds the settings for one ranking entry as a mutable record with no behaviour of its own; every
 * field is nullable and defaults to null, so an instance can be built from any subset of values.
 */
package com.altazo.white_label.data_model

import com.altazo.sdk.enums.RankApiMap

/**
 * As a data class with only var constructor fields, its generated equals, hashCode and copy cover
 * every field, so changing a field changes its hash.
 */
data class RankingsSettings(
    var id: Long? = null,
    var description: String? = null,
    var can_delete: Boolean? = null,
    var active: Boolean? = null,
    var order: Int? = null,
    var linkto: LinkTo? = null,
    var value: String? = null,
    var user_env: String? = null,
    var key: String? = null,
    var sponsor_path: String? = null,
    var sponsor_name: String? = null,
    var podium_path: String? = null,
    var podium_name: String? = null,
    var period: String? = null,
    var gradient_start: String? = null,
    var gradient_end: String? = null,
    var stat_actions: String? = null,
    var position: String? = null,
    var isDisplaySponsor : Boolean? =null,
    var selectedButton : String? = null,
    var statusButton : Boolean? = null,
    var isValidUrl : Boolean? =null,
    var isEmpty : Boolean? =null,
    var isDisplayButton : Boolean? =null,
    var rankType : String? =null,
    var sortField : RankApiMap? =null,
    var title : String? =null,
    var linkto_url : String? =null,
    var linkto_headers : Map<String, String>? =null,
)
