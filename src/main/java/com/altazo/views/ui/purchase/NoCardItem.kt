/*
 * Renders one row in a lazy list for when no card is on file. Clicking the row sends the view
 * model's navigation settings to payment method management with a fixed parameter.
 */
package com.altazo.views.ui.purchase

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.altazo.views.R
import com.altazo.views.utility.navigation.defaults.DefaultPaymentMethodManagementParameters

class NoCardItem(private val viewModel: BaseShoppingCartViewModel) {
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // apply makes the LazyItemScope the receiver so Modifier.animateItemPlacement, a scope
        // member gated by ExperimentalFoundationApi, can animate this row when list positions
        // change.
        scope.apply {
            PaymentSectionItem(
                modifier = Modifier.animateItemPlacement(),
                paymentMethodName = stringResource(id = R.string.no_card_on_file)
            ) {
                viewModel.navigationSettings.toPaymentMethodManagement(
                    DefaultPaymentMethodManagementParameters(-1L)
                )
            }
        }
    }
}
