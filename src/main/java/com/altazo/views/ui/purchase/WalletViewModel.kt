/*
 * Provides the wallet view model that Hilt can inject. Hilt supplies the user provider,
 * repositories, application, database helper and saved state, and this class passes every one of
 * them, unchanged and in the same order, to BaseWalletViewModel.
 */
package com.altazo.views.ui.purchase

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.AppCommonRepositories
import com.altazo.app_common.repository.offer.OfferRepository
import com.altazo.app_common.repository.purchase.PurchaseRepository
import com.altazo.app_common.repository.user.AccountRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class WalletViewModel @Inject constructor(
    loggedInUserProvider: ILoggedInUserProvider,
    offerRepository: OfferRepository,
    accountRepository: AccountRepository,
    purchaseRepository: PurchaseRepository,
    appCommonRepositories: AppCommonRepositories,
    application: Application,
    dbHelper: DatabaseHelper,
    savedStateHandle: SavedStateHandle,
): BaseWalletViewModel(
    loggedInUserProvider,
    offerRepository,
    accountRepository,
    purchaseRepository,
    appCommonRepositories,
    application,
        dbHelper,
    savedStateHandle
)
