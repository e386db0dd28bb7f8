/*
 * Holds the offset and query settings for one feed page request and serves as FeedSource's paging
 * key. plus and minus build a new key with start shifted and every other field carried over, so
 * the query stays fixed across pages while only the offset moves. toString builds the text that
 * FeedSource passes as the first argument of each fetch.
 */
package com.altazo.app_common.paging.feed

import com.altazo.app_common.datamodel.general.Constants
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.sdk.enums.AlbumApiMap
import com.altazo.sdk.enums.CreativeType

class FeedSourceKey constructor(
    var accountId: Long = -1,
    var start: Int = 0,
    val albumTypes: List<String> = listOf("bullshitTypeNoOneWillUse"),
    val categoryIds: List<Long> = emptyList(),
    val categoryFilterIds: List<Long> = emptyList(),
    val audienceIds: List<Long> = emptyList(),
    val filters: List<String> = emptyList(),
    val sortField: AlbumApiMap = FeedSourceDefaultSortField,
    val searchKeyword: String = "",
    val includeTextPosts: Boolean = false,
    val ads_mission_id: Long = -1,
    val ads_frequency:  Int = 0,
    val ad_type:  CreativeType = CreativeType.LEADERBOARD,
    var createdContent: ISourceableContent? = null,
    val maxItemCount: Int? = null
) {
    companion object{
        /**
         * Returns the same default that the constructor uses for sortField when none is given.
         */
        fun getFeedSourceDefaultSortField(): AlbumApiMap{
            return FeedSourceDefaultSortField
        }
        /**
         * This value is read from Constants once, when the companion object is initialised.
         */
        private val FeedSourceDefaultSortField = Constants.defaultAlbumSortField
    }
    /**
     * For example, a key with start 20 plus 10 gives a new key with start 30; the original key is
     * unchanged, and the new key refers to the same createdContent object.
     */
    operator fun plus(i: Int): FeedSourceKey {
        return FeedSourceKey(
            accountId,
            this.start + i,
            this.albumTypes,
            this.categoryIds,
            this.categoryFilterIds,
            this.audienceIds,
            this.filters,
            this.sortField,
            this.searchKeyword,
            this.includeTextPosts,
            this.ads_mission_id,
            this.ads_frequency,
            this.ad_type,
            this.createdContent,
            this.maxItemCount
        )
    }

    operator fun minus(i: Int): FeedSourceKey {
        return FeedSourceKey(
            accountId,
            this.start - i,
            this.albumTypes,
            this.categoryIds,
            this.categoryFilterIds,
            this.audienceIds,
            this.filters,
            this.sortField,
            this.searchKeyword,
            this.includeTextPosts,
            this.ads_mission_id,
            this.ads_frequency,
            this.ad_type,
            this.createdContent,
            this.maxItemCount
        )
    }

    /**
     * The text leaves out start, includeTextPosts, createdContent and maxItemCount, so keys for
     * different pages of the same query give identical text; albumTypes and filters appear in
     * Kotlin's bracketed list form rather than being joined item by item.
     */
    override fun toString(): String {
        val stringRep = listOf(
            this.accountId.toString(),
            albumTypes,
            categoryIds.joinToString(","),
            categoryFilterIds.joinToString(","),
            audienceIds.joinToString(","),
            this.filters,
            this.sortField.name,
            this.searchKeyword,
            this.ads_mission_id,
            this.ads_frequency,
            this.ad_type
        ).joinToString(",")
        return stringRep
    }

}
