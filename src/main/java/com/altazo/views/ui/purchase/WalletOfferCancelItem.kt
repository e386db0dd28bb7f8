/*
 * Shows a full-width chosen-location view in a lazy list item; choosing a location opens a basic
 * options dialog titled with the cancel string, whose content is WalletOfferCancelDialogContent
 * for the same view model and context.
 */
package com.altazo.views.ui.purchase

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.altazo.common.compose.Utility
import com.altazo.views.R

@Composable
fun LazyItemScope.WalletOfferCancelItem(
    paddingValues: PaddingValues,
    viewModel: IPurchaseItemDetailViewModel,
    context: Context
) {

    // stringResource is composable, so it has to be read here; the onChooseLocation lambda runs on
    // a click, outside composition, and can only capture the finished string.
    val cancelString = stringResource(R.string.cancel)

    PurchaseItemChosenLocationView(
        modifier = Modifier
            .fillMaxWidth()
            .padding(paddingValues),
        viewModel = viewModel,
        onChooseLocation = {
            Utility.showBasicOptionsDialog(
                context,
                cancelString,
                optionsContent = {
                    WalletOfferCancelDialogContent(viewModel, context = context)
                },
            )
        }
    )
}
