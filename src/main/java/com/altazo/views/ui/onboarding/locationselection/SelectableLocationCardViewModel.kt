/*
 * Pairs one retailer location with the click callback that receives it and a Compose-observed
 * selected flag, initially false, for a single selectable card.
 */
package com.altazo.views.ui.onboarding.locationselection

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.altazo.app_common.datamodel.retailer.RetailerLocation

class SelectableLocationCardViewModel(
    val content: RetailerLocation,
    val onClick: (content: RetailerLocation) -> Unit
) {

    var isSelected by mutableStateOf(false)
}
