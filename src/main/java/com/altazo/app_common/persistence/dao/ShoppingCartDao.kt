package com.altazo.app_common.persistence.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.altazo.app_common.datamodel.offer.OfferEntity
import kotlinx.coroutines.flow.Flow

/**
 * The shopping cart: the offers in it are stored as offer rows under the cart's key, each with
 * its quantity in count.
 */
@Dao
interface ShoppingCartDao {
    @Query("SELECT * FROM OfferEntity WHERE `key` = '$CART_KEY' ORDER BY id ASC")
    suspend fun loadShoppingCart(): List<OfferEntity>?

    @Transaction
    @Query("SELECT * FROM OfferEntity WHERE `key` = '$CART_KEY' ORDER BY id ASC")
    fun loadShoppingCartPagingSource(): PagingSource<Int, OfferEntity>

    /**
     * The sum of each item's price (the discount price where there is one) times its quantity;
     * null for an empty cart.
     */
    @Query("SELECT SUM(IFNULL(discountPrice, IFNULL(price, 0)) * count) FROM OfferEntity WHERE `key` = '$CART_KEY'")
    suspend fun calculateSubtotal(): Double?

    /**
     * The tickets the cart costs: each item's ticket price times its quantity; null for an empty
     * cart.
     */
    @Query("SELECT SUM(IFNULL(ticketPrice, 0) * count) FROM OfferEntity WHERE `key` = '$CART_KEY'")
    suspend fun calculateTotalTickets(): Long?

    /** The number of items in the cart (quantities added up), updated on every change. */
    @get:Query("SELECT IFNULL(SUM(count), 0) FROM OfferEntity WHERE `key` = '$CART_KEY'")
    val totalItemsCountFlow: Flow<Int>

    @Query("DELETE FROM OfferEntity WHERE `key` = '$CART_KEY'")
    suspend fun clearCart()

    @Query("SELECT * FROM OfferEntity WHERE `key` = '$CART_KEY' AND externalId = :externalId LIMIT 1")
    suspend fun loadCartItem(externalId: Long): OfferEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCartItem(item: OfferEntity)

    @Query("UPDATE OfferEntity SET count = count + :quantity WHERE `key` = '$CART_KEY' AND externalId = :externalId")
    suspend fun addToItemQuantity(externalId: Long, quantity: Int)

    @Query("DELETE FROM OfferEntity WHERE `key` = '$CART_KEY' AND count <= 0")
    suspend fun removeEmptyItems()

    /**
     * Puts the item in the cart, or adds its quantity to the one already there (at least one).
     */
    @Transaction
    suspend fun addItemToCart(newItem: OfferEntity) {
        val quantity = if (newItem.count > 0) newItem.count else 1
        if (loadCartItem(newItem.externalId) != null) {
            addToItemQuantity(newItem.externalId, quantity)
        } else {
            insertCartItem(newItem.copy(key = CART_KEY, count = quantity))
        }
    }

    @Transaction
    suspend fun incrementItemInCart(externalId: Long) {
        addToItemQuantity(externalId, 1)
    }

    /** Takes one off the item's quantity; the item leaves the cart at zero. */
    @Transaction
    suspend fun decrementItemFromCart(externalId: Long) {
        addToItemQuantity(externalId, -1)
        removeEmptyItems()
    }

    companion object {
        const val CART_KEY = "shopping_cart"
        const val DEFAULT_PAGE_SIZE = 20
    }
}
