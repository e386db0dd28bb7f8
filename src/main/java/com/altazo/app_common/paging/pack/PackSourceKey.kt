/*
 * Holds the query settings for loading one page of packs, plus a start offset. The + and -
 * operators step that offset and return new keys that keep every other field, so one query can be
 * walked page by page.
 */
package com.altazo.app_common.paging.pack

import com.altazo.sdk.enums.CreativeType
import com.altazo.sdk.enums.PackApiMap
import com.altazo.sdk.enums.PackType

class PackSourceKey(
    var accountId: Long = -1L,
    var start: Int = 0,
    var packType: PackType = PackType.BUILTIN,
    val ads_mission_id: Long = -1L,
    val ads_frequency: Int = 0,
    val ad_type: CreativeType = CreativeType.LEADERBOARD,
    val keyword: String = "",
    val sortField: PackApiMap = PackApiMap.CREATED,
    val descending: Boolean = true,
    val includeGameData: Boolean = true
) {
    /**
     * Returns a new key with start moved forward, leaving this key unchanged; for example, start
     * 20 plus 10 gives 30.
     */
    operator fun plus(increment: Int): PackSourceKey {
        return PackSourceKey(
            accountId,
            start + increment,
            packType,
            ads_mission_id,
            ads_frequency,
            ad_type,
            keyword,
            sortField,
            descending,
            includeGameData
        )
    }

    /**
     * Mirror of plus. start has no lower bound here, so 5 minus 10 gives -5.
     */
    operator fun minus(decrement: Int): PackSourceKey {
        return PackSourceKey(
            accountId,
            start - decrement,
            packType,
            ads_mission_id,
            ads_frequency,
            ad_type,
            keyword,
            sortField,
            descending,
            includeGameData
        )
    }

    /**
     * Leaves out start and includeGameData, so keys that differ only in offset or that flag give
     * the same string.
     */
    override fun toString(): String {
        return listOf(
            accountId.toString(),
            packType,
            ads_mission_id,
            ads_frequency,
            ad_type,
            keyword,
            sortField.name,
            descending
        ).joinToString(",")
    }
}
