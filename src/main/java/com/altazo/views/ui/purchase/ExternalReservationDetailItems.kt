package com.altazo.views.ui.purchase

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.altazo.app_common.ui.onboarding.locationselection.PropertyItem
import com.altazo.views.R
import com.altazo.views.utility.map.CreateMapIntent

/**
 * The property the reservation is at: its name and code, looked up among the app's properties by
 * the offer's location.
 */
@Composable
internal fun PropertyDetails(model: IPurchaseItemDetailViewModel, properties: List<PropertyItem>) {
    val locationId = model.offerItem.locationId
    val property = properties.firstOrNull { it.retailerLocationId == locationId } ?: return
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 10.dp)) {
        if (!property.title.isNullOrBlank()) {
            Text(text = property.title, style = MaterialTheme.typography.titleMedium)
        }
        if (!property.propertyCode.isNullOrBlank()) {
            Text(
                text = stringResource(id = R.string.property_code) + ": " + property.propertyCode,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

/**
 * The reservation's check-in and check-out dates and times.
 */
@Composable
internal fun ReservationDetails(model: IPurchaseItemDetailViewModel) {
    val properties = com.altazo.app_common.AppCommonApplication.properties ?: listOf()
    val checkIn = getCheckInTime(model.purchaseItem, properties, model)
    val checkOut = getCheckOutTime(model.purchaseItem, properties, model)
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 10.dp)) {
        if (checkIn.isNotBlank()) {
            Text(text = stringResource(id = R.string.check_in), style = MaterialTheme.typography.labelMedium)
            Text(text = checkIn, style = MaterialTheme.typography.bodyMedium)
        }
        if (checkOut.isNotBlank()) {
            Text(text = stringResource(id = R.string.check_out), style = MaterialTheme.typography.labelMedium)
            Text(text = checkOut, style = MaterialTheme.typography.bodyMedium)
        }
    }
}

/**
 * The retailer's address; a tap opens it in a maps app.
 */
@Composable
internal fun RetailerAddress(model: IPurchaseItemDetailViewModel, context: Context) {
    PurchaseItemMapListingView(
        modifier = Modifier.fillMaxWidth(),
        fullAddress = model.offerItem.retailerFullAddress,
        fullAddressFormatted = model.offerItem.retailerFullAddressFormatted,
        onClickMap = { address -> context.startActivity(CreateMapIntent(address)) }
    )
}

/**
 * The retailer's phone number; a tap dials it.
 */
@Composable
internal fun LazyItemScope.RetailerPhone(model: IPurchaseItemDetailViewModel, context: Context) {
    ItemPhoneListing(model, context).invoke(this)
}

/**
 * The retailer's website; a tap opens it in the internal browser.
 */
@Composable
internal fun LazyItemScope.RetailerWebsite(model: IPurchaseItemDetailViewModel) {
    ItemWebListing(model).invoke(this)
}

/**
 * The list's first, constant row (held by ExternalReservationDetailViewSingletons): the back button.
 */
@Composable
internal fun LazyItemScope.ExternalReservationDetailViewLambda1() {
    BackButton()
}
