/*
 * Declares shop button visibility, a flow of badge counts, and its click handler.
 */
package com.altazo.views.ui.view_model.interfaces

import kotlinx.coroutines.flow.Flow

interface IDisplayShopButton {

    val showShopButton: Boolean
    val shopBadgeCountFlow: Flow<Int>
    fun onClickShop()
}
