/*
 * Holds one paging query for content: the account, a start position, album, category and audience
 * filters, ad settings, search text, sort order, and date and location bounds. The plus and minus
 * operators build the key for a neighbouring page. They copy every field and change only start, so
 * a pager can step through pages while the filters stay fixed. toString gives a comma-joined
 * identity of the query that leaves out start, so keys for different pages of one query render the
 * same.
 */
package com.altazo.app_common.paging.content

import com.altazo.app_common.network.ContentClient
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.sdk.enums.AlbumApiMap
import com.altazo.sdk.enums.CreativeType

/**
 * accountId and start are the only mutable properties, and start is the only value that plus and
 * minus change. All the list filters default to empty, and accountId and ads_mission_id default to
 * -1.
 */
class ContentSourceKey(
    var accountId: Long = -1,
    var start: Int = 0,
    val albumTypes: List<String> = listOf("categories"),
    val excludeAlbumIds: List<Long> = emptyList(),
    val categoryIds: List<Long> = emptyList(),
    val categoryFilterIds: List<Long> = emptyList(),
    val audienceIds: List<Long> = emptyList(),
    val excludeAudienceIds: List<Long> = emptyList(),
    val filters: List<String> = emptyList(),
    val ads_mission_id: Long = -1,
    val ads_frequency: Int = 0,
    val ad_type: CreativeType = CreativeType.LEADERBOARD,
    val searchKeyword: String = "",
    val sortField: AlbumApiMap = contentSourceDefaultSortField,
    val descending: Boolean = true,
    val includeCreateContent: Boolean = false,
    val albumIds: List<Long> = emptyList(),
    val createdContent: ISourceableContent? = null,
    val startedSince: Long? = null,
    val endedBefore: Long? = null,
    val latitude:Double? = null,
    val longitude:Double? = null,
    val range:Double? = null,
    val maxItemCount:Int? = null
) {

    /**
     * Returns a new key and leaves this one untouched. List fields are passed by reference, so
     * both keys share the same list objects. For example, start 20 plus 10 gives a key with start
     * 30.
     */
    operator fun plus(increment: Int): ContentSourceKey {
        return ContentSourceKey(
            accountId = this.accountId,
            start = this.start + increment,
            albumTypes = this.albumTypes,
            excludeAlbumIds = this.excludeAlbumIds,
            categoryIds = this.categoryIds,
            categoryFilterIds = this.categoryFilterIds,
            audienceIds = this.audienceIds,
            excludeAudienceIds = this.excludeAudienceIds,
            filters = this.filters,
            ads_mission_id = this.ads_mission_id,
            ads_frequency = this.ads_frequency,
            ad_type = this.ad_type,
            searchKeyword = this.searchKeyword,
            sortField = this.sortField,
            descending = this.descending,
            includeCreateContent = this.includeCreateContent,
            albumIds = this.albumIds,
            createdContent = this.createdContent,
            startedSince = this.startedSince,
            endedBefore = this.endedBefore,
            latitude = this.latitude,
            longitude = this.longitude,
            range = this.range,
            maxItemCount = this.maxItemCount
        )
    }

    /**
     * Works like plus but subtracts from start. No lower bound is applied, so start 0 minus 10
     * gives -10.
     */
    operator fun minus(decrement: Int): ContentSourceKey {
        return ContentSourceKey(
            accountId = this.accountId,
            start = this.start - decrement,
            albumTypes = this.albumTypes,
            excludeAlbumIds = this.excludeAlbumIds,
            categoryIds = this.categoryIds,
            categoryFilterIds = this.categoryFilterIds,
            audienceIds = this.audienceIds,
            excludeAudienceIds = this.excludeAudienceIds,
            filters = this.filters,
            ads_mission_id = this.ads_mission_id,
            ads_frequency = this.ads_frequency,
            ad_type = this.ad_type,
            searchKeyword = this.searchKeyword,
            sortField = this.sortField,
            descending = this.descending,
            includeCreateContent = this.includeCreateContent,
            albumIds = this.albumIds,
            createdContent = this.createdContent,
            startedSince = this.startedSince,
            endedBefore = this.endedBefore,
            latitude = this.latitude,
            longitude = this.longitude,
            range = this.range,
            maxItemCount = this.maxItemCount
        )

    }

    /**
     * The id lists are each comma-joined inside an outer comma-joined string, while albumTypes and
     * filters use the list's own bracketed form. start, includeCreateContent, createdContent, the
     * date and location bounds, range and maxItemCount are left out. With the defaults, the output
     * begins "-1,[categories],,,,,,[],-1,0,".
     */
    override fun toString(): String {
        return arrayOf(
            this.accountId.toString(),
            this.albumTypes,
            this.categoryIds.joinToString(","),
            this.categoryFilterIds.joinToString(","),
            this.audienceIds.joinToString(","),
            this.excludeAlbumIds.joinToString(","),
            this.excludeAudienceIds.joinToString(","),
            this.filters,
            this.ads_mission_id,
            this.ads_frequency,
            this.ad_type,
            this.searchKeyword,
            this.sortField.name,
            this.descending,
            this.albumIds.joinToString(","),
        ).joinToString(",")
    }

    companion object {
        /**
         * The key's default sort order is taken from the ContentClient default, so it follows any
         * change made there.
         */
        val contentSourceDefaultSortField = ContentClient.contentDefaultSortField
    }
}
