package com.altazo.common.compose.datamodel.tag

import com.google.gson.annotations.SerializedName

/**
 * A tag's (or tab's) title in one language, as the tag search response carries it under "titles".
 */
class LocalizedTitle {
    @SerializedName("language")
    var language: String? = null

    @SerializedName("title")
    var title: String? = null
}
