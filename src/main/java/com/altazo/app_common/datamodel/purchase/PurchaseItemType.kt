/*
 * Categories that PurchaseItem.deriveType assigns to a purchase item.
 */
package com.altazo.app_common.datamodel.purchase

import androidx.annotation.Keep

@Keep
enum class PurchaseItemType {
	OFFER,
	RESERVATION,
	SUBSCRIPTION,
	EXTERNAL_RESERVATION,
	UNKNOWN
}
