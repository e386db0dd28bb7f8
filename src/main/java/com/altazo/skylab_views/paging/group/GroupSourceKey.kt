/*
 * Offset key for group paging; plus and minus give the key for a neighbouring page while keeping
 * every other field unchanged.
 */
package com.altazo.skylab_views.paging.group

class GroupSourceKey(
     val accountId: Long = -1L,
     val start: Int = 0,
     val keyword: String = "",
     var filters: List<String> = listOf(),
     var excludeAlbumsId: List<Long> = listOf()
) {

    /**
     * Moves only start forward; for example, start 20 plus 10 gives 30.
     */
    operator fun plus(increment: Int): GroupSourceKey {
        return GroupSourceKey(
            accountId, start+increment, keyword, filters, excludeAlbumsId
        )
    }

    operator fun minus(decrement: Int): GroupSourceKey {
        return GroupSourceKey(
            accountId, start-decrement, keyword, filters, excludeAlbumsId
        )
    }
}
