/*
 * Supplies the payment-method management template from generate with no arguments, after first
 * calling DefaultTextInputColors within the same composition.
 */
package com.altazo.app

import androidx.compose.runtime.Composable
import com.altazo.common.compose.ui.theme.templates.views.payments.PaymentMethodManagementTemplate

@Composable
fun createThemePaymentMethodManagementTemplate(): PaymentMethodManagementTemplate {

    PaymentMethodManagementTemplate.DefaultTextInputColors()

    return PaymentMethodManagementTemplate.generate()
}
