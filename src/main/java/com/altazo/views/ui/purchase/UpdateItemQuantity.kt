/*
 * Applies a cart quantity change through the shopping cart DAO, recalculates the model's totals,
 * and then clears its updatingShoppingItem flag.
 */
package com.altazo.views.ui.purchase

import com.altazo.app_common.datamodel.offer.Offer

suspend fun updateItemQuantity(
    oldQuantity: Int,
    newQuantity: Int,
    model: BaseShoppingCartViewModel,
    item: Offer,
) {
    // Only a decrease decrements; an unchanged quantity, such as 3 to 3, takes the increment
    // branch.
    if (oldQuantity > newQuantity)
        model.dbHelper.appDatabase.shoppingCartDao()
            .decrementItemFromCart(item.externalId)
    else {
        model.dbHelper.appDatabase.shoppingCartDao()
            .incrementItemInCart(item.externalId)
    }

    model.updateTotals()

    // If either call above throws, this line is not reached and the flag stays set.
    model.updatingShoppingItem = false
}
