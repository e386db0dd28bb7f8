/*
 * Loads pages of payment methods from the account repository into a Room table and keeps an
 * optional ILazyPagingItems status holder in step with each load's progress and errors. The Paging
 * library calls load for REFRESH, PREPEND and APPEND. load works out a zero-based page index from
 * remote-key rows stored beside each item, fetches pageSize items at offset pageSize × page, and
 * then writes the keys and entities in one transaction. Every key row and entity written here is
 * tagged with keyValue, which comes from the search parameters, so different searches can share
 * the same tables.
 */
package com.altazo.app_common.paging.purchase

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.room.withTransaction

import com.altazo.app_common.datamodel.purchase.PaymentMethod
import com.altazo.app_common.datamodel.purchase.PaymentMethodEntity
import com.altazo.app_common.paging.BaseRemoteMediator
import com.altazo.app_common.paging.offer.OfferRemoteMediator
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.common.compose.paging.IPaymentMethodSearchParameters
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.sdk.helpers.LogCat

import java.io.IOException
import java.util.concurrent.CancellationException

import javax.inject.Inject

/**
 * useTempDb picks which database the mediator uses, and clearKeysOnLoad controls whether the next
 * load first drops this search's stored keys.
 */
@OptIn(ExperimentalPagingApi::class)
class PaymentMethodRemoteMediator @Inject constructor(
    private val accountRepository: AccountRepository,
    val dbHelper: DatabaseHelper,
    val loadAll: Boolean = false,
    val searchParameters: IPaymentMethodSearchParameters,
    private var clearKeysOnLoad: Boolean = true,
    val useTempDb: Boolean = true) : BaseRemoteMediator<Int, PaymentMethodEntity>() {

    /**
     * The status holder is attached from outside. Every write to it uses ?., so when it is null
     * the loads still run and only the status updates are skipped.
     */
    var lazyPagingItems: ILazyPagingItems<PaymentMethod>? = null
    private var loadedOnce = false
    /**
     * This choice is fixed at construction. dao is taken from this same database, so key lookups,
     * inserts and the transaction in load all hit one store.
     */
    val appDatabase = if (useTempDb) dbHelper.tempDatabase else dbHelper.appDatabase
    /**
     * A null viewType or rowName is passed as an empty string. The resulting value filters every
     * remote-key lookup and clear in this class.
     */
    val keyValue = generateRemoteKeyValue(searchParameters.viewType ?: "",
        searchParameters.rowName ?: "",
        searchParameters.searchKeyword)
    val dao = appDatabase.paymentMethodDao()

    override suspend fun load(loadType: LoadType, state: PagingState<Int, PaymentMethodEntity>): MediatorResult {
        // Log the number of item remote keys in the database
        var keyCount = dao.countRemoteKeys()
        var foundKeyCount = dao.countRemoteKeys(keyValue)
        LogCat.d(TAG, "All keys: $keyCount, $keyValue count: $foundKeyCount")
        // The flag is set to false before clearing, so the clear runs at most once per mediator
        // instance. Only key rows for this keyValue are removed; entity rows stay.
        if(clearKeysOnLoad) {
            // Clear keys then log the number of item remote keys in the database
            clearKeysOnLoad = false
            dao.clearRemoteKeys(keyValue)
            keyCount = dao.countRemoteKeys()
            foundKeyCount = dao.countRemoteKeys(keyValue)
            LogCat.d(TAG, "All keys: $keyCount, $keyValue count: $foundKeyCount")
        }
        // Each branch either returns early or yields the page index to fetch, and sets the
        // matching loading flag.
        val page = when (loadType) {
            LoadType.REFRESH -> {
                loadedOnce = false
                val remoteKeys = getRemoteKeyClosestToCurrentPosition(state)
                lazyPagingItems?.loadAttempted = false
                lazyPagingItems?.isNotLoading = false
                lazyPagingItems?.isLoadingErrorPrepend = false
                lazyPagingItems?.isLoadingErrorRefresh = false
                lazyPagingItems?.isLoadingErrorAppend = false
                lazyPagingItems?.isLoadingRefresh = true
                // Keys store the next page, so nextKey minus 1 is the anchored item's page. For
                // example, an item saved with nextKey 3 came from page 2. With no anchor or no key
                // row, the refresh restarts at page 0.
                remoteKeys?.nextKey?.minus(1) ?: DEFAULT_PAGE_INDEX
            }
            LoadType.PREPEND -> {
               val remoteKeys = getRemoteKeyForFirstItem(state)
                val prevKey = remoteKeys?.prevKey
                // A null prevKey with an existing key row means the first item came from page 0,
                // so the start is reached. With no key row yet, the result is not final and the
                // library may call again.
                if (prevKey == null) {
                    return MediatorResult.Success(
                        endOfPaginationReached = remoteKeys != null
                    )
                }
                lazyPagingItems?.isNotLoading = false
                lazyPagingItems?.isLoadingErrorPrepend = false
                lazyPagingItems?.isLoadingPrepend = true
                prevKey
            }
            LoadType.APPEND -> {
                val remoteKeys = getRemoteKeyForLastItem(state)
                // If remoteKeys is null, that means the refresh result is not in the database yet.
                // We can return Success with endOfPaginationReached = false because Paging will call this method again if RemoteKeys becomes non-null.
                // If remoteKeys is NOT NULL but its nextKey is null, that means we've reached the end of pagination for append.
                val nextKey = remoteKeys?.nextKey
                if (nextKey == null) {
                    return MediatorResult.Success(
                        endOfPaginationReached = remoteKeys != null
                    )
                }
                lazyPagingItems?.isNotLoading = false
                lazyPagingItems?.isLoadingErrorAppend = false
                lazyPagingItems?.isLoadingAppend = true
                nextKey
            }
        }

        // The combined error flag is recomputed after this direction's error was cleared, so it
        // drops to false unless another direction still holds an error.
        lazyPagingItems?.let {
            it.isLoadingError = it.isLoadingErrorAppend
                    || it.isLoadingErrorRefresh
                    || it.isLoadingErrorPrepend
        }
        val pageSize = state.config.pageSize
        // Example: pageSize 20 and page 2 give offset 40, which requests items 40 to 59.
        val offset = pageSize * page

        try {

            // The call passes the search filters plus the computed offset and pageSize.
            val offerList = accountRepository.searchPaymentMethods(searchParameters.accountId,
                searchParameters.type,
                searchParameters.searchKeyword,
                searchParameters.sortField,
                searchParameters.descending,
                offset,
                pageSize)
            lazyPagingItems?.loadAttempted = true

            // A null result counts as a failure. The matching direction's error is set, all
            // loading flags are reset, and Error is returned without touching the database.
            if(offerList == null) {
                when(loadType) {
                    LoadType.REFRESH -> {
                        lazyPagingItems?.isLoadingErrorRefresh = true
                    }
                    LoadType.PREPEND -> {
                        lazyPagingItems?.isLoadingErrorPrepend = true
                    }
                    LoadType.APPEND -> {
                        lazyPagingItems?.isLoadingErrorAppend = true
                    }
                }
                lazyPagingItems?.let {
                    it.isLoadingError = it.isLoadingErrorAppend
                            || it.isLoadingErrorRefresh
                            || it.isLoadingErrorPrepend
                }
                lazyPagingItems?.isLoadingRefresh = false
                lazyPagingItems?.isLoadingAppend = false
                lazyPagingItems?.isLoadingPrepend = false
                lazyPagingItems?.isNotLoading = true
                return MediatorResult.Error(Exception("No response from server"))
            }

            // Each entity is stamped with keyValue so it belongs to this search's list.
            val offers = offerList.map { PaymentMethodEntity.from(it).apply {
                this.key = keyValue
            } }
            LogCat.d(TAG, "Total payment method count: ${offers.size}")

            // Only an empty page ends pagination. A short page still gets a nextKey, so one more
            // APPEND follows. For example, 5 items on page 0 with pageSize 20 give nextKey 1, and
            // offset 20 then comes back empty.
            val endOfPaginationReached = offers.isEmpty()
            // Calculate the previous key, make sure it's not negative since 0 is our first page.
            val prevKey = if (page == DEFAULT_PAGE_INDEX) null else page - 1
            // Calculate the next key by incrementing the current page index by 1.
            val nextKey = if (endOfPaginationReached) null else page + 1
            // Inside one transaction, a key row is never left without its entity, or an entity
            // without its key row, if either insert fails.
            appDatabase.withTransaction {
                // Stores the remote keys, then the payment methods, in the Room database.
                val keys = offers.map {
                    // Every item in the page gets the same prevKey and nextKey, so the first or
                    // last item alone is enough to find the neighbouring pages.
                    RemotePaymentMethodKeys(it.paymentMethodId, keyValue, prevKey, nextKey)
                }
                dao.insertRemoteKeys(keys)
                dao.insertList(offers)
            }
            // A successful load clears only the error flag for the direction it served.
            when(loadType) {
                LoadType.REFRESH -> {
                    lazyPagingItems?.isLoadingErrorRefresh = false
                }
                LoadType.PREPEND -> {
                    lazyPagingItems?.isLoadingErrorPrepend = false
                }
                LoadType.APPEND -> {
                    lazyPagingItems?.isLoadingErrorAppend = false
                }
            }
            lazyPagingItems?.let {
                it.isLoadingError = it.isLoadingErrorAppend
                        || it.isLoadingErrorRefresh
                        || it.isLoadingErrorPrepend
            }
            lazyPagingItems?.isLoadingRefresh = false
            lazyPagingItems?.isLoadingAppend = false
            lazyPagingItems?.isLoadingPrepend = false
            lazyPagingItems?.isNotLoading = true
            return MediatorResult.Success(
                endOfPaginationReached = endOfPaginationReached
            )
        } catch (cause: CancellationException) {
            // Loading flags are reset but error flags are kept. Rethrowing lets coroutine
            // cancellation propagate, and this catch must come before the Throwable one or
            // cancellation would be swallowed.
            lazyPagingItems?.isLoadingAppend = false
            lazyPagingItems?.isLoadingPrepend = false
            lazyPagingItems?.isLoadingRefresh = false
            lazyPagingItems?.isNotLoading = true
            throw cause
        } catch (cause: IOException) {
            LogCat.e(OfferRemoteMediator.TAG, "exception thrown in remote mediator", cause)
            when(loadType) {
                LoadType.REFRESH -> {
                    lazyPagingItems?.isLoadingErrorRefresh = true
                }
                LoadType.PREPEND -> {
                    lazyPagingItems?.isLoadingErrorPrepend = true
                }
                LoadType.APPEND -> {
                    lazyPagingItems?.isLoadingErrorAppend = true
                }
            }
            // Unlike the success path, the combined flag is set to true directly rather than
            // recomputed.
            lazyPagingItems?.isLoadingError = true
            lazyPagingItems?.isLoadingRefresh = false
            lazyPagingItems?.isLoadingAppend = false
            lazyPagingItems?.isLoadingPrepend = false
            lazyPagingItems?.isNotLoading = true
            return MediatorResult.Error(cause)
        } catch (cause: Throwable) {
            // Any other failure, including one from the database transaction, is handled exactly
            // like an IOException.
            LogCat.e(OfferRemoteMediator.TAG, "throwable thrown in remote mediator", cause)
            when(loadType) {
                LoadType.REFRESH -> {
                    lazyPagingItems?.isLoadingErrorRefresh = true
                }
                LoadType.PREPEND -> {
                    lazyPagingItems?.isLoadingErrorPrepend = true
                }
                LoadType.APPEND -> {
                    lazyPagingItems?.isLoadingErrorAppend = true
                }
            }
            lazyPagingItems?.isLoadingError = true
            lazyPagingItems?.isLoadingRefresh = false
            lazyPagingItems?.isLoadingAppend = false
            lazyPagingItems?.isLoadingPrepend = false
            lazyPagingItems?.isNotLoading = true
            return MediatorResult.Error(cause)
        }
    }

    /**
     * Used for REFRESH. The result is null on a first load with no anchor, or when the nearest
     * item has no key row for this keyValue.
     */
    private suspend fun getRemoteKeyClosestToCurrentPosition(
        state: PagingState<Int, PaymentMethodEntity>
    ): RemotePaymentMethodKeys? {
        // The paging library is trying to load data after the anchor position.
        // Get the item closest to the anchor position.
        return state.anchorPosition?.let { position ->
            state.closestItemToPosition(position)?.paymentMethodId?.let { itemId ->
                dao.remoteKeysById(itemId, keyValue)
            }
        }
    }

    /**
     * Used for PREPEND. Empty pages are skipped so the lookup starts from a real item.
     */
    private suspend fun getRemoteKeyForFirstItem(
        state: PagingState<Int, PaymentMethodEntity>
    ): RemotePaymentMethodKeys? {
        // Get the first page that was retrieved, that contained items.
        // From that first page, get the first item.
        return state.pages
            .firstOrNull { it.data.isNotEmpty() }
            ?.data?.firstOrNull()
            ?.let { item ->
                // Get the remote keys of the first item retrieved.
                dao.remoteKeysById(item.paymentMethodId, keyValue)
            }
    }

    /**
     * Used for APPEND. It returns null when no loaded page has items yet, and load then reports
     * that the end has not been reached.
     */
    private suspend fun getRemoteKeyForLastItem(
        state: PagingState<Int, PaymentMethodEntity>
    ): RemotePaymentMethodKeys? {
        // Get the last page that was returned by the data source that contained items.
        // From that last page, get the last item.
        return state.pages
            .lastOrNull { it.data.isNotEmpty() }
            ?.data?.lastOrNull()
            ?.let { item ->
                // Get the remote keys of the last item retrieved.
                dao.remoteKeysById(item.paymentMethodId, keyValue)
            }
    }

    companion object {
        /**
         * This is the first page. Keys written for it get a null prevKey, which is what stops
         * PREPEND.
         */
        const val DEFAULT_PAGE_INDEX = 0
        val TAG: String = PaymentMethodRemoteMediator::class.java.simpleName
    }

}
