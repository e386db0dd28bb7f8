/*
 * Declares an injectable concrete view model that passes all six injected dependencies unchanged
 * to BaseWalletOffersListViewModel and adds no members.
 */
package com.altazo.views.ui.purchase

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.offer.OfferRepository
import com.altazo.app_common.repository.purchase.PurchaseRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * HiltViewModel lets Hilt build this class through its Inject constructor and supply a
 * SavedStateHandle for each view model instance.
 */
@HiltViewModel
class WalletOffersListViewModel @Inject constructor(
    loggedInUserProvider: ILoggedInUserProvider,
    offerRepository: OfferRepository,
    purchaseRepository: PurchaseRepository,
    application: Application,
    dbHelper: DatabaseHelper,
    savedStateHandle: SavedStateHandle
): BaseWalletOffersListViewModel(
    loggedInUserProvider,
    offerRepository,
    purchaseRepository,
    application,
    dbHelper,
    savedStateHandle) {}
