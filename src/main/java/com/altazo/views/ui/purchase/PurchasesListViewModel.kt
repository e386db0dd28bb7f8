package com.altazo.views.ui.purchase

import android.app.Application

import androidx.lifecycle.SavedStateHandle

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.purchase.PurchaseRepository

import javax.inject.Inject

/**
 * A `viewModel` for `Purchases`.
 */
class PurchasesListViewModel @Inject constructor(
    loggedInUserProvider: ILoggedInUserProvider,
    purchaseRepository: PurchaseRepository,
    application: Application,
    dbHelper: DatabaseHelper,
    savedStateHandle: SavedStateHandle,
) : BasePurchasesListViewModel(
    loggedInUserProvider,
    purchaseRepository,
    application,
    dbHelper,
    savedStateHandle,
) {

}
