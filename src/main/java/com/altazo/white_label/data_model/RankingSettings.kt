/*
 * Ranking configuration whose podium and stat action fields are read from snake_case keys through
 * Gson's SerializedName; every field is nullable and defaults to null.
 */
package com.altazo.white_label.data_model

import com.google.gson.annotations.SerializedName
import com.altazo.sdk.enums.RankApiMap

data class RankingSettings(
    @SerializedName("podium_path")
    var podiumImagePath: String? = null,
    @SerializedName("podium_name")
    var podiumImageName: String? = null,
    var period: String? = null,
    @SerializedName("stat_action_id")
    var statActionId: Int? = null,
    var rankType: String? = null,
    var sortField: RankApiMap? = null,
    var title: String? = null
)
