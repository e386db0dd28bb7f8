/*
 * Keeps membership offers and other offers out of the same shopping cart, and adds an item only
 * when it passes that check. addItemToCart calls doesNewItemConflictWithCartItems, which reads the
 * stored cart through getCartItems and compares special offer types. A failed Result carries alert
 * dialog parameters with a localized message for the caller to show. The DAO is passed into each
 * method, so the interface keeps no state.
 */
package com.altazo.views.di.purchase

import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.offer.Offer
import com.altazo.app_common.datamodel.offer.OfferEntity
import com.altazo.app_common.persistence.dao.ShoppingCartDao
import com.altazo.sdk.enums.SpecialOfferType
import com.altazo.views.R
import com.altazo.views.utility.navigation.DefaultNavigateToAlertDialogParameters
import com.altazo.views.utility.navigation.INavigateToAlertDialogParameters

interface IShoppingCartHelper {
    data class Result(
        val success: Boolean,
        val error: String? = null,
        val code: Int? = null,
        val dialogParameters: INavigateToAlertDialogParameters? = null
    ) {
        companion object {
            /**
             * Builds a new instance on every access.
             */
            val success: Result
                get() = Result(true)
        }
    }

    suspend fun addItemToCart(newItem: OfferEntity, shoppingCartDao: ShoppingCartDao): Result {
        val result = doesNewItemConflictWithCartItems(newItem, shoppingCartDao)
        // The cart is written only when the check passes, and the check's Result is returned
        // either way.
        if (result.success) shoppingCartDao.addItemToCart(newItem)
        return result
    }

    suspend fun doesNewItemConflictWithCartItems(newItem: OfferEntity, shoppingCartDao: ShoppingCartDao): Result {
        val newItemsSpecialOfferType = Offer.from(newItem).specialOfferType
        val isNewItemAMembership = (newItemsSpecialOfferType == SpecialOfferType.MEMBERSHIP)

        val cartItems = getCartItems(shoppingCartDao)
        val firstItemInCart = cartItems.firstOrNull()
        val isFirstItemInCartAMembership =  (firstItemInCart?.specialOfferType == SpecialOfferType.MEMBERSHIP)

        val cartContainsAMembership = cartItems.any { el -> el.specialOfferType == SpecialOfferType.MEMBERSHIP }

        // A cart that holds any membership accepts only more memberships, so a second membership
        // passes this check.
        if (cartItems.isNotEmpty() && cartContainsAMembership && !isNewItemAMembership) {
            return Result(
                false,
                dialogParameters = DefaultNavigateToAlertDialogParameters(
                    AppCommonApplication.instance.getString(R.string.oops),
                    true,
                    AppCommonApplication.instance.getString(R.string.purchase_subscription_before_items)
                )
            )
        }
        // A non-empty cart with no membership rejects a membership, while an empty cart accepts
        // either kind.
        if (cartItems.isNotEmpty() && !cartContainsAMembership && isNewItemAMembership) {
            return Result(
                false,
                dialogParameters = DefaultNavigateToAlertDialogParameters(
                    AppCommonApplication.instance.getString(R.string.oops),
                    true,
                    AppCommonApplication.instance.getString(R.string.purchase_items_before_subscription)
                )
            )
        }

        return Result.success
    }

    suspend fun getCartItems(shoppingCartDao: ShoppingCartDao): List<Offer> {
        // A null cart from the DAO is treated as empty.
        val cartItems = shoppingCartDao.loadShoppingCart()?.map { el -> Offer.from(el) } ?: emptyList()
        return cartItems
    }
}
