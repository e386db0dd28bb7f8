package com.altazo.app_common.paging.topic

import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.sdk.enums.AlbumApiMap
import com.altazo.sdk.enums.CreativeType

/**
 * Contains the information to initially pull back topics and is also used
 * while paging in and managing the topics cache on the device.
 */
data class TopicSearchParameters(
    val accountId: Long,
    val categoryIds: List<Long> = emptyList(),
    val categoryFilterIds: List<Long> = emptyList(),
    val audienceIds: List<Long> = emptyList(),
    val excludeAlbumIds: List<Long> = emptyList(),
    val excludeAudienceIds: List<Long> = emptyList(),
    val filters: List<String> = emptyList(),
    val contentTypes: String,
    val ads_mission_id: Long = -1L,
    val ads_frequency: Int = 0,
    val ad_type: CreativeType = CreativeType.LEADERBOARD,
    val searchKeyword: String = "",
    val sortField: AlbumApiMap = TopicRemoteMediator.TopicsDefaultSortField,
    val descending: Boolean = true,
    val albumIds: List<Long> = emptyList(),
    val rowName:String?,
    val viewType:String?,
    val createdContent:ISourceableContent?
)
