package com.altazo.common.api

/**
 * Adds a new payment method to the account.
 *
 * @param accountId id of this payment type owner
 * @param accountName name shown on the end user account
 * @param firstName optional firstName for payment account owner
 * @param lastName optional lastName for payment account owner
 * @param address optional address for the payment provider
 * @param city optional address city for the payment provider
 * @param state optional address state for the payment provider
 * @param postalCode optional address postal code for the payment provider
 * @param country optional address country for the payment provider
 * @param phone optional phone number for the payment account owner
 * @param creditCardNumber optional card number
 * @param expirationDate optional card expiration
 * @param ccv optional security code on card
 * @param accountNumber optional bank account number
 * @param bankName optional bank name
 * @param routingNumber optional bank routing number
 * @param paymentMethodNickname nickname the end user gives the payment method
 * @param taxId optional taxId for the owner
 * @param defaultPaymentMethod true if this should be made default payment method
 * @param authToken online payment token
 * @param provider optional online payment provider
 * @param providerCustomerProfileId optional online payment customer profile id
 * @param providerPaymentProfileId optional online payment payment profile id
 * @param metaData optional metaData you want to associate with this payment account
 * @return PaymentTypesResponse object containing the new payment account
 */
suspend fun IBillingInfoClient.addPaymentMethod(
	accountId: Long,
	accountName: String?,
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
	paymentMethodNickname: String?,
	taxId: String?,
	defaultPaymentMethod: Boolean?,
	authToken: String?,
	provider: com.altazo.sdk.enums.PaymentMethodProvider?,
	providerCustomerProfileId: String?,
	providerPaymentProfileId: String?,
	metaData: String?
): com.altazo.sdk.responses.PaymentTypesResponse {
	// The map comes from mutableMapOf, so entries keep the order of the add calls below. The
	// trailing lambda yields a fresh empty PaymentTypesResponse each time processCall invokes it.
	return processCall(altazo.api().billingInfoApi().addPaymentMethod(mutableMapOf<String, Any?>().apply {
		// Keys are literal strings, so renaming a Kotlin parameter leaves the sent name unchanged.
		// Only accountId is non-null; whether null values reach the map is decided by add.
		add("accountId", accountId)
		add("accountName", accountName)
		add("firstName", firstName)
		add("lastName", lastName)
		add("address", address)
		add("city", city)
		add("state", state)
		add("postalCode", postalCode)
		add("country", country)
		add("phone", phone)
		add("creditCardNumber", creditCardNumber)
		add("expirationDate", expirationDate)
		add("ccv", ccv)
		add("accountNumber", accountNumber)
		add("bankName", bankName)
		add("routingNumber", routingNumber)
		add("paymentMethodNickname", paymentMethodNickname)
		add("taxId", taxId)
		// defaultPaymentMethod is a nullable Boolean, so null is a third state, distinct from
		// false.
		add("defaultPaymentMethod", defaultPaymentMethod)
		add("authToken", authToken)
		// provider is handed over as the enum value itself, not as a string.
		add("provider", provider)
		add("providerCustomerProfileId", providerCustomerProfileId)
		add("providerPaymentProfileId", providerPaymentProfileId)
		add("metaData", metaData)
	})) { com.altazo.sdk.responses.PaymentTypesResponse() }
}
