/*
 * Adds a per-item attend callback to the shared purchase-item list contract.
 */
package com.altazo.views.ui.purchase

import com.altazo.app_common.datamodel.purchase.PurchaseItem

interface IReservationsListViewModel : IPurchaseItemListViewModel {
	fun onAttend(purchaseItem: PurchaseItem)
}
