/*
 * Shows the save button's label as the uppercase save string, centred vertically in its row with
 * 20dp padding at the sides and 5dp above and below; PaymentMethodManagementSingletons.lambda1
 * wraps it.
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

/*
 * This Composable displays the label for the save button.
 */
@Composable
fun RowScope.PaymentMethodManagementSaveLabel() {
    Text(
        modifier = Modifier
            .align(Alignment.CenterVertically)
            .padding(vertical = 5.dp, horizontal = 20.dp),
        text = stringResource(id = R.string.save).uppercase()
    )
}
