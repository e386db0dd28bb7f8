/*
 * Enumerates the two values that IPurchaseOrderSearchParameters.apiType can take.
 */
package com.altazo.common.compose.paging

enum class PurchaseOrderApiType {
    PURCHASES,
    OFFERS
}
