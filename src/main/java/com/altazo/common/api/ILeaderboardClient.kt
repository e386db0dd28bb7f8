/*
 * Wraps the altazo leaderboard endpoints as suspend functions, and each one switches to the
 * interface's dispatcher with withContext before doing any work. Every function follows the same
 * path: it builds a fresh map of named request fields through add, passes that map to the matching
 * leaderboardApi call, and hands processCall a lambda that builds an empty instance of the typed
 * response. No state is kept between calls, and deviceId and the default appKey are read from the
 * shared altazo instance at the moment of each call. Create, search and update send the device id,
 * while delete and get do not.
 */
package com.altazo.common.api

import com.altazo.sdk.enums.LeaderboardApiMap
import com.altazo.sdk.enums.RankApiMap
import com.altazo.sdk.enums.RankMode
import com.altazo.sdk.responses.LeaderboardFullResponse
import com.altazo.sdk.responses.LeaderboardResponse
import com.altazo.sdk.responses.LeaderboardSearchResponse
import com.altazo.sdk.responses.AltazoResponse
import kotlinx.coroutines.withContext

interface ILeaderboardClient : IClient {

    /**
     * appKey defaults to altazo.appKey, which is read at each call rather than once. Every other
     * field is optional and is passed to add as given.
     */
    suspend fun createLeaderboard(
        accountId: Long,
        appKey: String? = altazo.appKey,
        rankType: String? = null,
        leadboardMode: RankMode? = null,
        iconMedia: String? = null,
        iconAssetId: Long? = null,
        bannerMedia: String? = null,
        bannerAssetId: Long? = null,
        limitation: Int? = null,
        sortField: RankApiMap? = null,
        title: String? = null,
        description: String? = null,
        metadata: String? = null
    ): LeaderboardResponse = withContext(dispatcher) {
        // mutableMapOf gives an insertion-ordered map, so fields keep the order of the add calls
        // below, and a new map per call means concurrent calls share no request state.
        val filters: MutableMap<String, Any?> = mutableMapOf()
        // The device id always comes from the shared altazo instance, so callers cannot override
        // it through this method.
        add(filters, "deviceId", altazo.deviceId)
        add(filters, "accountId", accountId)
        add(filters, "appKey", appKey)
        add(filters, "rankType", rankType)
        // The parameter is spelled leadboardMode but the key sent is leaderboardMode, so renaming
        // the parameter leaves the request unchanged, while editing this string changes what is
        // sent.
        add(filters, "leaderboardMode", leadboardMode)
        add(filters, "iconMedia", iconMedia)
        add(filters, "iconAssetId", iconAssetId)
        add(filters, "bannerMedia", bannerMedia)
        add(filters, "bannerAssetId", bannerAssetId)
        add(filters, "limitation", limitation)
        add(filters, "sortField", sortField)
        add(filters, "title", title)
        add(filters, "description", description)
        // The key is metaData with a capital D, unlike the metadata parameter, and
        // updateLeaderboard uses the same key string.
        add(filters, "metaData", metadata)
        return@withContext altazo.api().leaderboardApi()
            .createLeaderboard(filters).processCall { LeaderboardResponse() }
    }

    /**
     * Deletes by account and leaderboard id alone, with no device id or app key added, and returns
     * only the base AltazoResponse.
     */
    suspend fun deleteLeaderboard(accountId: Long, leaderboardId: Long): AltazoResponse =
        withContext(dispatcher) {
            val filters: MutableMap<String, Any?> = mutableMapOf()
            add(filters, "accountId", accountId)
            add(filters, "leaderboardId", leaderboardId)

            return@withContext altazo.api().leaderboardApi().deleteLeaderboard(filters)
                .processCall { AltazoResponse() }
        }

    /**
     * includeFullRankingList has no default value, so every caller must pass it explicitly, even
     * if only as null.
     */
    suspend fun getLeaderboard(
        accountId: Long,
        leaderboardId: Long,
        includeFullRankingList: Boolean?
    ): LeaderboardFullResponse = withContext(dispatcher) {
        val filters: MutableMap<String, Any?> = mutableMapOf()
        add(filters, "accountId", accountId)
        add(filters, "leaderboardId", leaderboardId)
        add(filters, "includeFullRankingList", includeFullRankingList)

        return@withContext altazo.api().leaderboardApi().getLeaderboard(filters)
            .processCall { LeaderboardFullResponse() }
    }

    /**
     * Every parameter except accountId is optional, and this method does no range checking on
     * start or limit before sending them.
     */
    suspend fun searchLeaderboards(
        accountId: Long,
        appKey: String? = altazo.appKey,
        globalOnly: Boolean? = null,
        keyword: String? = null,
        leaderboardIds: List<Long>? = null,
        rankTypes: List<String>? = null,
        sortField: LeaderboardApiMap? = null,
        descending: Boolean? = null,
        includeInactive: Boolean? = null,
        includeAppResponse: Boolean? = null,
        start: Int? = null,
        limit: Int? = null
    ): LeaderboardSearchResponse =
        withContext(dispatcher) {
            val filters: MutableMap<String, Any?> = mutableMapOf()
            add(filters, "deviceId", altazo.deviceId)
            add(filters, "accountId", accountId)
            add(filters, "appKey", appKey)
            add(filters, "globalOnly", globalOnly)
            add(filters, "keyword", keyword)
            // Both lists are added as whole list values rather than one entry per element, so how
            // they are encoded is left to add and the API layer.
            add(filters, "leaderboardIds", leaderboardIds)
            add(filters, "rankTypes", rankTypes)
            add(filters, "sortField", sortField)
            add(filters, "descending", descending)
            add(filters, "includeInactive", includeInactive)
            add(filters, "includeAppResponse", includeAppResponse)
            add(filters, "start", start)
            add(filters, "limit", limit)

            return@withContext altazo.api().leaderboardApi().searchLeaderboards(filters)
                .processCall { LeaderboardSearchResponse() }
        }


    /**
     * Takes the fields of createLeaderboard plus leaderboardId and active, and all of them except
     * accountId, appKey and leaderboardId default to null, so callers can pass only the fields
     * they set. appKey still falls back to altazo.appKey rather than null.
     */
    suspend fun updateLeaderboard(
        accountId: Long,
        appKey: String? = altazo.appKey,
        leaderboardId: Long,
        rankType: String? = null,
        leadboardMode: RankMode? = null,
        iconMedia: String? = null,
        iconAssetId: Long? = null,
        bannerMedia: String? = null,
        bannerAssetId: Long? = null,
        limitation: Int? = null,
        sortField: RankApiMap? = null,
        title: String? = null,
        description: String? = null,
        metadata: String? = null,
        active: Boolean? = null
    ): LeaderboardResponse = withContext(dispatcher) {
        val filters: MutableMap<String, Any?> = mutableMapOf()
        add(filters, "deviceId", altazo.deviceId)
        add(filters, "accountId", accountId)
        add(filters, "leaderboardId", leaderboardId)
        add(filters, "appKey", appKey)
        add(filters, "rankType", rankType)
        add(filters, "leaderboardMode", leadboardMode)
        add(filters, "iconMedia", iconMedia)
        add(filters, "iconAssetId", iconAssetId)
        add(filters, "bannerMedia", bannerMedia)
        add(filters, "bannerAssetId", bannerAssetId)
        add(filters, "limitation", limitation)
        add(filters, "sortField", sortField)
        add(filters, "title", title)
        add(filters, "description", description)
        add(filters, "metaData", metadata)
        // Besides leaderboardId, active is the only field that update sends and create does not.
        add(filters, "active", active)
        // The same LeaderboardResponse factory is used as in createLeaderboard, so both calls
        // return the same response type.
        return@withContext altazo.api().leaderboardApi()
            .updateLeaderboard(filters).processCall { LeaderboardResponse() }
    }
}
