/*
 * Holds recommended offers and keywords; isValid requires at least one offer and ignores keywords.
 */
package com.altazo.app_common.datamodel.chat.bot

data class OfferRecommendations(
    val offers: List<OfferRecommendation> = listOf(),
    val keywords: List<String> = listOf<String>()
) {

    fun isValid(): Boolean {
        return offers.isNotEmpty()
    }
}
