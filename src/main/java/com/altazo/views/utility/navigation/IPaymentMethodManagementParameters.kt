package com.altazo.views.utility.navigation

import androidx.annotation.Keep

/**
 * Interface for identifying that a class holds parameters for navigation to the
 * "PaymentMethodManagement" route. Classes and interfaces need to be annotated with @Keep for release builds
 */
@Keep
interface IPaymentMethodManagementParameters {
    /**
     * Identifies the payment method to open on the management screen.
     */
    val paymentMethodId: Long
}
