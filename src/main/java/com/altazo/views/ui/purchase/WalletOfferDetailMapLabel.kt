/*
 * Shows the localized map heading as bold text, as a slot lambda that runs inside a RowScope.
 */
package com.altazo.views.ui.purchase

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.altazo.views.R

val WalletOfferDetailMapLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.map),
        modifier = Modifier,
        style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold)
    )
}
