package com.altazo.views.ui.offer.interfaces

import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryAdResponse
import com.altazo.views.ui.comment.ICommentEditable
import com.altazo.views.ui.offer.OfferDetailTabType
import com.altazo.views.ui.utility.IUsesCommentRepository

/**
 * Tab contents come from contentTabs, and implementations also carry comment access and editing
 * through the inherited interfaces.
 */
interface IOfferDetailTabProvider: IUsesCommentRepository, ICommentEditable
{
    /**
     * A List of [OfferDetailTabType] enumeration values used to show TabRow
     * for offer detail. The value will determine the content of the tab.
     */
    val contentTabs: List<OfferDetailTabType>

    /**
     * The list of Brand Category HardCoded values.
     */
    val hardcodedCategoryAds: HardcodedCategoryAdResponse?

    val showTabs: Boolean

    // Returns the starting tab as an Int, read against contentTabs when showTabs is true.
    fun initialLandingPage(): Int
}
