package com.altazo.common.api

/**
 * Gets the balance of the crypto payment method provided
 *
 * @param accountId id of the calling account
 * @param ownerAccountId optional ownerAccountId
 * @param paymentMethodId crypto payment method id
 * @return PaymentTypesResponse with the balance
 */
suspend fun IBillingInfoClient.getCryptoBalance(
	accountId: Long,
	ownerAccountId: Long?,
	paymentMethodId: Long?
): com.altazo.sdk.responses.PaymentTypesResponse {
	return processCall(altazo.api().billingInfoApi().getCryptoBalance(mutableMapOf<String, Any?>().apply {
		add("accountId", accountId)
		// ownerAccountId is kept apart from the calling accountId and may be null, unlike
		// accountId, which is always added.
		add("ownerAccountId", ownerAccountId)
		add("paymentMethodId", paymentMethodId)
	})) { com.altazo.sdk.responses.PaymentTypesResponse() }
}
