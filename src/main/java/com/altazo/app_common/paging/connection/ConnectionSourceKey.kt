/*
 * Account, start offset and filters of a connection page; plus and minus return shifted copies.
 */
package com.altazo.app_common.paging.connection

class ConnectionSourceKey(
    var accountId: Long = -1L,
    var start: Int = 0,
    val filters:List<String> = listOf()
) {
    fun plus(p: Int): ConnectionSourceKey {
        return ConnectionSourceKey(accountId, start = start + p,filters)
    }

    fun minus(p: Int): ConnectionSourceKey {
        return ConnectionSourceKey(accountId, start = start - p,filters)
    }

    /**
     * Omits start, so every page of one list gives one string.
     */
    override fun toString(): String {
        return listOf(accountId.toString(),filters).joinToString(",")
    }
}
