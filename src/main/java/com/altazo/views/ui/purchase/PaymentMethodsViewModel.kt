/*
 * Provides a Hilt-injectable view model for payment methods that adds no behaviour of its own and
 * forwards its six constructor dependencies, in the same order, to BasePaymentMethodsViewModel.
 */
package com.altazo.views.ui.purchase

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.AppCommonRepositories
import com.altazo.app_common.repository.user.AccountRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Unlike the management view model, this one also needs AppCommonRepositories, so Hilt must have a
 * binding for it.
 */
@HiltViewModel
class PaymentMethodsViewModel @Inject constructor(
    loggedInUserProvider: ILoggedInUserProvider,
    accountRepository: AccountRepository,
    appCommonRepositories: AppCommonRepositories,
    application: Application,
    dbHelper: DatabaseHelper,
    savedStateHandle: SavedStateHandle
) : BasePaymentMethodsViewModel(
    loggedInUserProvider,
    accountRepository,
    appCommonRepositories,
    application,
    dbHelper,
    savedStateHandle
)
