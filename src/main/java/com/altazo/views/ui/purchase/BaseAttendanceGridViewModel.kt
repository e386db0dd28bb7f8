/*
 * Shows the offers the logged-in user is attending, built on the shared offer grid model. On
 * construction it sets up lazy listeners, then in a coroutine builds a pager and runs a first
 * refresh. The pager reads offers from the temporary database by the remote mediator's keyValue,
 * while the mediator fills those rows. The offers flow maps the stored rows to Offer. Refresh
 * clears this key's stored offers and remote keys before calling the base refresh, so initPagers
 * must run first to set rmKeyValue.
 */
package com.altazo.views.ui.purchase

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.altazo.app_common.datamodel.offer.Offer
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.paging.offer.DefaultOfferSearchParameters
import com.altazo.app_common.paging.offer.OfferApiType
import com.altazo.app_common.paging.offer.OfferRemoteMediator
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.offer.OfferRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

abstract class BaseAttendanceGridViewModel(
    override val loggedInUserProvider: ILoggedInUserProvider,
    override val offerRepository: OfferRepository,
    override val application: Application,
    override val dbHelper: DatabaseHelper,
    override val savedStateHandle: SavedStateHandle
) : BaseOfferGridViewModel(
    loggedInUserProvider,
    offerRepository,
    application,
    dbHelper,
    savedStateHandle
), IAttendanceListViewModel {

    //For attendance list, the offer search parameter keyValue forRemoteMediator should always be the same.
    //During refresh the fetched offers should be deleted.
    var rmKeyValue = ""

    init {
        setupLazyListeners()
        // The pager is built before refresh in the same coroutine, so the refresh sees the key
        // that initPagers stored.
        scope.launch {
            initPagers()
            refresh()
        }
    }

    override fun onClickEvent(event: Offer) {
    }

    /**
     * A call made while isRefreshing is true is dropped. Otherwise the clearing runs in a new
     * coroutine, so it finishes after this method returns.
     */
    override fun refresh() {
        if (isRefreshing) {
            return
        }

        scope.launch {
            // Both deletes finish before super.refresh in this coroutine, so the base refresh
            // starts with no stored rows for this key.
            dbHelper.tempDatabase.offerDao().clearAll(keyValue = rmKeyValue) //clear all DB records for this keyValue
            dbHelper.tempDatabase.offerDao().clearRemoteKeys(keyValue = rmKeyValue)
            super.refresh()
        }
    }

    /**
     * The paging source factory and the mediator share rmEvents.keyValue, so pages read back the
     * same rows the mediator stores under that key.
     */
    override fun initPagers() {
        val offerSearchParameters = DefaultOfferSearchParameters(apiType = OfferApiType.ATTENDING, rowName = "wallet_attendance_list", accountId = loggedInUserProvider.loggedInUser.id)
        val rmEvents = OfferRemoteMediator(offerRepository, dbHelper, false, offerSearchParameters, true, true)

        // Pages hold 20 rows, the first load is also 20, and no placeholders are shown.
        itemPager = Pager(
            config = PagingConfig(pageSize = 20, enablePlaceholders = false, initialLoadSize = 20),
            pagingSourceFactory = { dbHelper.tempDatabase.offerDao().loadPagingSource(rmEvents.keyValue) },
            remoteMediator = rmEvents
        )

        //Set the keyValue
        rmKeyValue = rmEvents.keyValue
    }

    /**
     * Each PagingData is mapped from stored entities to Offer, and cachedIn(scope) lets all
     * collectors share one paging stream tied to scope.
     */
    override val offers: Flow<PagingData<Offer>> by lazy { itemPager.flow.map { it.map { offerEntity -> Offer.from(offerEntity) } }.cachedIn(scope) }

    companion object {
        val TAG: String = BaseAttendanceGridViewModel::class.java.simpleName
    }
}
