package com.altazo.common.api

import com.altazo.sdk.responses.AltazoResponse

/**
 * Purchases a deal with new credit card information.
 *
 * @param accountId Account ID
 * @param offerId The ID of the offer
 * @param offerLocationId Location Id for the offer
 * @param firstName First name of the credit card owner
 * @param lastName Last name of the credit card owner
 * @param address The address for the credit cardholder
 * @param city The city for the credit cardholder
 * @param state The state for the credit cardholder
 * @param postalCode The postal code for the credit cardholder
 * @param phone The phone number for the credit cardholder
 * @param creditCardNumber The new card number to purchase with
 * @param expirationDate The credit card expiration date
 * @param ccv The security code from the card.
 */
internal suspend fun IBillingInfoClient.purchaseWithNewCard(
    accountId: Long,
    offerId: Long?,
    offerLocationId: Long?,
    firstName: String?,
    lastName: String?,
    address: String?,
    city: String?,
    state: String?,
    postalCode: String?,
    phone: String?,
    creditCardNumber: String?,
    expirationDate: String?,
    ccv: String?,
): AltazoResponse {
    // Every cardholder and card field is a nullable String added without any check here. No format
    // or length test is applied to creditCardNumber, expirationDate, ccv or postalCode. The key
    // strings are passed unchanged to purchaseWithNewCard, so renaming a key changes what the call
    // receives.
    val params = mutableMapOf<String, Any?>()
    params.add("accountId", accountId)
    params.add("offerId", offerId)
    params.add("offerLocationId", offerLocationId)
    params.add("firstName", firstName)
    params.add("lastName", lastName)
    params.add("address", address)
    params.add("city", city)
    params.add("state", state)
    params.add("postalCode", postalCode)
    params.add("phone", phone)
    params.add("creditCardNumber", creditCardNumber)
    params.add("expirationDate", expirationDate)
    params.add("ccv", ccv)
    
    val call = altazo.api().billingInfoApi().purchaseWithNewCard(params)
    return processCall(call, PurchaseWithNewCardFactory)
}
