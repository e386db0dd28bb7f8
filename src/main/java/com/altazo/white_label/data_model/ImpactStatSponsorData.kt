/*
 * Holds a sponsor image string and a sponsor URL string, both mapped to JSON keys by Gson.
 */
package com.altazo.white_label.data_model

import com.google.gson.annotations.SerializedName

data class ImpactStatSponsorData(
    @SerializedName("impact_image_sponsor", alternate = arrayOf("impact_image_sponser"))
    var impact_image_sponsor: String? = null,
    @SerializedName("impact_sponsor_url", alternate = arrayOf("impact_sponser_url"))
    var impact_sponsor_url: String? = null
)
