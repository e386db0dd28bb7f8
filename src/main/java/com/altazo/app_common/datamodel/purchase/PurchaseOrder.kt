/*
 * Wraps one stored JSON string that may hold either an order response or a single offer
 * transaction, and gives one purchase view over both. The string is parsed both ways, lazily, and
 * each result is cached. isWalletTransaction then picks which parse every getter reads:
 * transaction fields when it holds, otherwise order fields with zero, empty or -1 defaults.
 * purchaseItems, currencyType and formattedAmount build on those getters. The companion pairs with
 * PurchaseOrderEntity to convert to and from the database row, which keeps the same JSON in
 * originalOrder.
 */
package com.altazo.app_common.datamodel.purchase

import android.content.Context
import com.altazo.app_common.R
import com.altazo.common.help.TimeHelp
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.CurrencyType
import com.altazo.sdk.responses.OfferTransactionResponse
import com.altazo.sdk.responses.OrderResponse
import java.text.DecimalFormat

class PurchaseOrder(override var purchaseOrderId: Long = -1L, override val originalOrder: String = "{}") :
    IBasePurchaseOrder {

    /**
     * Keeps the whole response as JSON so either view can be parsed from it later; a null orderId
     * makes the !! throw.
     */
    constructor(orderResponse: OrderResponse) : this(
        orderResponse.orderId!!,
        Altazo.getInstance().gson.toJson(orderResponse)
    )

    /**
     * Same as above, with the transaction id becoming purchaseOrderId.
     */
    constructor(offerTransaction: OfferTransactionResponse) : this(
        offerTransaction.transactionId!!,
        Altazo.getInstance().gson.toJson(offerTransaction)
    )

    val redemptionCode: String
        get() = when {
            isWalletTransaction -> transaction.redemptionCode
            else -> "test"
        }

    val canRedeem: Boolean
        get() = when {
            // A redemptionStatus of 0 is the only one treated as redeemable; non-transaction
            // orders always report true.
            isWalletTransaction -> transaction.redemptionStatus == 0
            else -> true
        }

    override val amount: Double
        get() = when {
            // In the transaction view, the !! reads here and below throw if the parsed field is
            // null, unlike the order view, which falls back to defaults.
            isWalletTransaction -> transaction.purchaseAmount!!
            else -> order.amount ?: 0.0
        }
    /**
     * Read from the order view whichever kind the JSON is, with null amounts counted as 0; e.g.
     * amounts 2.5, null and 1.0 give 3.5.
     */
    override val purchases: Double
        get() = order.purchases?.sumOf { it.amount ?: 0.0 } ?: 0.0
    override val credits: Double
        get() = when {
            isWalletTransaction -> transaction.purchaseAmount!!
            else -> order.credits ?: 0.0
        }
    override val updatedDate: Long
        get() = when {
            isWalletTransaction -> transaction.transactionUpdated!!
            else -> order.updated ?: 0L
        }
    override val createdDate: Long
        get() = when {
            isWalletTransaction -> transaction.transactionCreated!!
            else -> order.created ?: 0L
        }
    override val description: String
        get() = when {
            isWalletTransaction -> transaction.details
            else -> order.description ?: ""
        }
    override val customerId: Long
        get() = when {
            isWalletTransaction -> transaction.billableEntityId!!
            else -> order.customer.accountId ?: -1
        }

    val purchaseItems: List<PurchaseItem>
        get() = when {
            // Offer transactions from every payment are flattened, then only the first per itemId
            // is kept; e.g. two transactions for offer 7 become one item whose quantity is
            // itemQuantity(7).
            isWalletTransaction -> listOf(PurchaseItem(transaction))
            else -> order.payments.map {
                it.offerTransactions.map { offerTransaction ->
                    val itemId = offerTransaction.offerId!!
                    PurchaseItem(
                        offerTransaction,
                        itemQuantity(itemId),
                        purchaseOrderId
                    )
                }
            }.flatten().distinctBy { it.itemId }
        }

    val currencyType: CurrencyType
        get() = when {
            // Unknown or missing currency names map to CurrencyType.NULL; the order view reads
            // only the first payment.
            isWalletTransaction -> CurrencyType.valueOfOrNull(transaction.payment.currencyType)
                ?: CurrencyType.NULL
            else -> CurrencyType.valueOfOrNull(
                order.payments.firstOrNull()?.currencyType ?: "NULL"
            ) ?: CurrencyType.NULL
        }

    val isValid: Boolean
        get() = when {
            isWalletTransaction -> transaction.isValid
            else -> order.isValid
        }
    val imageUrl: String
        get() = when {
            isWalletTransaction -> transaction.image
            else -> order.payments.firstOrNull()?.offerTransactions?.firstOrNull()?.image ?: ""
        }

    fun title(context: Context): String = when {
        isWalletTransaction -> transaction.offerName
        else -> "${context.getString(R.string.purchase_ref)}: ${order.orderId}"
    }

    fun timeCreated(): String = TimeHelp.formatTime(createdDate, "MMM d, yyyy")

    fun timeUpdated(): String = TimeHelp.formatTime(updatedDate, "MMM d, yyyy")

    /**
     * The same JSON is parsed as a transaction; it counts as one only if it is valid and carries a
     * transaction id (not -1, nor Long.MIN_VALUE, what the SDK's getter gives for an order, which has
     * none), otherwise every getter reads the order view instead.
     */
    private val isWalletTransaction: Boolean
        get() = transaction.isValid && transaction.transactionId != -1L && transaction.transactionId != Long.MIN_VALUE

    /**
     * Counts order items across all payments whose orderItemId equals the given id, e.g. three
     * matches give 3; a transaction always counts as 1.
     */
    fun itemQuantity(itemId: Long): Int = when {
        isWalletTransaction -> 1
        else -> order.payments.map { it.orderItems }.flatten()
            .count { it.orderItemId == itemId }
    }

    /**
     * Tickets print with a leading minus in the whole-number style, e.g. 12.0 as "-12" and 3.5 as
     * "-3.5"; other currencies go through the price string resource with the currency symbol.
     */
    fun formattedAmount(context: Context): String = when (currencyType) {
        CurrencyType.TICKETS -> "-${wholeNumberFormat.format(amount)}"
        else -> context.getString(
            R.string.formatOfferPurchasePrice,
            context.getString(R.string.currencySymbol),
            amount
        )
    }

    private var _order: OrderResponse? = null

    // Parsed on first access; falls back to an empty response if parsing fails or yields null
    protected val order: OrderResponse
        get() {
            if (_order == null) {
                _order = try {
                    Altazo.getInstance().gson.fromJson(originalOrder, OrderResponse::class.java)
                } catch (e: Throwable) {
                    OrderResponse()
                }
            }
            return _order ?: OrderResponse()
        }

    private var _transaction: OfferTransactionResponse? = null

    /**
     * Parsed from the same originalOrder as order and cached the same way, so the repeated
     * isWalletTransaction checks parse only once.
     */
    protected val transaction: OfferTransactionResponse
        get() {
            if (_transaction == null) {
                _transaction = try {
                    Altazo.getInstance().gson.fromJson(originalOrder, OfferTransactionResponse::class.java)

                } catch (e: Throwable) {
                    OfferTransactionResponse()
                }
            }
            return _transaction ?: OfferTransactionResponse()
        }


    /**
     * Returns an empty PurchaseItem rather than null when no item matches.
     */
    fun purchaseItemForId(purchaseItemId: Long): PurchaseItem = purchaseItems.find {
        it.purchaseItemId == purchaseItemId
    } ?: PurchaseItem()

    fun purchaseItemsForItemId(itemId: Long): List<PurchaseItem> = purchaseItems.filter {
        it.itemId == itemId
    }

    companion object {
        val wholeNumberFormat = DecimalFormat("0.#")

        /**
         * Rebuilds from a stored row; only the id and the JSON carry over, and every other value
         * is worked out again from originalOrder.
         */
        fun from(purchaseOrder: PurchaseOrderEntity): PurchaseOrder = PurchaseOrder(
            purchaseOrder.purchaseOrderId,
            purchaseOrder.originalOrder
        )
    }
}
