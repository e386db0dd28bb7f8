/*
 * Shows an indeterminate progress indicator with a checkout message, suspends while the model
 * redeems its purchase item using the context, then hides the indicator.
 */
package com.altazo.views.ui.purchase

import android.content.Context
import com.altazo.common.compose.Utility

suspend fun redeemCheckout(context: Context, model: IPurchaseItemDetailViewModel) {
    Utility.showIndeterminateProgress(
        context,
        "Checking out..."
    )
    model.redeemPurchaseItem(model.purchaseItem, context)
    Utility.hideIndeterminateProgress(context)
}
