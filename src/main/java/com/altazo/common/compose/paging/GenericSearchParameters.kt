/*
 * Holds every option a paged search can carry in one immutable value. It meets the badge,
 * text-search and ad-supply contracts, so any consumer of those interfaces can take it. Only
 * accountId is required.
 */
package com.altazo.common.compose.paging

import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.sdk.enums.CreativeType

/**
 * connectionAccountId defaults to the accountId passed in, so GenericSearchParameters(accountId =
 * 7) has connectionAccountId 7 unless it is set.
 */
data class GenericSearchParameters(
    override val accountId: Long,
    val categoryIds: List<Long> = listOf(),
    val categoryFilterIds: List<Long> = listOf(),
    val audienceIds: List<Long> = listOf(),
    val excludeAlbumIds: List<Long> = listOf(),
    val excludeAudienceIds: List<Long> = listOf(),
    val filters: List<String> = listOf(),
    override val contentTypes: String = "",
    override val ads_mission_id: Long = -1,
    override val ads_frequency: Int = 0,
    override val ad_type: CreativeType = CreativeType.LEADERBOARD,
    override val searchKeyword: String = "",
    override val searchExpression: String? = null,
    override val tags: List<String> = listOf(),
    override val sortField: String? = "",
    val descending: Boolean = true,
    val albumIds: List<Long> = listOf(),
    val rowName: String? = null,
    val viewType: String? = null,
    override val achievementId: Long = -1,
    override val connectionAccountId: Long = accountId,
    override val descendingGoal: Boolean = false,
    override val inProgressOnly: Boolean = false,
    override val inProgressIncludesCompleted: Boolean = false,
    override val filterUnpublished: Boolean = true,
    val createdContent: ISourceableContent? = null,
    val maxItemCount: Int? = null
) : IBadgeSearchParameters, ITextSearchable, ISuppliesAds {
    /**
     * Uses rowName when it is not null, so rowName "Top" gives "Top", and otherwise returns the
     * fixed label "Generic Search".
     */
    override val name: String
            get() = rowName ?: "Generic Search"


}
