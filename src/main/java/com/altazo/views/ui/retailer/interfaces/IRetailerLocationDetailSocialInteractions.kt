/*
 * Extends the social-interaction info provider for a RetailerLocation with what a detail screen
 * reads: a visibility flag, a shared count held as a String, navigation settings and a content id.
 */
package com.altazo.views.ui.retailer.interfaces

import com.altazo.app_common.datamodel.retailer.RetailerLocation
import com.altazo.views.ui.card.interfaces.ISocialInteractionInfoProvider
import com.altazo.views.utility.navigation.MasterNavigationSettings

public interface IRetailerLocationDetailSocialInteractions : ISocialInteractionInfoProvider<RetailerLocation> {

    public val showSocialInteractions: Boolean

    public val sharedCount: String

    public val navigationSettings: MasterNavigationSettings

    public val contentId: Long

    /**
     * Each button has its own flag, so favorite, like and share can be set independently.
     */
    public val showFavoriteButtonContent: Boolean
    public val showLikeButtonContent: Boolean
    public val showShareButtonContent: Boolean
}
