/*
 * Navigates to the management screen for a single payment method. It reads paymentMethodId from
 * the parameters and builds Screen.PaymentMethodManagement's route with it.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController

import com.altazo.common.compose.navigation.navigateTo
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.IPaymentMethodManagementNavigationSetting
import com.altazo.views.utility.navigation.IPaymentMethodManagementParameters

class DefaultPaymentMethodManagementNavigationSetting(val navController: NavController): IPaymentMethodManagementNavigationSetting {
    /**
     * The id is passed without checks. With DefaultPaymentMethodManagementParameters() it is -1,
     * and that value goes into the route unchanged.
     */
    override val toPaymentMethodManagement: (param: IPaymentMethodManagementParameters) -> Unit = { params ->
        navController.navigateTo(Screen.PaymentMethodManagement.createRoute(paymentMethodId = params.paymentMethodId))
    }
}
