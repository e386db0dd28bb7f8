/*
 * Holds paging keys for one offer: previous and next keys plus an optional key string, with an id
 * assigned separately.
 */
package com.altazo.app_common.paging.offer

class RemoteOfferKeys(
    val offerId: Long,
    val offerKey: String?,
    val prevKey: Int?,
    val nextKey: Int?
) {
    /**
     * Not a constructor argument, so it stays 0 until set after creation.
     */
    var id: Long = 0

    // Copies keep the id of the original
    fun copy(
        offerId: Long = this.offerId,
        offerKey: String? = this.offerKey,
        prevKey: Int? = this.prevKey,
        nextKey: Int? = this.nextKey
    ): RemoteOfferKeys {
        val keys = RemoteOfferKeys(offerId, offerKey, prevKey, nextKey)
        keys.id = id
        return keys
    }
}
