/*
 * Adds a per-item redeem callback to the shared purchase-item list contract.
 */
package com.altazo.views.ui.purchase

import com.altazo.app_common.datamodel.purchase.PurchaseItem

interface IWalletOffersListViewModel : IPurchaseItemListViewModel {
	fun onRedeem(purchaseItem: PurchaseItem)
}
