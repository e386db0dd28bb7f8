/*
 * Turns the arguments of one album search into a map of named parameters and hands that map to the
 * album API's searchAlbums call. The result comes from running that call through processCall,
 * which is given the AlbumFullSearchResponse constructor. The steps follow the same order as
 * adding connections to an album: fill the map with add, build the call, then process it. Only
 * deviceId and accountId have no default, so callers can name just the filters they use.
 */
package com.altazo.common.api

import com.altazo.sdk.enums.AlbumApiMap
import com.altazo.sdk.enums.Ownership
import com.altazo.sdk.enums.SearchIndexMode
import com.altazo.sdk.responses.AlbumFullSearchResponse

/**
 * Every parameter after accountId defaults to null, so call sites should pass filters by name;
 * inserting a new parameter in the middle would shift the arguments of any caller that passes them
 * by position.
 */
suspend fun IAlbumClient.searchAlbums(
    deviceId:                   String?,
    accountId:                  Long,
    connectionAccountId:        Long? = null,
    ownerId:                    Long? = null,
    albumIds:                   List<Long>? = null,
    excludeAlbumIds:            List<Long>? = null,
    mediaId:                    Long? = null,
    keyword:                    String? = null,
    filter:                     List<Ownership>? = null,
    albumType:                  List<String>? = null,
    albumTypeId:                Long? = null,
    subType:                    String? = null,
    includeInactive:            Boolean? = null,
    sortField:                  AlbumApiMap? = null,
    descending:                 Boolean? = null,
    start:                      Int? = null,
    limit:                      Int? = null,
    limitPerAlbumType:          Int? = null,
    dateCreated:                Long? = null,
    updatedSince:               Long? = null,
    updatedBefore:              Long? = null,
    createdSince:               Long? = null,
    createdBefore:              Long? = null,
    startedSince:               Long? = null,
    startedBefore:              Long? = null,
    endedSince:                 Long? = null,
    endedBefore:                Long? = null,
    latitude:                   Double? = null,
    longitude:                  Double? = null,
    range:                      Double? = null,
    appKey:                     String? = null,
    categoryIds:                List<Long>? = null,
    categoryFilterIds:          List<Long>? = null,
    audienceIds:                List<Long>? = null,
    excludeAudienceIds:         List<Long>? = null,
    includeLiked:               Boolean? = null,
    includeFavorited:           Boolean? = null,
    includePermissions:         Boolean? = null,
    includeCompletable:         Boolean? = null,
    includeRating:              Boolean? = null,
    likePreviewSize:            Int? = null,
    assetPreviewSize:           Int? = null,
    notePreviewSize:            Int? = null,
    connectionPreviewSize:      Int? = null,
    audiencePreviewSize:        Int? = null,
    searchMode:                 SearchIndexMode? = null,
    stackSearch:                Boolean? = null,
    stackWindowSize:            Int? = null,
    minStackPerPage:            Int? = null,
    stackPaginationIdentifier:  String? = null,
    stackDetails:               Boolean? = null,
    flagCountMinimum:           Long? = null,
    removeFlaggedContent:       Boolean? = null,
    verifiedFilter:             Boolean? = null,
    linkedObjectType:           String? = null,
    linkedObjectId:             Long? = null,
    orderAudienceId:            Long? = null,
    ignoreDefaultAppFilter:     Boolean? = null
): AlbumFullSearchResponse {
    // Each add call pairs a key spelled like its parameter with the argument as given, null
    // included; whatever happens to null values is decided inside add, not here.
    val params = mutableMapOf<String, Any?>()
    params.add("deviceId", deviceId)
    params.add("accountId", accountId)
    params.add("connectionAccountId", connectionAccountId)
    params.add("ownerId", ownerId)
    params.add("albumIds", albumIds)
    params.add("excludeAlbumIds", excludeAlbumIds)
    params.add("mediaId", mediaId)
    params.add("keyword", keyword)
    // filter, sortField and searchMode go into the map as enum values (a list of Ownership, an
    // AlbumApiMap and a SearchIndexMode), not as strings.
    params.add("filter", filter)
    params.add("albumType", albumType)
    params.add("albumTypeId", albumTypeId)
    params.add("subType", subType)
    params.add("includeInactive", includeInactive)
    params.add("sortField", sortField)
    params.add("descending", descending)
    // start and limit are not range-checked here; negative or zero values are passed to add
    // unchanged.
    params.add("start", start)
    params.add("limit", limit)
    params.add("limitPerAlbumType", limitPerAlbumType)
    // The date bounds are plain Long values with no check that a since value comes before its
    // matching before value, so an inverted pair is passed along as is.
    params.add("dateCreated", dateCreated)
    params.add("updatedSince", updatedSince)
    params.add("updatedBefore", updatedBefore)
    params.add("createdSince", createdSince)
    params.add("createdBefore", createdBefore)
    params.add("startedSince", startedSince)
    params.add("startedBefore", startedBefore)
    params.add("endedSince", endedSince)
    params.add("endedBefore", endedBefore)
    // latitude, longitude and range are independent Double arguments; nothing here requires all
    // three to be supplied together.
    params.add("latitude", latitude)
    params.add("longitude", longitude)
    params.add("range", range)
    params.add("appKey", appKey)
    params.add("categoryIds", categoryIds)
    params.add("categoryFilterIds", categoryFilterIds)
    params.add("audienceIds", audienceIds)
    params.add("excludeAudienceIds", excludeAudienceIds)
    params.add("includeLiked", includeLiked)
    params.add("includeFavorited", includeFavorited)
    params.add("includePermissions", includePermissions)
    params.add("includeCompletable", includeCompletable)
    params.add("includeRating", includeRating)
    params.add("likePreviewSize", likePreviewSize)
    params.add("assetPreviewSize", assetPreviewSize)
    params.add("notePreviewSize", notePreviewSize)
    params.add("connectionPreviewSize", connectionPreviewSize)
    params.add("audiencePreviewSize", audiencePreviewSize)
    // The stack settings (stackSearch, window size, minimum per page, pagination identifier,
    // details) are added one by one, with no check that they agree with each other.
    params.add("searchMode", searchMode)
    params.add("stackSearch", stackSearch)
    params.add("stackWindowSize", stackWindowSize)
    params.add("minStackPerPage", minStackPerPage)
    params.add("stackPaginationIdentifier", stackPaginationIdentifier)
    params.add("stackDetails", stackDetails)
    params.add("flagCountMinimum", flagCountMinimum)
    params.add("removeFlaggedContent", removeFlaggedContent)
    params.add("verifiedFilter", verifiedFilter)
    params.add("linkedObjectType", linkedObjectType)
    params.add("linkedObjectId", linkedObjectId)
    params.add("orderAudienceId", orderAudienceId)
    params.add("ignoreDefaultAppFilter", ignoreDefaultAppFilter)

    // The call's type is inferred from searchAlbums; processCall takes the AlbumFullSearchResponse
    // constructor reference along with the call and uses it to build the typed result.
    val altazoCall = altazo.api().albumApi().searchAlbums(params)
    return processCall(altazoCall, ::AlbumFullSearchResponse)
}
