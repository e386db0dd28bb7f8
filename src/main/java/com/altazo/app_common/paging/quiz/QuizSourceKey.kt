/*
 * Offset key for quiz paging, bundling the page start with the query settings that travel
 * unchanged from page to page. plus and minus return new keys with start moved and every other
 * field copied. toString leaves out start, so it describes the query and not the position in it.
 */
package com.altazo.app_common.paging.quiz

import com.altazo.sdk.enums.CreativeType
import com.altazo.sdk.enums.GameLevelApiMap

class QuizSourceKey(
    var accountId: Long = -1,
    var start: Int = 0,
    var packId: Long = -1L,
    val ads_mission_id: Long = -1L,
    val ads_frequency: Int = 0,
    val ad_type: CreativeType = CreativeType.LEADERBOARD,
    val keyword: String = "",
    val sortField: GameLevelApiMap = GameLevelApiMap.LEVEL_CREATED,
    val descending: Boolean = true,
    val includeGameData: Boolean = true,
    val excludeQuizIds: List<Long> = listOf()
) {
    /**
     * Used for next keys; e.g. start 20 plus 10 loaded gives start 30.
     */
    fun plus(increment: Int) =
        QuizSourceKey(
            accountId =accountId,
            start = start + increment,
            packId =packId,
            ads_mission_id =ads_mission_id,
            ads_frequency =ads_frequency,
            ad_type =ad_type,
            keyword =keyword,
            sortField =sortField,
            descending =descending,
            includeGameData =includeGameData,
            excludeQuizIds =excludeQuizIds,
        )

    /**
     * Does not clamp, so a decrement larger than start gives a negative start; QuizSource limits
     * the decrement to start before calling it.
     */
    fun minus(decrement: Int) =
        QuizSourceKey(
            accountId =accountId,
            start = start - decrement,
            packId =packId,
            ads_mission_id =ads_mission_id,
            ads_frequency =ads_frequency,
            ad_type =ad_type,
            keyword =keyword,
            sortField =sortField,
            descending =descending,
            includeGameData =includeGameData,
            excludeQuizIds =excludeQuizIds,
        )

    /**
     * Keys for different pages of the same query give the same string, since start is not
     * included.
     */
    override fun toString(): String = listOf(
        accountId.toString(),
        packId,
        ads_mission_id,
        ads_frequency,
        ad_type,
        keyword,
        sortField.name,
        descending,
        includeGameData,
        excludeQuizIds.joinToString(",")
    ).joinToString(",")
}
