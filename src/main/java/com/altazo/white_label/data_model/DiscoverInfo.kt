/*
 * Has the same first four fields as CustomDiscoverItem. With no array field, the generated equals
 * compares by content.
 */
package com.altazo.white_label.data_model

data class DiscoverInfo(
    var audienceDict: Map<String, AudienceInfo>? = null,
    var discoverType: String? = null,
    var keyword: String? = null,
    var order: Int? = null
)
