package com.altazo.views.ui.purchase

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.R

/**
 * The option in the wallet offer's cancel sheet: closes the sheet and asks to confirm cancelling
 * the purchase item's subscription.
 */
@Composable
fun WalletOfferCancelDialogContent(viewModel: IPurchaseItemDetailViewModel, context: Context) {
    Text(
        text = stringResource(R.string.cancel_subscription_title),
        color = LocalThemeTemplate.current.genericsTemplate().text,
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                Utility.hideBasicOptionsDialog(context)
                viewModel.cancelSubscriptionClicked(viewModel.purchaseItem)
            }
            .padding(20.dp)
    )
}
