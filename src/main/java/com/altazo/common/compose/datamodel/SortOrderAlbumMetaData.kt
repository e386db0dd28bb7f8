/*
 * Reads album sort metadata from JSON. A failed parse gives an instance with a null order and
 * blank albumIds.
 */
package com.altazo.common.compose.datamodel

import com.google.gson.Gson
import com.altazo.common.help.TextHelp

data class SortOrderAlbumMetaData(
    val order: Int? = null,
    val albumIds: String = ""
) {
    constructor(gson: Gson, jsonString: String, parsed: SortOrderAlbumMetaData? = try{
            gson.fromJson(jsonString, SortOrderAlbumMetaData::class.java)
        } catch (e: Throwable){
            SortOrderAlbumMetaData()
        }
    ): this(
        parsed?.order,
        parsed?.albumIds ?: ""
    )

    /**
     * A blank albumIds returns null rather than an empty list, so callers must null-check.
     */
    fun getAlbumIdsList(): List<Long>? {
        return if (albumIds.isNotBlank()) TextHelp.extractCommaSeparatedLongs(albumIds)
        else null
    }
}
