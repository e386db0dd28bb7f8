/*
 * Holds a link whose value string marks its kind; Gson maps the linkto_data JSON key onto
 * linkToData.
 */
package com.altazo.white_label.data_model

import com.google.gson.annotations.SerializedName

data class LinkTo(
    var value: String? = null,
    @SerializedName("linkto_data")
    var linkToData: LinkToData? = null,
    var url: String? = null,
    var title: String? = null
) {
    /**
     * The literal comes first, so a null value yields false.
     */
    fun isExternalLink(): Boolean {
        return "external_url" == value
    }

    fun isInternalLink(): Boolean {
        return "internal_url" == value
    }

    fun isDeepLink(): Boolean {
        return false
    }
}
