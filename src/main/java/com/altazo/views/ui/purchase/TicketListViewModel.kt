package com.altazo.views.ui.purchase

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.offer.OfferRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.views.di.purchase.IShoppingCartHelper
import javax.inject.Inject

/**
 * Data ViewModel for the ticket list screen
 */
class TicketListViewModel @Inject constructor(
    loggedInUserProvider: ILoggedInUserProvider,
    offerRepository: OfferRepository,
    accountRepository: AccountRepository,
    shoppingCartHelper: IShoppingCartHelper,
    application: Application,
    dbHelper: DatabaseHelper,
    savedStateHandle: SavedStateHandle
) : BaseTicketListViewModel(loggedInUserProvider, offerRepository, accountRepository, shoppingCartHelper, application, dbHelper, savedStateHandle)
