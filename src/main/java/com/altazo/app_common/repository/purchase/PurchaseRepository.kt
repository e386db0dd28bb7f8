/*
 * Wraps PurchaseClient calls for promo codes, transaction previews, order creation, order and
 * offer listing, and purchase item status changes. Most methods default the account id to the
 * logged-in user's id, read when each call is made. Promo codes are screened before they reach the
 * client. A code given as a string is checked for blank, looked up, checked with isValidData and
 * then tested by the client. Preview and order creation instead replace a code that fails isValid
 * with null.
 */
package com.altazo.app_common.repository.purchase

import android.location.Location
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.offer.Offer
import com.altazo.app_common.datamodel.purchase.PromoCode
import com.altazo.app_common.datamodel.purchase.PurchaseItem
import com.altazo.app_common.datamodel.purchase.PurchaseOrder
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.network.PurchaseClient
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.common.api.BaseApiResult
import com.altazo.common.api.TypedListApiResult
import com.altazo.common.compose.repository.interfaces.IRepository
import com.altazo.sdk.enums.CurrencyType
import com.altazo.sdk.enums.OfferType
import com.altazo.sdk.enums.SpecialOfferType
import com.altazo.sdk.helpers.LogCat
import com.altazo.sdk.responses.OfferTransactionRequestTotalResponse
import javax.inject.Inject

class PurchaseRepository @Inject constructor(
    private val applicationRepository: ApplicationRepository,
    private val purchaseClient: PurchaseClient,
    val dbHelper: DatabaseHelper,
    private val loggedInUserProvider: ILoggedInUserProvider
) : IRepository {

    // Without an account id the lookup falls back to the application's executive account.
    suspend fun findPromoCode(
        accountId: Long? = null,
        promoCode: String,
    ): PromoCode {
        return purchaseClient.findPromoCode(accountId ?: applicationRepository.getExecutiveId(), promoCode)
    }

    /**
     * A blank string returns false at once, with no lookup or client call. Otherwise the code is
     * resolved through findPromoCode without an account id, so the lookup uses findPromoCode's
     * fallback account. The accountId given here only reaches the test in the overload below.
     */
    suspend fun testPromoCode(
        accountId: Long = loggedInUserProvider.getLoggedInUser().id,
        promoCode: String,
        offers: List<Offer>
    ): Boolean {
        if (promoCode.isBlank()) {
            LogCat.d(TAG, "promoCode is empty, invalid code")
            return false
        }

        val validPromoCode = findPromoCode(promoCode = promoCode)

        return testPromoCode(
            accountId = accountId,
            promoCode = validPromoCode,
            offers = offers
        )
    }

    /**
     * A PromoCode failing isValidData makes this return false locally and is never sent to the
     * client. Only a code that passes is tested against the offers by the client.
     */
    suspend fun testPromoCode(
        accountId: Long = loggedInUserProvider.getLoggedInUser().id,
        promoCode: PromoCode,
        offers: List<Offer>
    ): Boolean {
        if (!promoCode.isValidData()) {
            LogCat.d(TAG, "invalid promo code")
            return false
        }

        return purchaseClient.testPromoCode(
            accountId = accountId,
            promoCode = promoCode,
            offers = offers
        )
    }

    suspend fun previewTransaction(
        accountId: Long = loggedInUserProvider.getLoggedInUser().id,
        promoCode: PromoCode?,
        offers: List<Offer>
    ): OfferTransactionRequestTotalResponse {
        // A non-null code failing isValid is forwarded as null, so the preview is requested
        // without it. A null code passes through as null, and a valid code passes unchanged.
        return purchaseClient.previewTransaction(
            accountId = accountId,
            promoCode = if (promoCode != null && !promoCode.isValid()) null else promoCode,
            offers = offers
        )
    }

    suspend fun createOrder(
        accountId: Long = loggedInUserProvider.getLoggedInUser().id,
        promoCode: PromoCode?,
        offers: List<Offer>,
        currencyType: CurrencyType,
        paymentMethodId: Long = -1,
        useWalletApi: Boolean = false,
        walletStatus: Int? = null
    ): BaseApiResult {
        // The promo code is filtered as in previewTransaction. A paymentMethodId of -1, the
        // default, is sent as null: omitting the argument forwards null, while passing 7 forwards
        // 7.
        return purchaseClient.createOrder(
            accountId = accountId,
            promoCode = if (promoCode != null && !promoCode.isValid()) null else promoCode,
            offers = offers,
            currencyType = currencyType,
            paymentMethodId = if (paymentMethodId != -1L) paymentMethodId else null,
            useWalletApi = useWalletApi,
            walletStatus = walletStatus
        )
    }

    /**
     * Statuses defaults to the list 0 through 4. An explicit null is forwarded as null and does
     * not fall back to that default. The keyword and date bounds default to null and pass straight
     * through.
     */
    suspend fun fetchPurchaseOrders(
        accountId: Long = loggedInUserProvider.getLoggedInUser().id,
        start: Int,
        limit: Int,
        descending: Boolean? = true,
        useWalletApi: Boolean = false,
        offerType: OfferType? = null,
        specialOfferType: SpecialOfferType? = null,
        keyword: String? = null,
        redeemableStartDate: Long? = null,
        redeemableEndDate: Long? = null,
        startedSince: Long? = null,
        startedBefore: Long? = null,
        endedSince: Long? = null,
        endedBefore: Long? = null,
        statuses: List<Long>? = listOf(0, 1, 2, 3, 4)
    ): TypedListApiResult<PurchaseOrder> {
        return purchaseClient.fetchPurchaseOrders(
            accountId = accountId,
            start = start,
            limit = limit,
            descending = descending,
            useWalletApi = useWalletApi,
            offerType = offerType,
            specialOfferType = specialOfferType,
            keyword = keyword,
            redeemableStartDate = redeemableStartDate,
            redeemableEndDate = redeemableEndDate,
            startedSince = startedSince,
            startedBefore = startedBefore,
            endedSince = endedSince,
            endedBefore = endedBefore,
            statuses = statuses
        )
    }

    suspend fun fetchPurchaseOrder(
        accountId: Long = loggedInUserProvider.getLoggedInUser().id,
        purchaseOrderId: Long,
        useWalletApi: Boolean = false,
        location: Location? = AppCommonApplication.lastLocation,
    ): PurchaseOrder {
        // The unnamed null fills the client's third parameter by position. Location defaults to
        // AppCommonApplication.lastLocation, read when this method is called, and may itself be
        // null.
        return purchaseClient.fetchPurchaseOrder(
            accountId = accountId,
            purchaseOrderId = purchaseOrderId,
            null,
            useWalletApi = useWalletApi,
            location = location,
        )
    }

    suspend fun fetchOffers(
        accountId: Long = loggedInUserProvider.getLoggedInUser().id,
        start: Int,
        limit: Int,
        descending: Boolean? = true
    ): TypedListApiResult<PurchaseOrder> {
        // Results come back typed as PurchaseOrder, the same element type that fetchPurchaseOrders
        // returns.
        return purchaseClient.fetchOffers(
            accountId = accountId,
            start = start,
            limit = limit,
            descending = descending,
        )
    }

    suspend fun updatePurchaseItemStatus(
        accountId: Long = loggedInUserProvider.getLoggedInUser().id,
        purchaseItemId: Long,
        status: Int
    ): PurchaseItem {
        // The account, item id and status are passed positionally to the client, unchanged.
        return purchaseClient.updatePurchaseItemStatus(accountId, purchaseItemId, status)
    }

    suspend fun redeemExternalReservation(
        accountId: Long = loggedInUserProvider.getLoggedInUser().id,
        purchaseItemId: Long,
        status: Int
    ): PurchaseItem {
        // Unlike updatePurchaseItemStatus, this routes the same three arguments to the client's
        // external reservation endpoint.
        return purchaseClient.updateExternalReservationStatus(accountId, purchaseItemId, status)
    }

    companion object {
        /**
         * This is the class's simple name, used as the LogCat tag for the debug messages in both
         * testPromoCode overloads.
         */
        val TAG = PurchaseRepository::class.java.simpleName
    }

}
