/*
 * Builds the concrete view model for the purchase item detail screen. It receives its dependencies
 * by injection and passes them to BasePurchaseItemDetailViewModel, together with new default
 * implementations for the loading dialog and for storing results and parameters.
 */
package com.altazo.views.ui.purchase

import android.app.Application

import androidx.lifecycle.SavedStateHandle

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.offer.OfferRepository
import com.altazo.app_common.repository.purchase.PurchaseRepository
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultSetGetResultsAndParamsViewModel
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowLoadingViewModel

import javax.inject.Inject

/**
 * Each construction creates its own DefaultShowLoadingViewModel and
 * DefaultSetGetResultsAndParamsViewModel, so these two helpers are not injected.
 */
class PurchaseItemDetailViewModel @Inject constructor(
    loggedInUserProvider: ILoggedInUserProvider,
    purchaseRepository: PurchaseRepository,
    offerRepository: OfferRepository,
    application: Application,
    dbHelper: DatabaseHelper,
    savedStateHandle: SavedStateHandle
): BasePurchaseItemDetailViewModel(
    loggedInUserProvider = loggedInUserProvider,
    purchaseRepository = purchaseRepository,
    offerRepository = offerRepository,
    showLoadingDialogImpl = DefaultShowLoadingViewModel(),
    setGetResultsAndParamsImpl = DefaultSetGetResultsAndParamsViewModel(),
    application = application,
    dbHelper = dbHelper,
    savedStateHandle = savedStateHandle
)
