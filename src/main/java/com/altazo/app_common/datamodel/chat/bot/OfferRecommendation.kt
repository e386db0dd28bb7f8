/*
 * Offer suggested by the chat bot, with every other field optional.
 */
package com.altazo.app_common.datamodel.chat.bot

data class OfferRecommendation(
    val offerId: Long = -1L,
    val keyword: String? = null,
    val name: String? = null,
    val price: Double? = null,
    val imageUrl: String? = null,
    val assetId: Long? = null
) {
    /**
     * True only when offerId differs from its -1 default, meaning an offer id was supplied.
     */
    fun isValid(): Boolean {
        return offerId != -1L
    }
}
