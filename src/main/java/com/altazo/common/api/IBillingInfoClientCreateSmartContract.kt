package com.altazo.common.api

/**
 * Creates a new smart contract
 *
 * @param accountId account the smart contract is created for
 * @param paymentMethodId crypto payment method to use
 * @param tokenName name of the smart contract
 * @param tokenSymbol symbol of the smart contract
 * @return PaymentTypesResponse with the result
 */
suspend fun IBillingInfoClient.createSmartContract(
	accountId: Long,
	paymentMethodId: Long?,
	tokenName: String?,
	tokenSymbol: String?
): com.altazo.sdk.responses.PaymentTypesResponse {
	// Only accountId is required. paymentMethodId, tokenName and tokenSymbol are nullable and are
	// not checked before the request is built.
	return processCall(altazo.api().billingInfoApi().createSmartContract(mutableMapOf<String, Any?>().apply {
		add("accountId", accountId)
		add("paymentMethodId", paymentMethodId)
		add("tokenName", tokenName)
		add("tokenSymbol", tokenSymbol)
	})) { com.altazo.sdk.responses.PaymentTypesResponse() }
}
