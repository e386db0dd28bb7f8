/*
 * Tag payload of categories, tabs and audience tags, parsed with Gson.
 */
package com.altazo.common.compose.datamodel.tag

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class TagResponse(
    @SerializedName("categories")
    var categories: List<Tags.TagCategory> = listOf(),

    @SerializedName("tabs")
    var tabs: List<TagTab> = listOf(),

    @SerializedName("audience_ids")
    var audienceIds: List<TagDataModel> = listOf()
) {
    fun isValid(): Boolean {
        return categories.isNotEmpty() || audienceIds.isNotEmpty() || tabs.isNotEmpty()
    }

    /**
     * Parses jsonString unless a parsed value is passed in. A thrown parse error, or a null
     * result, leaves all three lists empty, so isValid is then false.
     */
    constructor(
        gson: Gson,
        jsonString: String,
        parsed: TagResponse? = try { gson.fromJson(jsonString, TagResponse::class.java) } catch (t: Throwable) { TagResponse() }
    ): this(
        parsed?.categories ?: listOf(),
        parsed?.tabs ?: listOf(),
        parsed?.audienceIds ?: listOf()
    )
}
