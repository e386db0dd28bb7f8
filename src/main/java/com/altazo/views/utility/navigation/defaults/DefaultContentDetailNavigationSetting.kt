/*
 * Turns an IContentDetailParameters into a ContentDetail route and navigates there on the captured
 * NavController. Only route-relevant fields are copied, so contentType and any extra flags a
 * concrete parameters class adds are dropped.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.common.compose.navigation.navigateTo
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.IContentDetailParameters
import com.altazo.views.utility.navigation.INavigateToContentDetail

class DefaultContentDetailNavigationSetting(navController: NavController) :
    INavigateToContentDetail {

    /**
     * The spread builds a new Array<Long?> from the Array<Long>, matching the route builder's
     * element type; an empty array yields an empty array.
     */
    override val toContentDetail: (IContentDetailParameters) -> Unit = {
        navController.navigateTo(
            route = Screen.ContentDetail.createRoute(
                contentAlbumId = it.contentAlbumId,
                landingViewName = it.landingViewName,
                seriesIndex = it.seriesIndex,
                seriesContentAlbumIds = arrayOf<Long?>(*it.seriesContentAlbumIds),
                needsPrivateContent = it.needsPrivateContent,
                parentContentAlbumId = it.parentContentAlbumId,
                contentAsPlaylist = it.contentAsPlaylist,
                contentBackingType = it.contentBackingType,
                supplementalId = it.supplementalId,
                fromStackedSearch = it.fromStackedSearch
            )
        )
    }
}
