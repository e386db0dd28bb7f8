/*
 * Supplies a redeem button's content as a composable object that fits a RowScope content slot. It
 * draws one horizontally padded label in the bodyMedium style.
 */
package com.altazo.views.ui.purchase

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.altazo.app_common.datamodel.purchase.PurchaseItem

internal class PurchaseItemRedeemButtonContent(
    private val purchaseItem: PurchaseItem,
    private val redeemedText: String,
    private val redeemText: String
) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(scope: RowScope) {
        Text(
            modifier = Modifier.padding(horizontal = 30.dp),
            text = if (purchaseItem.isRedeemed) {
                redeemedText
            } else {
                redeemText
            }, style = MaterialTheme.typography.bodyMedium
        )
    }
}
