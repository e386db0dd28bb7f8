/*
 * Holds one spotlight entry's fields, including its link target, sponsor, display flags and
 * ranking sort field. Every property is a nullable var that defaults to null, so any of them may
 * be absent, set later or changed in place.
 */
package com.altazo.white_label.data_model

import com.altazo.sdk.enums.RankApiMap

/**
 * As a data class, equals, hashCode, toString and copy use every constructor property, so changing
 * a field also changes its hashCode.
 */
data class SpotlightResponseV2(
    var id :String? = null,
    var description :String? = null,
    var can_delete :Boolean? = null,
    var active :Boolean? = null,
    var linkto: LinkTo? = null,
    var linkto_url :String? = null,
    var value :String? = null,
    var user_env :String? = null,
    var key :String? = null,
    var period :String? = null,
    var position :String? = null,
    var sponsor_path :String? = null,
    var sponsor_name :String? = null,
    var stat_actions :String? = null,
    var rich_text :String? = null,
    var selectedButton :String? = null,
    var statusButton :Boolean? = null,
    var isValidUrl :Boolean? = null,
    var isDisplaySponsor :Boolean? = null,
    var isEmpty :Boolean? = null,
    var isDisplayRichText :Boolean? = null,
    var isDisplayButton :Boolean? = null,
    var rankType :String? = null,
    var sortField: RankApiMap? = null,
    var spotlight_user_id :String? = null,
    var spotlight_asset_id :String? = null,
    var spotlight_asset_url :String? = null,
    var spotlight_score_type :String? = null,
    var title :String? = null,
)
