/*
 * Carries a paging offset plus the account, pack, level, ad and sort settings of a game level
 * query; plus and minus return new keys with only start shifted.
 */
package com.altazo.app_common.paging.game_level

import com.altazo.sdk.enums.CreativeType
import com.altazo.sdk.enums.GameLevelApiMap

class GameLevelSourceKey (
    var accountId: Long = -1L,
    var start: Int = 0,
    var packId: Long = -1L,
    var levelId: Long = -1L,

    val ads_mission_id: Long = -1L,
    val ads_frequency: Int = 0,
    val ad_type : CreativeType = CreativeType.LEADERBOARD,

    val keyword: String = "",
    val sortField: GameLevelApiMap = GameLevelApiMap.LEVEL_CREATED,
    val descending: Boolean = true,
    val includeGameData: Boolean = true,

){
    fun plus(value: Int)
        = GameLevelSourceKey(
            accountId,
            start + value,
            packId,
            levelId,

            ads_mission_id,
            ads_frequency,
            ad_type,

            keyword,
            sortField,
            descending,
            includeGameData
        )

    /**
     * start is not clamped, so a value larger than start gives a negative offset.
     */
    fun minus(value: Int)
            = GameLevelSourceKey(
        accountId,
        start - value,
        packId,
        levelId,

        ads_mission_id,
        ads_frequency,
        ad_type,

        keyword,
        sortField,
        descending,
        includeGameData
    )

    /**
     * Omits start and includeGameData, so keys differing only in offset print alike.
     */
    override fun toString(): String {
        return listOf(accountId,packId,levelId,ads_mission_id,ads_frequency,ad_type,keyword,sortField.name,  descending).joinToString(",")
    }

}
