/*
 * Builds the payment method management template by invoking
 * PaymentMethodManagementTemplate.generate() inside a composable lambda, once per call.
 */
package com.altazo.common.compose.ui.theme

import androidx.compose.runtime.Composable
import com.altazo.common.compose.ui.theme.templates.views.payments.PaymentMethodManagementTemplate

internal val defaultPaymentMethodManagementTemplate: @Composable () -> PaymentMethodManagementTemplate = {
    PaymentMethodManagementTemplate.generate()
}
