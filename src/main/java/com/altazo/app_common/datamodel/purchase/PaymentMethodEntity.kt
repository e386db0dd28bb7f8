package com.altazo.app_common.datamodel.purchase

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A stored payment method row; key is the list (search) it was loaded for.
 */
@Entity
data class PaymentMethodEntity(
    val paymentMethodId: Long,
    var key: String? = null,
    val creditCardNumber: String? = null,
    val creditCardExpMonth: String? = null,
    val creditCardExpYear: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val address: String? = null,
    val city: String? = null,
    val state: String? = null,
    val postalCode: String? = null,
    val phone: String? = null,
    val provider: String? = null,
    val isDefault: Boolean? = null,
    val validated: Boolean? = null,
    val ownerId: Long? = null,
    val ownerDisplay: String? = null,
    val ownerUsername: String? = null,
    val ownerEmail: String? = null,
    val ownerProfileImage: String? = null
) {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0

    companion object {
        fun from(paymentMethod: PaymentMethod): PaymentMethodEntity = PaymentMethodEntity(
            paymentMethodId = paymentMethod.id,
            creditCardNumber = paymentMethod.creditCardNumber,
            creditCardExpMonth = paymentMethod.creditCardExpMonth,
            creditCardExpYear = paymentMethod.creditCardExpYear,
            firstName = paymentMethod.firstName,
            lastName = paymentMethod.lastName,
            address = paymentMethod.address,
            city = paymentMethod.city,
            state = paymentMethod.state,
            postalCode = paymentMethod.postalCode,
            phone = paymentMethod.phone,
            provider = paymentMethod.provider.name,
            isDefault = paymentMethod.isDefault,
            validated = paymentMethod.validated,
            ownerId = paymentMethod.ownerId,
            ownerDisplay = paymentMethod.ownerDisplay,
            ownerUsername = paymentMethod.ownerUsername,
            ownerEmail = paymentMethod.ownerEmail,
            ownerProfileImage = paymentMethod.ownerProfileImage
        )
    }
}
