/*
 * Lets Hilt build the card cell view model by injecting the Application that overrides the base
 * class's application property.
 */
package com.altazo.views.ui.purchase

import android.app.Application
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PurchaseItemCardCellViewModel @Inject constructor(
    override val application: Application
) : BasePurchaseItemCardCellViewModel()
