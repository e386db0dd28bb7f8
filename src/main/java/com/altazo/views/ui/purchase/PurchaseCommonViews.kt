package com.altazo.views.ui.purchase

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.ui.appbar.BackNavigationIcon
import com.altazo.common.compose.ui.appbar.TopAppBarTitleText3
import com.altazo.app_common.datamodel.purchase.PaymentMethodManagementMode
import com.altazo.views.R

/**
 * The row a purchase list shows while its items load.
 */
@Composable
fun FeedLoading(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(20.dp),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator()
    }
}

/**
 * The row a purchase list shows when it has loaded and holds no items.
 */
@Composable
fun EmptyFeedMessage(modifier: Modifier = Modifier) {
    Text(
        modifier = modifier
            .fillMaxWidth()
            .padding(20.dp),
        text = stringResource(id = R.string.purchase_list_empty),
        textAlign = TextAlign.Center
    )
}

/**
 * A close (X) icon for the app bar's left slot; [onClick] leaves the screen.
 */
@Composable
fun CloseForLeftAction(onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        Icon(
            imageVector = Icons.Outlined.Close,
            contentDescription = stringResource(id = R.string.close)
        )
    }
}

/**
 * A back arrow inside a detail's content: goes back as the system back button does.
 */
@Composable
fun BackButton() {
    val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    BackNavigationIcon { dispatcher?.onBackPressed() }
}

/**
 * The payment method screen's left app bar action: back.
 */
@Composable
internal fun AssignAppBarLeftActions(model: BasePaymentMethodManagementViewModel) {
    BackNavigationIcon { model.navigationSettings.onBack.invoke() }
}

/**
 * The payment method screen's title: adding a new method, or editing an existing one.
 */
@Composable
internal fun AssignAppBarTitle(model: BasePaymentMethodManagementViewModel) {
    TopAppBarTitleText3(
        text = stringResource(
            id = if (model.managementMode == PaymentMethodManagementMode.CREATE) R.string.add_payment_method
            else R.string.edit_payment_method
        )
    )
}
