/*
 * Shows an app bar icon that opens the payment methods screen. AnimatedVisibility animates it in
 * or out as the view model's showAddPaymentMethodButtonOnAppBar flag changes. The class is itself
 * a row-scoped composable lambda, so it can be passed where an actions slot expects one.
 */
package com.altazo.views.ui.purchase

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.altazo.common.compose.ui.appbar.TopAppBarIconButton3
import com.altazo.views.R

class AssignAppBarAddPaymentButton(
    private val viewModel: BaseShoppingCartViewModel,
    ) : @Composable (RowScope.() -> Unit) {

        @Composable
        override fun invoke(it: RowScope) {
            AnimatedVisibility(visible = viewModel.showAddPaymentMethodButtonOnAppBar) {
                TopAppBarIconButton3(
                    iconResId = R.drawable.icn_payment_more_menu,
                    onCLick = {
                        viewModel.navigationSettings.paymentMethodNavigationSetting.toPaymentMethods()
                    },
                )
            }
        }
    }
