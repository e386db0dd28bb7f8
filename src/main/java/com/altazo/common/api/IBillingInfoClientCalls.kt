package com.altazo.common.api

import com.altazo.common.api.addPaymentMethod as addPaymentMethodExtension
import com.altazo.common.api.addToBalance as addToBalanceExtension
import com.altazo.common.api.createSmartContract as createSmartContractExtension
import com.altazo.common.api.getCryptoBalance as getCryptoBalanceExtension
import com.altazo.common.api.purchaseWithCardOnFile as purchaseWithCardOnFileExtension
import com.altazo.common.api.purchaseWithCreditOnFile as purchaseWithCreditOnFileExtension
import com.altazo.common.api.purchaseWithNewCard as purchaseWithNewCardExtension
import com.altazo.common.api.searchPaymentMethod as searchPaymentMethodExtension
import com.altazo.common.api.updatePaymentMethod as updatePaymentMethodExtension
import com.altazo.sdk.enums.PaymentMethodApiMap
import com.altazo.sdk.enums.PaymentMethodProvider
import com.altazo.sdk.responses.AltazoResponse
import com.altazo.sdk.responses.PaymentTypesResponse
import com.altazo.sdk.responses.PaymentTypesSearchResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

// The call functions behind the members of IBillingInfoClient: each passes the member's arguments on, in the
// same order, to the call that builds and sends the request.

internal suspend fun IBillingInfoClient.getCryptoBalanceCall(accountId: Long, ownerAccountId: Long?, paymentMethodId: Long?): PaymentTypesResponse =
    getCryptoBalanceExtension(accountId = accountId, ownerAccountId = ownerAccountId, paymentMethodId = paymentMethodId)

internal suspend fun IBillingInfoClient.createSmartContractCall(accountId: Long, paymentMethodId: Long?, tokenName: String?, tokenSymbol: String?): PaymentTypesResponse =
    createSmartContractExtension(accountId = accountId, paymentMethodId = paymentMethodId, tokenName = tokenName, tokenSymbol = tokenSymbol)

internal suspend fun IBillingInfoClient.addPaymentMethodCall(accountId: Long, accountName: String?, firstName: String?, lastName: String?, address: String?, city: String?, state: String?, postalCode: String?, country: String?, phone: String?, creditCardNumber: String?, expirationDate: String?, ccv: String?, accountNumber: String?, bankName: String?, routingNumber: String?, paymentMethodNickname: String?, taxId: String?, defaultPaymentMethod: Boolean?, authToken: String?, provider: PaymentMethodProvider?, providerCustomerProfileId: String?, providerPaymentProfileId: String?, metaData: String?): PaymentTypesResponse =
    addPaymentMethodExtension(accountId = accountId, accountName = accountName, firstName = firstName, lastName = lastName, address = address, city = city, state = state, postalCode = postalCode, country = country, phone = phone, creditCardNumber = creditCardNumber, expirationDate = expirationDate, ccv = ccv, accountNumber = accountNumber, bankName = bankName, routingNumber = routingNumber, paymentMethodNickname = paymentMethodNickname, taxId = taxId, defaultPaymentMethod = defaultPaymentMethod, authToken = authToken, provider = provider, providerCustomerProfileId = providerCustomerProfileId, providerPaymentProfileId = providerPaymentProfileId, metaData = metaData)

internal suspend fun IBillingInfoClient.addToBalanceCall(accountId: Long, addFunds: Double): AltazoResponse =
    addToBalanceExtension(accountId = accountId, addFunds = addFunds)

internal suspend fun IBillingInfoClient.updatePaymentMethodCall(accountId: Long, paymentMethodId: Long?, firstName: String?, lastName: String?, address: String?, city: String?, state: String?, postalCode: String?, country: String?, phone: String?, creditCardNumber: String?, expirationDate: String?, ccv: String?, accountNumber: String?, bankName: String?, routingNumber: String?, defaultPaymentMethod: Boolean?, paymentMethodNickname: String?, taxId: String?, providerCustomerProfileId: String?, providerPaymentProfileId: String?, metaData: String?): PaymentTypesResponse =
    updatePaymentMethodExtension(accountId = accountId, paymentMethodId = paymentMethodId, firstName = firstName, lastName = lastName, address = address, city = city, state = state, postalCode = postalCode, country = country, phone = phone, creditCardNumber = creditCardNumber, expirationDate = expirationDate, ccv = ccv, accountNumber = accountNumber, bankName = bankName, routingNumber = routingNumber, defaultPaymentMethod = defaultPaymentMethod, paymentMethodNickname = paymentMethodNickname, taxId = taxId, providerCustomerProfileId = providerCustomerProfileId, providerPaymentProfileId = providerPaymentProfileId, metaData = metaData)

internal suspend fun IBillingInfoClient.purchaseWithCreditOnFileCall(accountId: Long, offerId: Long?, offerLocationId: Long?, offerTransactionId: Long?): AltazoResponse =
    purchaseWithCreditOnFileExtension(accountId = accountId, offerId = offerId, offerLocationId = offerLocationId, offerTransactionId = offerTransactionId)

internal suspend fun IBillingInfoClient.purchaseWithCardOnFileCall(accountId: Long, offerId: Long?, offerLocationId: Long?, offerTransactionId: Long?): AltazoResponse =
    purchaseWithCardOnFileExtension(accountId = accountId, offerId = offerId, offerLocationId = offerLocationId, offerTransactionId = offerTransactionId)

internal suspend fun IBillingInfoClient.purchaseWithNewCardCall(accountId: Long, offerId: Long?, offerLocationId: Long?, firstName: String?, lastName: String?, address: String?, city: String?, state: String?, postalCode: String?, phone: String?, creditCardNumber: String?, expirationDate: String?, ccv: String?): AltazoResponse =
    purchaseWithNewCardExtension(accountId = accountId, offerId = offerId, offerLocationId = offerLocationId, firstName = firstName, lastName = lastName, address = address, city = city, state = state, postalCode = postalCode, phone = phone, creditCardNumber = creditCardNumber, expirationDate = expirationDate, ccv = ccv)

internal suspend fun IBillingInfoClient.searchPaymentMethodCall(accountId: Long, provider: PaymentMethodProvider?, type: String?, keyword: String?, sortField: PaymentMethodApiMap?, descending: Boolean?, start: Int?, limit: Int?): PaymentTypesSearchResponse =
    searchPaymentMethodExtension(accountId = accountId, provider = provider, type = type, keyword = keyword, sortField = sortField, descending = descending, start = start, limit = limit)

internal suspend fun IBillingInfoClient.getPaymentMethodCall(accountId: Long, paymentMethodId: Long?, getCurrentBalance: Boolean?): PaymentTypesResponse =
    paymentMethodLookup(accountId = accountId, paymentMethodId = paymentMethodId, getCurrentBalance = getCurrentBalance)
