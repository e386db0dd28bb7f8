/*
 * Writes the given purchase items into the temporary database, first inserting one
 * RemotePurchaseItemKeys row per item built from its purchaseItemId, the model's
 * purchaseItemDbKeyValue, null and 1, then the item list itself.
 */
package com.altazo.views.ui.schedule

import com.altazo.app_common.datamodel.purchase.PurchaseItemEntity
import com.altazo.app_common.paging.purchase.RemotePurchaseItemKeys

internal class ReservationItemsInsert(
    private val list: List<PurchaseItemEntity>,
    private val model: BaseScheduleViewModel,
) {
    suspend operator fun invoke() {
        model.dbHelper.tempDatabase.purchaseItemDao().insertRemoteKeys(
            list.map {
                RemotePurchaseItemKeys(
                    it.purchaseItemId,
                    model.purchaseItemDbKeyValue,
                    null,
                    1
                )
            }
        )

        model.dbHelper.tempDatabase.purchaseItemDao().insertList(list)
    }
}
