/*
 * Holds the payment method id for the management screen. When none is given, the id is set to -1.
 */
package com.altazo.views.utility.navigation.defaults

import com.altazo.views.utility.navigation.IPaymentMethodManagementParameters

class DefaultPaymentMethodManagementParameters(override val paymentMethodId: Long = -1): IPaymentMethodManagementParameters
