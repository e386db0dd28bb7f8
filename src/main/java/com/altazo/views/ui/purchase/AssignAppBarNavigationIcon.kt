/*
 * Supplies the app bar back icon as a row-scoped composable lambda.
 */
package com.altazo.views.ui.purchase

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.altazo.common.compose.ui.appbar.BackNavigationIcon

class AssignAppBarNavigationIcon(
    private val viewModel: BaseShoppingCartViewModel
    ) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(it: RowScope) {
        val model = viewModel
        // A non-null bottomSheetBack is run and then returned by also, so the elvis skips onBack;
        // onBack runs only when bottomSheetBack is null.
        BackNavigationIcon(
            onBack = {
                model.navigationSettings.bottomSheetBack?.also { it() }
                    ?: model.navigationSettings.onBack()
            }
        )
    }
}
