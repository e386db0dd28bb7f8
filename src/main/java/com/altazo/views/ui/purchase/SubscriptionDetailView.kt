/*
 * Shows one subscription as a scrolling list: a title card with the item's title and description,
 * then a cancel button, both with the same padding. SubscriptionDetailUI reads the purchase item
 * and the list scroll state from IPurchaseItemDetailViewModel. CancelButton reads the view model's
 * hasBeenCanceled flag to choose which button to draw. A click on the active button passes the
 * purchase item back to cancelSubscriptionClicked, so the view model owns both the cancel action
 * and the canceled flag, and this code only draws them.
 */
package com.altazo.views.ui.purchase

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.purchase.PurchaseItem
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

@Composable
fun SubscriptionDetailUI(
    modifier: Modifier = Modifier,
    viewModel: IPurchaseItemDetailViewModel
) {

    // Read the purchase item from the view model
    val purchaseItem: PurchaseItem = viewModel.purchaseItem

    // Remembered so the same padding object is reused across recompositions: 20 dp left and right
    // and 10 dp top and bottom, shared by both list items.
    val paddingValueCard = remember {
        PaddingValues(horizontal = 20.dp, vertical = 10.dp)
    }

    // Get the LocalContext
    val context = LocalContext.current

    // Check if LazyListState is not initialized, then initialize it
    if(!viewModel.isLazyListStateInitialized()) {
        // The list state is stored on the view model and set only while it is not yet initialized,
        // so later compositions reuse the first state and its scroll position.
        viewModel.lazyListState = rememberLazyListState()
    }

    LazyColumn(
        modifier = modifier,
        state = viewModel.lazyListState
    ) {
        item {
            PurchaseItemTitle(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(paddingValues = paddingValueCard),
                title = purchaseItem.title,
                details = purchaseItem.description
            )
        }

        item {
            // The lambda captures purchaseItem, so the cancel request carries the item that was
            // read at the top of this composition.
            CancelButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(paddingValues = paddingValueCard),
                viewModel = viewModel,
                onClickCancel = {
                    viewModel.cancelSubscriptionClicked(
                        purchaseItem = purchaseItem
                    )
                }
            )
        }
    }
}

/**
 * Both buttons share the same shape, a 100 dp minimum width and 5 dp side padding, so switching
 * between them changes only the colors, the label and the click action.
 */
@Composable
private fun CancelButton(
    modifier : Modifier = Modifier,
    viewModel: IPurchaseItemDetailViewModel,
    onClickCancel : () -> Unit = {}
) {
    Surface(modifier = modifier) {
        // When hasBeenCanceled differs from the value shown before, the two buttons fade into each
        // other instead of switching at once.
        Crossfade(
            targetState = viewModel.hasBeenCanceled,
        ) { state ->
            if(state) {
                // Drawn once the subscription is canceled, with secondary button colors and a
                // "Canceled" label; its click handler is empty, so a tap does nothing even though
                // the button is enabled.
                OutlinedButton(
                    onClick = { },
                    modifier = Modifier.defaultMinSize(
                        minWidth = 100.dp
                    ),
                    enabled = true,
                    shape = RoundedCornerShape(Constants.BUTTON_ROUNDED_CORNER),
                    colors = ButtonDefaults.outlinedButtonColors(
                        containerColor = LocalThemeTemplate.current.genericsTemplate().secondaryButton,
                        contentColor = LocalThemeTemplate.current.genericsTemplate().inverseText
                    ),
                    border = BorderStroke(1.dp,  LocalThemeTemplate.current.genericsTemplate().secondaryButton),
                    contentPadding = PaddingValues(horizontal = 5.dp),
                    content = { Text(text = "Canceled") }
                )
            }
            else {
                // Drawn while the subscription is not canceled, with primary colors; each tap
                // calls onClickCancel, which does nothing if the caller passes no handler.
                OutlinedButton(
                    onClick = {
                        onClickCancel()
                    },
                    modifier = Modifier.defaultMinSize(
                        minWidth = 100.dp
                    ),
                    enabled = true,
                    shape = RoundedCornerShape(Constants.BUTTON_ROUNDED_CORNER),
                    colors = ButtonDefaults.outlinedButtonColors(
                        containerColor = LocalThemeTemplate.current.genericsTemplate().primaryButton,
                        contentColor = LocalThemeTemplate.current.genericsTemplate().inverseText
                    ),
                    border = BorderStroke(1.dp,  LocalThemeTemplate.current.genericsTemplate().primaryButton),
                    contentPadding = PaddingValues(horizontal = 5.dp),
                    content = { Text(text = "Cancel") }
                )
            }
        }
    }
}
