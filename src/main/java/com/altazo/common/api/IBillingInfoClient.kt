package com.altazo.common.api

import com.altazo.sdk.enums.PaymentMethodApiMap
import com.altazo.sdk.enums.PaymentMethodProvider
import com.altazo.sdk.responses.PaymentTypesResponse
import com.altazo.sdk.responses.PaymentTypesSearchResponse
import com.altazo.sdk.responses.AltazoResponse
import kotlinx.coroutines.withContext

/**
 * The [IBillingInfoClient] interface provides suspending wrappers over the payment method endpoints.
 * Each call is run on the client's [dispatcher].
 */
interface IBillingInfoClient : IClient {
    /**
     * Parameters marked Required still default to null, and this wrapper checks none of them. A
     * null goes to getCryptoBalanceCall unchanged.
     */
    suspend fun getCryptoBalance(
        accountId: Long,
        ownerAccountId: Long? = null, // (Required) The ID of the owner account the balance is requested for
        paymentMethodId: Long? = null // (Required) The ID of the payment method to read the balance of
    ): PaymentTypesResponse = withContext(dispatcher) {
        // Runs on dispatcher through withContext, so the caller suspends until the call returns
        // and any exception it throws reaches the caller.
        getCryptoBalanceCall(
            accountId,
            ownerAccountId,
            paymentMethodId
        )
    }

    /**
     * offerId is marked Required yet defaults to null. No check happens before
     * purchaseWithCreditOnFileCall.
     */
    suspend fun purchaseWithCreditOnFile(
        accountId: Long,
        offerId: Long? = null, // (Required) The ID of the offer for which the transaction will be made
        offerLocationId: Long? = null, // (Optional) The ID of the offer-location for which this payment is made (can be used to help identify which offer location this payment was associated with)
        offerTransactionId: Long? = null, // (Optional) The ID of an offer transaction associated with this payment (can be used to help identify which offer transaction this payment was associated with)
    ): AltazoResponse = withContext(dispatcher) {
        purchaseWithCreditOnFileCall(
            accountId,
            offerId,
            offerLocationId,
            offerTransactionId,
        )
    }

    /**
     * tokenName and tokenSymbol have no default, so every caller must pass them, null included. A
     * caller that leaves out paymentMethodId has to pass them by name.
     */
    suspend fun createSmartContract(
        accountId: Long,
        paymentMethodId: Long? = null, // (Required) The ID of the ePay account participating in the Ethereum SmartContract.
        tokenName: String?, // (Optional) The name of the token associated with the contract.
        tokenSymbol: String? // (Optional) The symbol of the token associated with the contract.
    ): PaymentTypesResponse = withContext(dispatcher) {
        createSmartContractCall(
            accountId,
            paymentMethodId,
            tokenName,
            tokenSymbol
        )
    }

    /**
     * provider is marked Required but defaults to null like every filter. All eight values, nulls
     * included, are forwarded unchanged, and start and limit are not bounded here.
     */
    suspend fun searchPaymentMethod(
        accountId: Long,
        provider: PaymentMethodProvider? = null, // (Required) The provider associated with the payment method to search for.
        type: String? = null, // (Optional) The card type of the payment method being search (i.e. VISA, MasterCard, DISCOVER, etc). This is used to narrow or expand the search results of an entered keyword
        keyword: String? = null, // (Optional) A single high-level search term (i.e. card-holder name). This is used in the search computation
        sortField: PaymentMethodApiMap? = null, // (Optional) The field to sort by. Must be set to one of the [PaymentMethodApiMap] values.
        descending: Boolean? = null, // (Optional) A flag indicating if the sort should be descending
        start: Int?=  null, // (Optional) The record number to start in the dataset.
        limit: Int? = null, // (Optional) The number of records in the dataset.
    ): PaymentTypesSearchResponse = withContext(dispatcher) {
        // The eight values keep the order of the parameter list above, and four of them are
        // nullable Strings or Ints that could be swapped without a compile error.
        searchPaymentMethodCall(
            accountId,
            provider,
            type,
            keyword,
            sortField,
            descending,
            start,
            limit
        )
    }

    /**
     * A getCurrentBalance left null is passed as null, not as false, so getPaymentMethodCall
     * decides what a missing flag means.
     */
    suspend fun getPaymentMethod(
        accountId: Long,
        paymentMethodId: Long? = null, // (Required) The ID of an already opened paymentTypeId associated with the account ID
        getCurrentBalance: Boolean? =
            null, // (Optional) An indicator to set if the call should return the current balance of the payment type (if it is an Credit/Crypto type)
    ): PaymentTypesResponse = withContext(dispatcher) {
        getPaymentMethodCall(
            accountId,
            paymentMethodId,
            getCurrentBalance
        )
    }

    /**
     * The card and billing fields are marked Required yet default to null. Nothing here rejects a
     * missing one before purchaseWithNewCardCall runs.
     */
    suspend fun purchaseWithNewCard(
        accountId: Long,
        offerId: Long? = null, // (Required) The ID of the offer for which the transaction will be made
        offerLocationId: Long? = null, // (Optional) The ID of the offer-location for which this payment is made (can be used to help identify which offer location this payment was associated with)
        offerTransactionId: Long? = null, // Not forwarded to the call
        firstName: String? = null, // (Required) The first name associated with the credit card being used for this purchase.
        lastName: String? = null, // (Required) The last name associated with the credit card being used for this purchase.
        address: String? = null, // (Required) The address associated with the credit card being used for this purchase.
        city: String? = null, // (Required) The city associated with the credit card being used for this purchase.
        state: String? = null, // (Required) The state associated with the credit card being used for this purchase.
        postalCode: String? = null, // (Required) The postalCode of the credit card being used for this purchase.
        phone: String? = null, // (Required) The phone associated with the credit card being used for this purchase.
        creditCardNumber: String? = null, // (Required) The 16-digit credit card number associated with this payment method
        expirationDate: String? = null, // (Required) The expiration date of the credit card
        ccv: String? = null, // (Required) The CCV for the credit card number
    ): AltazoResponse = withContext(dispatcher) {
        // Nine String? values are passed by position after the IDs, so firstName through ccv must
        // stay in the order purchaseWithNewCardCall declares them. The compiler cannot catch a
        // swap among them.
        purchaseWithNewCardCall(
            accountId,
            offerId,
            offerLocationId,
            firstName,
            lastName,
            address,
            city,
            state,
            postalCode,
            phone,
            creditCardNumber,
            expirationDate,
            ccv
        )
    }

    /**
     * Every field defaults to null, so a call with only accountId passes through this wrapper.
     * Which fields a given provider needs is not checked here.
     */
    suspend fun addPaymentMethod(
        accountId: Long,
        accountName: String? = null, // (Optional) The name the payment type is given as an alias
        firstName: String? = null, // (Optional) The first name associated with the payment type
        lastName: String? = null, // (Optional) The last name associated with the payment type
        address: String? = null, // (Optional) The address associated with the payment type
        city: String? = null, // (Optional) The city associated with the payment type
        state: String? = null, // (Optional) The state associated with the payment type
        postalCode: String? = null, // (Optional) The postal code of the payment type
        country: String? = null, // (Optional) The country associated with the payment type
        phone: String? = null, // (Optional) The phone of the payment type
        creditCardNumber: String? = null, // (Optional) The 16-digit credit card number associated with this payment method
        expirationDate: String? = null, // (Optional) The expiration date of the credit card
        ccv: String? = null, // (Optional) The CCV for the credit card number
        accountNumber: String? = null, // (Optional) If the payment type is an ACH, this field should be used to capture the account number associated with the routing number
        bankName: String? = null, // (Optional) The bank name for the bank account
        routingNumber: String? = null, // (Optional) The routing number of the bank account
        paymentMethodNickname: String? = null, // (Optional) A custom name set to differentiate between multiple payment types (can be used by the SDK integrator to help the player identify each payment type)
        taxId: String? = null, // (Optional) The tax id associated with the payment type
        defaultPaymentMethod: Boolean? = null, // (Optional) A flag indicating if this created payment method should be set as a default payment type.
        authToken: String? = null, // A token from the third party provider.
        provider: PaymentMethodProvider? = null, // (Optional) The provider of the payment method.
        providerCustomerProfileId: String? = null, // (Optional) The third party provider's customer profile id.
        providerPaymentProfileId: String? = null, // (Optional) The third party provider's payment profile id.
        metaData: String? = null, // (Optional) The meta data of the payment method.
    ): PaymentTypesResponse = withContext(dispatcher) {
        // Arguments are forwarded by position and most are String?, so a swapped pair still
        // compiles. The order here has to track addPaymentMethodCall's parameter list exactly.
        addPaymentMethodCall(
            accountId,
            accountName,
            firstName,
            lastName,
            address,
            city,
            state,
            postalCode,
            country,
            phone,
            creditCardNumber,
            expirationDate,
            ccv,
            accountNumber,
            bankName,
            routingNumber,
            paymentMethodNickname,
            taxId,
            defaultPaymentMethod,
            authToken,
            provider,
            providerCustomerProfileId,
            providerPaymentProfileId,
            metaData,
        )
    }

    /**
     * Takes the same four values as purchaseWithCreditOnFile but forwards them to
     * purchaseWithCardOnFileCall. The two wrappers differ only in the call they make.
     */
    suspend fun purchaseWithCardOnFile(
        accountId: Long,
        offerId: Long? = null, // (Required) The ID of the offer for which the transaction will be made
        offerLocationId: Long? = null, // (Optional) The ID of the offer-location for which this payment is made (can be used to help identify which offer location this payment was associated with)
        offerTransactionId: Long? = null, // (Optional) The ID of an offer transaction associated with this payment (can be used to help identify which offer transaction this payment was associated with)
    ): AltazoResponse = withContext(dispatcher) {
        // Each of the three IDs is a Long?, so the positional order here must match
        // purchaseWithCardOnFileCall. A swap would compile and send the wrong ID.
        purchaseWithCardOnFileCall(
            accountId,
            offerId,
            offerLocationId,
            offerTransactionId,
        )
    }

    /**
     * addFunds is a non-null Double with no sign or range check here. The value reaches
     * addToBalanceCall exactly as given.
     */
    suspend fun addToBalance(
        accountId: Long,
        addFunds: Double, // The amount to be added to the credit account's balance
    ): AltazoResponse = withContext(dispatcher) {
        addToBalanceCall(
            accountId,
            addFunds,
        )
    }

    /**
     * paymentMethodId is marked Required but defaults to null and is forwarded unchecked, as are
     * all the optional fields.
     */
    suspend fun updatePaymentMethod(
        accountId: Long,
        paymentMethodId: Long? = null, // (Required) The ID of an already opened paymentTypeId associated with the account ID
        firstName: String? = null, // (Optional) The first name associated with the payment type
        lastName: String? = null, // (Optional) The last name associated with the payment type
        address: String? = null, // (Optional) The address associated with the payment type
        city: String? = null, // (Optional) The city associated with the payment type
        state: String? = null, // (Optional) The state associated with the payment type
        postalCode: String? = null, // (Optional) The postal code of the payment type
        country: String? = null, // (Optional) The country associated with the payment type
        phone: String? = null, // (Optional) The phone of the payment type
        creditCardNumber: String? = null, // (Optional) The 16-digit credit card number associated with this payment method
        expirationDate: String? = null, // (Optional) The expiration date of the credit card
        ccv: String? = null, // (Optional) The CCV for the credit card number
        accountNumber: String? = null, // (Optional) If the payment type is an ACH, this field should be used to capture the account number associated with the routing number
        bankName: String? = null, // (Optional) The bank name for the bank account
        routingNumber: String? = null, // (Optional) The routing number of the bank account
        defaultPaymentMethod: Boolean? = null, // (Optional) A flag indicating if this created payment method should be set as a default payment type.
        paymentMethodNickname: String? = null, // (Optional) A custom name set to differentiate between multiple payment types (can be used by the SDK integrator to help the player identify each payment type)
        taxId: String? = null, // (Optional) The tax id associated with the payment type
        providerCustomerProfileId: String? = null, // (Optional) The third party provider's customer profile id.
        providerPaymentProfileId: String? = null, // (Optional) The third party provider's payment profile id.
        metaData: String? = null, // (Optional) The meta data of the payment method.
    ): PaymentTypesResponse = withContext(dispatcher) {
        // Arguments are forwarded by position, as in addPaymentMethod, but defaultPaymentMethod
        // comes before paymentMethodNickname and taxId here, and there is no accountName,
        // authToken or provider. Copying the argument list from addPaymentMethod would misplace
        // values.
        updatePaymentMethodCall(
            accountId,
            paymentMethodId,
            firstName,
            lastName,
            address,
            city,
            state,
            postalCode,
            country,
            phone,
            creditCardNumber,
            expirationDate,
            ccv,
            accountNumber,
            bankName,
            routingNumber,
            defaultPaymentMethod,
            paymentMethodNickname,
            taxId,
            providerCustomerProfileId,
            providerPaymentProfileId,
            metaData,
        )
    }

}
