/*
 * Renders the make-default toggle row of the payment-method form: a bold label stretched across
 * the row and a switch bound directly to viewModel.editableIsDefault. The switch holds no local
 * state. Toggling writes the new value into the view model, and the row shows it once that
 * property is read again on recomposition.
 */
package com.altazo.views.ui.purchase

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.ui.theme.templates.common.switchCheckedThumbColor
import com.altazo.common.compose.ui.theme.templates.common.switchCheckedTrackColor
import com.altazo.common.compose.ui.theme.templates.common.switchUncheckedThumbColor
import com.altazo.common.compose.ui.theme.templates.common.switchUncheckedTrackColor
import com.altazo.views.R

/**
 * The row needs only the caller's modifier and the view model holding the editable default flag.
 */
class PaymentMethodManagementDefaultRow(
    private val rowModifier: Modifier,
    private val viewModel: BasePaymentMethodManagementViewModel,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // The 20dp horizontal padding is chained after rowModifier, so it adds to whatever size or
        // padding the caller already applied.
        Row(
            modifier = rowModifier.padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Weight 1f gives the label all the width the 31dp switch leaves, pushing the switch
            // to the row's end. CenterVertically overrides the row's Top alignment for the text
            // only.
            Text(
                text = stringResource(id = R.string.make_default),
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleSmall,
            )
            // Size 31dp constrains the switch to a square box. Its checked state is read from the
            // view model on each composition rather than remembered here.
            Switch(
                checked = viewModel.editableIsDefault,
                onCheckedChange = {
                    viewModel.editableIsDefault = it
                }, modifier = Modifier.size(31.dp),
                // Themed thumb/track colors with transparent borders and icons
                colors = SwitchDefaults.colors(
                    checkedThumbColor = switchCheckedThumbColor,
                    checkedTrackColor = switchCheckedTrackColor,
                    checkedBorderColor = Color.Transparent,
                    uncheckedThumbColor = switchUncheckedThumbColor,
                    uncheckedTrackColor = switchUncheckedTrackColor,
                    uncheckedBorderColor = Color.Transparent,
                    uncheckedIconColor = Color.Transparent,
                ),
            )
        }
    }
}
