/*
 * Pairs a favorite, given by id and a nullable key, with nullable previous and next page keys. id
 * is set outside the constructor and is 0 until assigned.
 */
package com.altazo.app_common.paging.favorite

class RemoteFavoriteKeys (
    val favoriteId: Long,
    val favoriteKey: String?,
    val prevKey: Int?,
    val nextKey: Int?
) {
    var id: Long = 0L

    // The copy keeps the id of this instance.
    fun copy(
        favoriteId: Long = this.favoriteId,
        favoriteKey: String? = this.favoriteKey,
        prevKey: Int? = this.prevKey,
        nextKey: Int? = this.nextKey
    ): RemoteFavoriteKeys {
        val keys = RemoteFavoriteKeys(favoriteId, favoriteKey, prevKey, nextKey)
        keys.id = id
        return keys
    }
}
