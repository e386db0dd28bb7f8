/*
 * Navigation parameters that hand over a MobileNavigationItem as extra data, give no route and ask
 * to be handled as a deep link.
 */
package com.altazo.app

import com.altazo.common.compose.views.navigation.IDestinationParameters
import com.altazo.white_label.data_model.MobileNavigationItem

class MobileNavigationItemDestinationParameters(
    private val mobileNavigationItem: MobileNavigationItem
): IDestinationParameters {

    override val route: String? get() = null

    override fun extraData(): Any = mobileNavigationItem

    override fun handleAsDeepLink(): Boolean = true
}
