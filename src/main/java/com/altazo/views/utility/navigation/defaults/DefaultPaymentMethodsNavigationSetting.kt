/*
 * Navigates to the payment methods list. The callback takes no arguments and always builds the
 * same route from Screen.PaymentMethods.createRoute() before handing it to navigateTo.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController

import com.altazo.common.compose.navigation.navigateTo
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.IPaymentMethodsNavigationSetting

class DefaultPaymentMethodsNavigationSetting(val navController: NavController): IPaymentMethodsNavigationSetting {
    override val toPaymentMethods: () -> Unit = { navController.navigateTo(Screen.PaymentMethods.createRoute()) }
}
