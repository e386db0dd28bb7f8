/*
 * Carries the member query and its row offset; plus and minus build new keys with start shifted by
 * i.
 */
package com.altazo.app_common.paging.member

class MemberSourceKey (
    var accountId: Long = -1,
    val contentId: Long = -1,
    var start: Int = 0,
    val pending: Boolean = false,
    val filters: List<String> = listOf(),
    val keyword: String = "" ) {

    operator fun plus(i: Int): MemberSourceKey {
        return MemberSourceKey(accountId, contentId, start+i, pending, filters, keyword)
    }

    operator fun minus(i: Int): MemberSourceKey {
        return MemberSourceKey(accountId, contentId, start-i, pending, filters, keyword)
    }

    override fun toString(): String {
        // Omits contentId, start and keyword, so keys differing only there print alike.
        return listOf(accountId.toString(), filters, "Pending: ", pending.toString()).joinToString(",")
    }
}
