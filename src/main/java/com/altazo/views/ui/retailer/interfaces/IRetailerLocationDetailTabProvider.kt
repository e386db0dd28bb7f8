package com.altazo.views.ui.retailer.interfaces

import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryAdResponse
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelPager
import com.altazo.views.ui.retailer.RetailerLocationDetailTabType

/**
 * [IRetailerLocationDetailTabProvider]
 *
 *
 * @property contentTabs List<[RetailerLocationDetailTabType]> Providing the ability to change the order
 * and visibility of any given content tab that the UI is allowed to display.
 *
 */
public interface IRetailerLocationDetailTabProvider : IViewModelPager {

    /**
     * When false, no tab strip is shown, whatever contentTabs holds.
     */
    public val showTabs: Boolean

    /**
     * List order is display order; a tab left out is never shown.
     */
    public val contentTabs: List<RetailerLocationDetailTabType>

    public val hardcodedCategoryAds: HardcodedCategoryAdResponse

    /**
     * Returns the page index to open first, which should fall within contentTabs.
     */
    public fun initialLandingPage(): Int
}
