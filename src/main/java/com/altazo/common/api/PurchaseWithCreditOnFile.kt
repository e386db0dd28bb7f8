package com.altazo.common.api

import com.altazo.sdk.responses.AltazoResponse

/**
 * Purchases an offer with the credit on file.
 *
 * @param accountId Account ID
 * @param offerId The ID of the offer
 * @param offerLocationId Location Id for the offer
 * @param offerTransactionId Offer transaction id
 */
internal suspend fun IBillingInfoClient.purchaseWithCreditOnFile(
    accountId: Long,
    offerId: Long?,
    offerLocationId: Long?,
    offerTransactionId: Long?,
): AltazoResponse {
    // This is the same four-key set as purchaseWithCardOnFile; only the billingInfoApi method
    // called below differs. accountId is the only non-null value.
    val params = mutableMapOf<String, Any?>()
    params.add("accountId", accountId)
    params.add("offerId", offerId)
    params.add("offerLocationId", offerLocationId)
    params.add("offerTransactionId", offerTransactionId)
    
    val call = altazo.api().billingInfoApi().purchaseWithCreditOnFile(params)
    return processCall(call, PurchaseWithCreditOnFileFactory)
}
