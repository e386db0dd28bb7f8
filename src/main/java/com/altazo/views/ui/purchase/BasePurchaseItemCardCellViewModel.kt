/*
 * Base view model for a purchase item card cell, holding the item it shows and the navigation
 * settings it needs.
 */
package com.altazo.views.ui.purchase

import android.app.Application
import androidx.lifecycle.ViewModel
import com.altazo.app_common.datamodel.purchase.PurchaseItem
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings
import com.altazo.views.utility.navigation.MasterNavigationSettings

abstract class BasePurchaseItemCardCellViewModel(
    open val application: Application? = null
) : ViewModel(),
    IUsesMasterNavigationSettings {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    override lateinit var navigationSettings: MasterNavigationSettings

    /**
     * Starts as an empty PurchaseItem, so it is never null before the real item is set.
     */
    var purchaseItem: PurchaseItem = PurchaseItem()


}
