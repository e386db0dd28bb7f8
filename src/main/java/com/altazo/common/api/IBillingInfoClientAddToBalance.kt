package com.altazo.common.api

/**
 * Adds funds to the balance of an account.
 *
 * @param accountId destination account id
 * @param addFunds amount of currency to add to balance
 * @return AltazoResponse success or error message
 */
suspend fun IBillingInfoClient.addToBalance(
	accountId: Long,
	addFunds: Double
): com.altazo.sdk.responses.AltazoResponse {
	return processCall(altazo.api().billingInfoApi().addToBalance(mutableMapOf<String, Any?>().apply {
		add("accountId", accountId)
		// addFunds is a Double, so decimal amounts such as 0.1 are held only approximately.
		add("addFunds", addFunds)
	})) { com.altazo.sdk.responses.AltazoResponse() }
}
