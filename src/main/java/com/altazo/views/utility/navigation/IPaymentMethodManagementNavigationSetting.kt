package com.altazo.views.utility.navigation

import androidx.annotation.Keep

/**
 * Interface for targeting navigation to a screen at (navigation) [route]
 * "Screen.PaymentMethodManagement.route". Classes and interfaces need to be annotated with @Keep for release builds
 */
@Keep
interface IPaymentMethodManagementNavigationSetting {
    /**
     * The implementer reads paymentMethodId from the parameters to open that payment method.
     */
    val toPaymentMethodManagement: (IPaymentMethodManagementParameters) -> Unit
}
