/*
 * Provides a purchase order detail view model that dependency injection can build; it adds no
 * members and passes every constructor argument straight to its base class.
 */
package com.altazo.views.ui.purchase

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.purchase.PurchaseRepository
import javax.inject.Inject

/**
 * Arguments reach the base constructor in the order they are declared here, so that order must
 * match the base signature.
 */
class PurchaseOrderDetailViewModel @Inject constructor(
    loggedInUserProvider: ILoggedInUserProvider,
    purchaseRepository: PurchaseRepository,
    application: Application,
    dbHelper: DatabaseHelper,
    savedStateHandle: SavedStateHandle
) : BasePurchaseOrderDetailViewModel(loggedInUserProvider, purchaseRepository, application, dbHelper, savedStateHandle)
