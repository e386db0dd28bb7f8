package com.altazo.views.ui.purchase

import android.app.Application

import androidx.lifecycle.SavedStateHandle

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.AppCommonRepositories

import javax.inject.Inject

/**
 * Shopping Cart View Model for showing all Shopping carts
 */

class ShoppingCartViewModel @Inject constructor(
    loggedInUserProvider: ILoggedInUserProvider,
    appCommonRepositories: AppCommonRepositories,
    application: Application,
    dbHelper: DatabaseHelper,
    savedStateHandle: SavedStateHandle,
) : BaseShoppingCartViewModel(
    loggedInUserProvider = loggedInUserProvider,
    appCommonRepositories = appCommonRepositories,
    application = application,
    dbHelper,
    savedStateHandle
) {

}
