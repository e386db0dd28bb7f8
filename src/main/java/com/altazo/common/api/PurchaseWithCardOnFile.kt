package com.altazo.common.api

import com.altazo.sdk.responses.AltazoResponse

/**
 * Purchases a deal using the card on file.
 *
 * @param accountId Account ID
 * @param offerId The ID of the offer
 * @param offerLocationId Location Id for the offer
 * @param offerTransactionId Offer transaction id
 */
internal suspend fun IBillingInfoClient.purchaseWithCardOnFile(
    accountId: Long,
    offerId: Long?,
    offerLocationId: Long?,
    offerTransactionId: Long?,
): AltazoResponse {
    // Only accountId is guaranteed non-null. The offer, location and transaction IDs are added
    // exactly as given, including null.
    val params = mutableMapOf<String, Any?>()
    params.add("accountId", accountId)
    params.add("offerId", offerId)
    params.add("offerLocationId", offerLocationId)
    params.add("offerTransactionId", offerTransactionId)
    
    val call = altazo.api().billingInfoApi().purchaseWithCardOnFile(params)
    return processCall(call, PurchaseWithCardOnFileFactory)
}
