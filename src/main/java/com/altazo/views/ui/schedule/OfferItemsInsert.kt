/*
 * Writes the given offers into the temporary database, first inserting one RemoteOfferKeys row per
 * offer built from its externalId, the model's offerDbKeyValue, null and 1, then the offer list
 * itself.
 */
package com.altazo.views.ui.schedule

import com.altazo.app_common.datamodel.offer.OfferEntity
import com.altazo.app_common.paging.offer.RemoteOfferKeys

internal class OfferItemsInsert(
    private val list: List<OfferEntity>,
    private val model: BaseScheduleViewModel,
) {
    suspend operator fun invoke() {
        model.dbHelper.tempDatabase.offerDao().insertRemoteKeys(
            list.map {
                RemoteOfferKeys(
                    it.externalId,
                    model.offerDbKeyValue,
                    null,
                    1
                )
            }
        )

        model.dbHelper.tempDatabase.offerDao().insertList(list)
    }
}
