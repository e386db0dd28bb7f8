/*
 * Joins the count, rating, options, group and list-managing interfaces into a single contract for
 * the stats area.
 */
package com.altazo.views.ui.content_detail.interfaces

import com.altazo.views.datamodel.interfaces.ICustomListManager
import com.altazo.views.utility.navigation.MasterNavigationSettings

interface IContentDetailStats :
    IContentWatchedCount,
    IContentFollowersCount,
    IContentFavoritedCount,
    IContentCommentsCount,
    IContentRateable,
    IMoreOptions,
    IContentDetailGroupInfo,
    ICanShowStats,
    ICustomListManager {
    /**
     * The inherited navigationSettings is narrowed to var here, so stats implementations must
     * allow it to be reassigned.
     */
    override var navigationSettings: MasterNavigationSettings
}
