/*
 * Describes the state and actions a retailer-location picker screen needs, by combining search,
 * filter, paging, list-state, loading-dialog and logged-in-user interfaces and adding a location
 * list, a paging flow, callbacks and a repository. Implementers supply every abstract member. The
 * default oClickedDone ties them together: it saves the chosen location onto the logged-in user
 * through accountRepository and observes the result. It then updates the app's current property
 * and calls onDone inside scope.
 */
package com.altazo.views.ui.onboarding.locationselection

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.paging.PagingData
import com.google.gson.Gson
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.retailer.RetailerLocation
import com.altazo.app_common.datamodel.retailer.RetailerLocationEntity
import com.altazo.app_common.di.user.interfaces.IUsesLoggedInUserProvider
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyRmItemPager
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.views.R
import com.altazo.views.ui.filter.IFilterViewModel
import com.altazo.views.ui.search.ISearchViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

interface ILocationSelectionViewModel: IViewModelScope,
    ISearchViewModel,
    IViewModelShowLoadingDialog,
    ILazyListState,
    ILazyPagingItems<RetailerLocation>,
    IUsesLoggedInUserProvider,
    IFilterViewModel,
    ILazyRmItemPager<RetailerLocationEntity>
{

    suspend fun load()

    companion object {
        // test data
        val testListOfSelectableLocation = "{}"
    }

    var selectedLocation: RetailerLocation?

    val selectableLocations: List<RetailerLocation>

    val propertiesFlow: Flow<PagingData<RetailerLocation>>

    /**
     * Requires a non-null loggedInUserProvider and a context that is also a LifecycleOwner.
     * Otherwise the !! throws before the progress dialog appears, or the cast throws after it
     * appears.
     */
    fun oClickedDone(context: Context, selected: RetailerLocation)
    {
        var loggedInUser = loggedInUserProvider!!.loggedInUser
        Utility.showIndeterminateProgress(context, context.getString(R.string.saving))
        // The selection is written into the logged-in user's blob before the update is sent, and
        // the previous value is put back if the update fails.
        val previousLocationId = loggedInUser.appBlobObject.selectedRetailerLocationId
        loggedInUser.appBlobObject.selectedRetailerLocationId = selected.retailerLocationId
        loggedInUser.performUpdate(scope, accountRepository).observe(context as LifecycleOwner) {
            // A null result throws here. Any user for which isValidUser is false counts as a
            // failed save, and an error alert replaces the progress dialog.
            if (!it!!.isValidUser())
            {
                loggedInUser.appBlobObject.selectedRetailerLocationId = previousLocationId
                Utility.hideIndeterminateProgress(context)
                Utility.showBasicAlertDialog(context, context.getString(R.string.unexpected_error_occurred), context.getString(R.string.failed_to_update_profile))
            }
            else
            {
                loggedInUser = loggedInUserProvider!!.loggedInUser
                // On success the progress dialog stays up until updateCurrentProperty and onDone
                // have both run in the coroutine.
                scope.launch {
                    // update property Id after success updation in RM server
                    AppCommonApplication.updateCurrentProperty(selected.retailerLocationId)
                    onDone()
                    Utility.hideIndeterminateProgress(context)
                }
            }
        }
    }
    val onBack: () -> Unit
    /**
     * Invoked only from the success path of oClickedDone.
     */
    val onDone: () -> Unit

    val gson: Gson
    val accountRepository: AccountRepository
}
