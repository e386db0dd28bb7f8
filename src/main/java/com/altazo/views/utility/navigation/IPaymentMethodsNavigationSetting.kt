package com.altazo.views.utility.navigation

import androidx.annotation.Keep

/**
 * Interface for targeting navigation to a screen at (navigation) [route]
 * "Screen.PaymentMethods.route". Classes and interfaces need to be annotated with @Keep for release builds
 */
@Keep
interface IPaymentMethodsNavigationSetting {
    /**
     * Takes no arguments, so the payment methods screen gets no caller-supplied state.
     */
    @Suppress("PropertyName")
    val toPaymentMethods: () -> Unit
}
