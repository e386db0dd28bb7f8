/*
 * Holds a leaderboard's display and ranking settings, copied field by field from an SDK
 * LeaderboardResponse; the response-only constructor takes Gson from the SDK singleton and
 * delegates to the two-argument one.
 */
package com.altazo.app_common.datamodel.leaderboard

import com.google.gson.Gson
import com.altazo.sdk.Altazo
import com.altazo.sdk.responses.LeaderboardResponse

/**
 * Only id is in the primary constructor, so equals, hashCode and copy use id alone, and a copy
 * resets every other field to its default.
 */
data class Leaderboard(
    var id: Long = -1
) {
    var title: String = ""
    var sortType: String = ""
    var rankType: String = ""
    var rankMode: String = ""
    var iconAssetUrl: String = ""
    var iconAssetId: Long = -1
    var description: String = ""
    /**
     * Stays -1, like the ids, until filled from a response.
     */
    var limitation: Int = -1
    var bannerAssetUrl: String = ""
    var bannerAssetId: Long = -1
    var active: Boolean = false

    constructor(leaderboard: LeaderboardResponse) : this(
        Altazo.getInstance().getGson(),
        leaderboard
    )

    constructor(gson: Gson, leaderboard: LeaderboardResponse) : this(leaderboard.leaderboardId) {
        title = leaderboard.title
        sortType = leaderboard.sortType
        rankType = leaderboard.rankType
        active = leaderboard.isActive
        rankMode = leaderboard.rankMode
        iconAssetUrl = leaderboard.iconAsset.fullURL
        iconAssetId = leaderboard.iconAsset.assetId
        description = leaderboard.description
        limitation = leaderboard.limitation
        bannerAssetUrl = leaderboard.bannerAsset.fullURL
        bannerAssetId = leaderboard.bannerAsset.assetId
    }
}
