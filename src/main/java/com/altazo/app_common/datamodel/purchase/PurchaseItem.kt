/*
 * Wraps an offer transaction that is stored as a JSON string in originalItem, and exposes its
 * fields as purchase, reservation and time-slot properties. The transaction getter parses that
 * JSON through the shared Gson instance on first use and caches the result. Nearly every other
 * property reads from that cached transaction, and init uses it to set the item's type. The
 * secondary constructor builds an item from a live response, and the companion's from() builds one
 * from a stored PurchaseItemEntity.
 */
package com.altazo.app_common.datamodel.purchase

import android.content.Context
import androidx.annotation.Keep
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.google.gson.annotations.SerializedName
import com.altazo.app_common.R
import com.altazo.app_common.datamodel.interfaces.IReservable
import com.altazo.app_common.datamodel.offer.IOfferDates
import com.altazo.app_common.datamodel.offer.ReservableMetaData
import com.altazo.common.calendar.ITimeSlot
import com.altazo.common.help.TimeHelp
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.ClassNameApiMap
import com.altazo.sdk.enums.CurrencyType
import com.altazo.sdk.enums.OfferType
import com.altazo.sdk.enums.SpecialOfferType
import com.altazo.sdk.responses.OfferTransactionResponse

@Suppress("CanBeParameter", "MemberVisibilityCanBePrivate")
@Keep
class PurchaseItem(
	override var purchaseItemId: Long = -1L,
	@SerializedName("originalItem") override val originalItem: String = "{}",
	override val quantity: Int = 1,
	override val purchaseOrderId: Long = -1L,
) : IBasePurchaseItem, IOfferDates,
	IReservable, ITimeSlot
{
	// Cache filled by the transaction getter; it stays null until the first read.
	private var _transaction: OfferTransactionResponse? = null
	private var _reservableMetaData: ReservableMetaData? = null

	// Compose-observable state, so UI that reads type or isSelected recomposes when it changes. It
	// is declared before init, which assigns it, because the delegate must already exist at that
	// point.
	var type: PurchaseItemType by mutableStateOf(PurchaseItemType.UNKNOWN)
	override var isSelected: Boolean by mutableStateOf(false)

	// Time-slot view of the purchase: the zone is fixed to UTC and the day of week to 0, and both
	// the slot id and the reservable id are the offer id.
	override val timeZone: String
		get() = "UTC"
	override val dayOfWeek: Int
		get() = 0
	override val startTime: Long
		get() = startDate
	override val endTime: Long
		get() = endDate
	override val timeSlotId: Long
		get() = itemId
	override val reservableId: Long
		get() = itemId
	override val reservableType: ClassNameApiMap
		get() = ClassNameApiMap.OFFER
	override val linkedAudienceId: Long
		get() = reservableMetaData.linkedAudienceId

	override val isReservable: Boolean
		get() {
			return transaction.specialOfferType == SpecialOfferType.RESERVABLE
		}

	// While the transaction is valid and reservable, this is re-parsed from the transaction's
	// metadata on every read, and a parse failure yields defaults. Otherwise it returns the last
	// parsed value, or defaults if nothing was parsed yet.
	override val reservableMetaData: ReservableMetaData
		get() {
			if (transaction.isValid && isReservable) {
				_reservableMetaData =
					try {
						Altazo.getInstance().gson.fromJson(transaction.metaData, ReservableMetaData::class.java)
					} catch (e: Throwable) {
						ReservableMetaData()
					}
			}

			return _reservableMetaData ?: ReservableMetaData()
		}

	// Missing dates become 0L, which startTime and endTime pass on unchanged.
	override val startDate: Long
		get() = transaction.startDate ?: 0L
	override val endDate: Long
		get() = transaction.endDate ?: 0L

	val redemptionCode: String
		get() = transaction.redemptionCode

	val canRedeem: Boolean
		get() {
			// True only for statuses 0 and 1.
			return transaction.redemptionStatus in listOf(0, 1)
		}

	val isRedeemed: Boolean
		get() {
			return transaction.redemptionStatus == 2
		}

	val canCancel: Boolean
		get() {
			return transaction.specialOfferType == SpecialOfferType.MEMBERSHIP
					&& transaction.redemptionStatus != 6 // 6 = canceled
		}

	val isCanceled: Boolean
		get() {
			return transaction.redemptionStatus == 6 // 6 = canceled;
		}

	// Tickets are priced by ticketPrice and every other currency by discountPrice, multiplied by
	// quantity; for example, discountPrice 4.5 with quantity 2 gives 9.0.
	val amount: Double
		get() = when (currencyType) {
			CurrencyType.TICKETS -> (transaction.ticketPrice * quantity)
			CurrencyType.CASH -> (transaction.discountPrice * quantity)
			else -> (transaction.discountPrice * quantity)
		}

	val fullPrice: Double
		get() {
			return transaction.fullPrice
		}

	val credits: Double
		get() = transaction.purchaseAmount ?: 0.0

	val updatedDate: Long
		get() = transaction.transactionUpdated ?: 0L

	val createdDate: Long
		get() = transaction.transactionCreated ?: 0L

	val description: String
		get() = transaction.details ?: ""

	val customerId: Long
		get() = transaction.billableEntityId ?: -1L

	val imageUrl: String
		get() {
			return transaction.image ?: ""
		}

	val title: String
		get() {
			return transaction.offerName
		}

	val titleWithQuantity: String
		get() {
			// For example, title Yoga with quantity 3 gives Yoga (x3); a quantity of 1 or less
			// shows the bare offer name.
			return if (quantity > 1) "$title (x$quantity)"
			else transaction.offerName
		}

	val itemId: Long
		get() {
			return transaction.offerId
		}

	val currencyType: CurrencyType
		get() {
			// An unrecognised or absent currency code maps to CurrencyType.NULL, which amount and
			// formattedAmount then price and format as cash.
			return CurrencyType.valueOfOrNull(transaction.payment.currencyType) ?: CurrencyType.NULL
		}

	val isValid: Boolean
		get() {
			return transaction.isValid
		}

	val isSubscription: Boolean
		get() {
			// Also covers items that deriveType typed SUBSCRIPTION only because they have a
			// non-empty recurring billing status.
			return type == PurchaseItemType.SUBSCRIPTION ||
					transaction.specialOfferType == SpecialOfferType.MEMBERSHIP
		}

	// Serialises the response to JSON so the item can later be rebuilt from originalItem; the
	// transaction id becomes purchaseItemId.
	constructor(it: OfferTransactionResponse, quantity: Int = 1, purchaseOrderId: Long = -1L) :
			this(it.transactionId, Altazo.getInstance().gson.toJson(it), quantity, purchaseOrderId)

	fun timeCreated(): String = TimeHelp.formatTime(createdDate, "MMM d, yyyy")

	fun timeUpdated(): String = TimeHelp.formatTime(updatedDate, "MMM d, yyyy")

	val transactionMetadata: String?
		get() = transaction.metaData


	// Runs after the fields above are initialised, so deriveType can parse the transaction and
	// assign the state-backed type.
	init {
		type = deriveType(this)
	}

	// Parses originalItem once and caches the result; malformed JSON falls back to an empty
	// response instead of throwing to the caller.
	protected val transaction: OfferTransactionResponse
		get() {
			if (_transaction == null) {
				_transaction = try {
					Altazo.getInstance().gson.fromJson(originalItem, OfferTransactionResponse::class.java)
				} catch (e: Throwable) {
					OfferTransactionResponse()
				}
			}

			return _transaction ?: OfferTransactionResponse()
		}

	// Tickets render as a minus sign followed by the amount in PurchaseOrder's whole-number
	// format. Any other currency goes through the price format string with the app's currency
	// symbol. The amount defaults to this item's own amount.
	fun formattedAmount(context: Context, amount: Double = this.amount): String {
		return when (currencyType) {
			CurrencyType.TICKETS -> "-${PurchaseOrder.wholeNumberFormat.format(amount)}"
			else -> context.getString(
				R.string.formatOfferPurchasePrice,
				context.getString(R.string.currencySymbol),
				amount
			)
		}
	}

	companion object {
		/**
		 * Carries over the four shared fields; the entity's key and row id are not copied.
		 */
		fun from(purchaseItem: PurchaseItemEntity): PurchaseItem {
			return PurchaseItem(
				purchaseItem.purchaseItemId, purchaseItem.originalItem,
				purchaseItem.quantity, purchaseItem.purchaseOrderId
			)
		}

		/**
		 * Checks run in order and the first match wins, so a RESERVABLE offer is a reservation
		 * even if it also has a recurring billing status. An invalid transaction is UNKNOWN.
		 */
		fun deriveType(item: PurchaseItem): PurchaseItemType {
			return if (item.transaction.isValid) {
				when {
					item.transaction.specialOfferType == SpecialOfferType.RESERVABLE ->
						PurchaseItemType.RESERVATION
					// items with a non-zero (or missing) last status check are treated as recurring
					item.transaction.specialOfferType == SpecialOfferType.MEMBERSHIP ||
							item.transaction.recurringBillingStatus.isNotEmpty() -> {
						PurchaseItemType.SUBSCRIPTION
					}
					OfferType.valueOfOrNull(item.transaction.offerType) == OfferType.EVENT &&
							item.transaction.specialOfferType == SpecialOfferType.REGULAR_OFFER ->
						PurchaseItemType.EXTERNAL_RESERVATION
					else -> PurchaseItemType.OFFER
				}
			} else {
				PurchaseItemType.UNKNOWN
			}
		}
	}
}
