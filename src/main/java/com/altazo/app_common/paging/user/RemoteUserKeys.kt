/*
 * Holds one user's paging position, a user key and the previous and next page numbers, plus an id
 * that copy carries into a RemoteOfferKeys.
 */
package com.altazo.app_common.paging.user

import com.altazo.app_common.paging.offer.RemoteOfferKeys

class RemoteUserKeys(
    val userId: Long,
    val userKey: String?,
    val prevKey: Int?,
    val nextKey: Int?) {
    /**
     * Not a constructor parameter, so it stays 0 until set after construction.
     */
    var id: Long = 0

    // Copies these keys into a RemoteOfferKeys, keeping the id
    fun copy(
        userId: Long = this.userId,
        userKey: String? = this.userKey,
        prevKey: Int? = this.prevKey,
        nextKey: Int? = this.nextKey): RemoteOfferKeys {
        val keys = RemoteOfferKeys(userId, userKey, prevKey, nextKey)
        keys.id = id
        return keys
    }
}
