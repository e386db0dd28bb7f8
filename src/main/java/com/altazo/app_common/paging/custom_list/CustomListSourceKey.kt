/*
 * Holds the query settings for one custom-list page request, with start as the paging offset. The
 * plus and minus operators build the neighbouring page's key by shifting only start. toString
 * renders every query setting except start, includeCreateContent and createdContent. As a result,
 * keys for different pages of the same query produce equal strings.
 */
package com.altazo.app_common.paging.custom_list

import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.sdk.enums.AlbumApiMap
import com.altazo.sdk.enums.CreativeType

class CustomListSourceKey (
    var accountId: Long = -1,
    var start: Int = 0,
    val albumTypes : List<String> = listOf("customlist"),
    val categoryIds: List<Long> = listOf(),
    val categoryFilterIds: List<Long> = listOf(),
    val audienceIds: List<Long> = listOf(),
    val excludeAlbumIds: List<Long> = listOf(),
    val excludeAudienceIds: List<Long> = listOf(),
    val filters: List<String> = listOf(),
    val ads_mission_id: Long = -1,
    val ads_frequency: Int = 0,
    val ad_type: CreativeType = CreativeType.LEADERBOARD,
    val searchKeyword: String = "",
    val sortField : AlbumApiMap = AlbumApiMap.ALBUM_UPDATED,
    val descending : Boolean = true,
    val includeCreateContent: Boolean = false,
    val createdContent: ISourceableContent? = null
) {

    /**
     * Returns a new key instead of changing this one. Only start moves by increment, and every
     * other value, lists included, is passed on as the same reference. For example, a key at start
     * 0 plus 20 yields start 20.
     */
    operator fun plus(increment: Int): CustomListSourceKey {
        return CustomListSourceKey(
            accountId,
            start + increment,
            albumTypes,
            categoryIds,
            categoryFilterIds,
            audienceIds,
            excludeAlbumIds,
            excludeAudienceIds,
            filters,
            ads_mission_id,
            ads_frequency,
            ad_type,
            searchKeyword,
            sortField,
            descending,
            includeCreateContent,
            createdContent
            )
    }

    /**
     * Works like plus in the other direction: start 40 minus 20 gives 20. The result is not
     * clamped, so 10 minus 20 gives -10.
     */
    operator fun minus(decrement: Int): CustomListSourceKey {
        return CustomListSourceKey(
            accountId,
            start - decrement,
            albumTypes,
            categoryIds,
            categoryFilterIds,
            audienceIds,
            excludeAlbumIds,
            excludeAudienceIds,
            filters,
            ads_mission_id,
            ads_frequency,
            ad_type,
            searchKeyword,
            sortField,
            descending,
            includeCreateContent,
            createdContent
        )
    }

    /**
     * albumTypes and filters print with the list's own brackets, such as [customlist], while the
     * id lists are flattened with commas; sortField contributes its enum name.
     */
    override fun toString(): String {
        return listOf<Any>(
            "$accountId",
            albumTypes,
            categoryIds.joinToString (","),
            categoryFilterIds.joinToString (","),
            audienceIds.joinToString (","),
            excludeAlbumIds.joinToString (","),
            excludeAudienceIds.joinToString (","),
            filters,
            ads_mission_id,
            ads_frequency,
            ad_type,
            searchKeyword,
            sortField.name,
            descending
        )
            .joinToString (",")
    }
}
