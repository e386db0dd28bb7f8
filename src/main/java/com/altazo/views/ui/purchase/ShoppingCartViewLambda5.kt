/*
 * Holds a RowScope content lambda that shows the localized add-payment-method label, centred
 * vertically in its row.
 */
package com.altazo.views.ui.purchase

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.altazo.views.R

@Suppress("ktlint:standard:function-naming")
internal object ShoppingCartViewLambda5 {
    /**
     * The RowScope receiver supplies align, so this lambda only works as a Row content slot; the
     * padding is 20.dp horizontally and 5.dp vertically.
     */
    val `lambda-5`: @Composable RowScope.() -> Unit =
        {
            Text(
                text = stringResource(id = R.string.add_payment_method),
                modifier = Modifier.align(Alignment.CenterVertically).padding(horizontal = 20.dp, vertical = 5.dp)
            )
        }
}
