/*
 * Draws the shopping cart heading for a top app bar.
 */
package com.altazo.views.ui.purchase

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.altazo.common.compose.ui.appbar.TopAppBarTitleText3
import com.altazo.views.R

@Composable
internal fun ShoppingCartViewLambda1() {
    // The style is read from MaterialTheme, so it follows the active theme's typography.
    TopAppBarTitleText3(
        text = stringResource(id = R.string.shopping_cart),
        style = MaterialTheme.typography.titleMedium
    )
}
