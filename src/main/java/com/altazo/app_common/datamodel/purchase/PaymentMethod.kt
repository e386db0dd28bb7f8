/*
 * Mutable payment-card model built either from an SDK PaymentTypesResponse through the secondary
 * constructor or from a stored PaymentMethodEntity through from. Both paths map each source field
 * one to one onto the primary constructor. Each missing value is replaced with the primary
 * constructor's own defaults: -1 for ids, empty strings for text, false for flags and
 * PaymentMethodProvider.NULL for the provider. Owner details come from the response's nested
 * account.
 */
package com.altazo.app_common.datamodel.purchase

import com.altazo.sdk.enums.PaymentMethodProvider
import com.altazo.sdk.responses.PaymentTypesResponse

/**
 * ownerEmail and ownerProfileImage are vals, unlike the other owner fields, so they can only be
 * set at construction.
 */
class PaymentMethod(
        var id: Long = -1,
        var creditCardNumber: String = "",
        var creditCardExpMonth: String = "",
        var creditCardExpYear: String = "",
        var firstName: String = "",
        var lastName: String = "",
        var address: String = "",
        var city: String = "",
        var state: String = "",
        var postalCode: String = "",
        var phone: String = "",
        var provider: PaymentMethodProvider = PaymentMethodProvider.NULL,
        var isDefault: Boolean = false,
        var validated: Boolean = false,
        var ownerId: Long = -1,
        var ownerDisplay: String = "",
        var ownerUsername: String = "",
        val ownerEmail: String = "",
        val ownerProfileImage: String = ""
) {


    /**
     * Not a constructor parameter, so every instance carries the masked placeholder whatever its
     * source.
     */
    val ccv: String = DEFAULT_UNKNOWN_CCV

    val zipCode: String = ""

    /**
     * A null response gives the same field values as the no-argument defaults, and a missing
     * nested account leaves all five owner fields at their defaults, e.g. ownerId -1.
     */
    constructor(response: PaymentTypesResponse?) : this(
            response?.paymentMethodId ?: -1,
            response?.creditCardNumber ?: "",
            response?.creditCardExpirationMonth ?: "",
            response?.creditCardExpirationYear ?: "",
            response?.firstName ?: "",
            response?.lastName ?: "",
            response?.address ?: "",
            response?.city ?: "",
            response?.state ?: "",
            response?.postalCode ?: "",
            response?.phone ?: "",
            PaymentMethodProvider.valueOfOrNull(response?.provider) ?: PaymentMethodProvider.NULL,
            response?.isDefaultPaymentMethod ?: false,
            response?.isValidated ?: false,
            response?.account?.accountId ?: -1L,
            response?.account?.display ?: "",
            response?.account?.username ?: "",
            response?.account?.contactEmail ?: "",
            response?.account?.profileImage ?: ""
    )

    companion object {
        val DEFAULT_UNKNOWN_CCV = "***"

        // The elvis fallbacks mirror the response constructor, so a null provider or isDefault on
        // the entity becomes NULL or false.
        fun from(paymentMethod: PaymentMethodEntity): PaymentMethod {
            return PaymentMethod(
                    paymentMethod.paymentMethodId,
                    paymentMethod.creditCardNumber ?: "",
                    paymentMethod.creditCardExpMonth ?: "",
                    paymentMethod.creditCardExpYear ?: "",
                    paymentMethod.firstName ?: "",
                    paymentMethod.lastName ?: "",
                    paymentMethod.address ?: "",
                    paymentMethod.city ?: "",
                    paymentMethod.state ?: "",
                    paymentMethod.postalCode ?: "",
                    paymentMethod.phone ?: "",
                    PaymentMethodProvider.valueOfOrNull(paymentMethod.provider) ?: PaymentMethodProvider.NULL,
                    paymentMethod.isDefault ?: false,
                    paymentMethod.validated ?: false,
                    paymentMethod.ownerId ?: -1L,
                    paymentMethod.ownerDisplay ?: "",
                    paymentMethod.ownerUsername ?: "",
                    paymentMethod.ownerEmail ?: "",
                    paymentMethod.ownerProfileImage ?: ""
            )
        }
    }


}
