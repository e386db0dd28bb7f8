package com.altazo.common.api

/**
 * Updates an existing payment method on file.
 *
 * @param accountId id of this payment type owner
 * @param paymentMethodId id of this payment method object
 * @param firstName optional firstName for payment account owner
 * @param lastName optional lastName for payment account owner
 * @param address optional address for the payment provider
 * @param city optional address city for the payment provider
 * @param state optional address state for the payment provider
 * @param postalCode optional address postal code for the payment provider
 * @param country optional address country for the payment provider
 * @param phone optional phone number for the payment account owner
 * @param creditCardNumber optional card number
 * @param expirationDate optional expiration date credit card field
 * @param ccv optional card security code
 * @param accountNumber optional bank account number
 * @param bankName optional bank name
 * @param routingNumber optional bank routing number
 * @param defaultPaymentMethod optional true/false for the default payment method
 * @param paymentMethodNickname optional paymentMethodNickname you want to set
 * @param taxId optional taxId field
 * @param providerCustomerProfileId optional online payment customer profile id
 * @param providerPaymentProfileId optional online payment payment profile id
 * @param metaData optional metaData you want to set
 * @return payment method object if update was successful
 */
suspend fun IBillingInfoClient.updatePaymentMethod(
	accountId: Long,
	paymentMethodId: Long?,
	firstName: String?,
	lastName: String?,
	address: String?,
	city: String?,
	state: String?,
	postalCode: String?,
	country: String?,
	phone: String?,
	creditCardNumber: String?,
	expirationDate: String?,
	ccv: String?,
	accountNumber: String?,
	bankName: String?,
	routingNumber: String?,
	defaultPaymentMethod: Boolean?,
	paymentMethodNickname: String?,
	taxId: String?,
	providerCustomerProfileId: String?,
	providerPaymentProfileId: String?,
	metaData: String?
): com.altazo.sdk.responses.PaymentTypesResponse {
	// Unlike addPaymentMethod, this sends no accountName, authToken or provider, and places
	// defaultPaymentMethod before paymentMethodNickname, so the two key sets are not
	// interchangeable.
	return processCall(altazo.api().billingInfoApi().updatePaymentMethod(mutableMapOf<String, Any?>().apply {
		// accountId is the only non-null argument. paymentMethodId is nullable even though it
		// names the object being updated.
		add("accountId", accountId)
		add("paymentMethodId", paymentMethodId)
		add("firstName", firstName)
		add("lastName", lastName)
		add("address", address)
		add("city", city)
		add("state", state)
		add("postalCode", postalCode)
		add("country", country)
		add("phone", phone)
		// Card and bank fields are all optional strings passed to add like every other field;
		// nothing here checks that a card or bank set is complete.
		add("creditCardNumber", creditCardNumber)
		add("expirationDate", expirationDate)
		add("ccv", ccv)
		add("accountNumber", accountNumber)
		add("bankName", bankName)
		add("routingNumber", routingNumber)
		add("defaultPaymentMethod", defaultPaymentMethod)
		add("paymentMethodNickname", paymentMethodNickname)
		add("taxId", taxId)
		add("providerCustomerProfileId", providerCustomerProfileId)
		add("providerPaymentProfileId", providerPaymentProfileId)
		add("metaData", metaData)
	})) { com.altazo.sdk.responses.PaymentTypesResponse() }
}
