/*
 * Adds a per-item click callback to the shared purchase-item list contract.
 */
package com.altazo.views.ui.purchase

import com.altazo.app_common.datamodel.purchase.PurchaseItem

interface ISubscriptionsListViewModel : IPurchaseItemListViewModel {
	fun onClickItem(purchaseItem: PurchaseItem)
}
