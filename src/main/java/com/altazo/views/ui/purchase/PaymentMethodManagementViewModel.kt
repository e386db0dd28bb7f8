/*
 * Gives Hilt an injectable view model for payment method management by passing all five
 * constructor dependencies unchanged to BasePaymentMethodManagementViewModel.
 */
package com.altazo.views.ui.purchase

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.user.AccountRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Hilt supplies SavedStateHandle itself, but the other four parameters need bindings in the
 * dependency graph.
 */
@HiltViewModel
class PaymentMethodManagementViewModel @Inject constructor(
    loggedInUserProvider: ILoggedInUserProvider,
    accountRepository: AccountRepository,
    application: Application,
    dbHelper: DatabaseHelper,
    savedStateHandle: SavedStateHandle
) : BasePaymentMethodManagementViewModel(
    loggedInUserProvider,
    accountRepository,
    application,
    dbHelper,
    savedStateHandle
)
