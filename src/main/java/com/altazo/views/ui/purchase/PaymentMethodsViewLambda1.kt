package com.altazo.views.ui.purchase

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.altazo.views.R

/*
 * Composable for the title of the payment methods screen.
 * This function displays the title of the payment methods screen.
 */
@Composable
fun PaymentMethodsViewLambda1() {
    // An empty Modifier is passed, so the title takes its size and placement from the app bar.
    com.altazo.common.compose.ui.appbar.TopAppBarTitleText3(
        modifier = Modifier,
        text = stringResource(id = R.string.payment_method),
        style = MaterialTheme.typography.titleMedium
    )
}
