/*
 * Shows the same payment-methods icon as the add-payment button, with no visibility handling of
 * its own. It is typed as AnimatedVisibilityScope content, so the caller's AnimatedVisibility
 * decides when it appears, and the scope argument goes unused.
 */
package com.altazo.views.ui.purchase

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.altazo.common.compose.ui.appbar.TopAppBarIconButton3
import com.altazo.views.R

class AssignAppBarPaymentMoreButton(
    private val viewModel: BaseShoppingCartViewModel
    ) : @Composable (AnimatedVisibilityScope.() -> Unit) {

    @Composable
    override fun invoke(`$this$AnimatedVisibility`: AnimatedVisibilityScope) {
        TopAppBarIconButton3(
            iconResId = R.drawable.icn_payment_more_menu,
            onCLick = {
                viewModel.navigationSettings.paymentMethodNavigationSetting.toPaymentMethods()
            },
        )
    }
}
