/*
 * Turns browse requests into ContentBrowse routes on the captured NavController. It offers two
 * entry points: one for a full parameters object and one for a custom list.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.common.compose.navigation.navigateTo
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.IContentBrowseParameters
import com.altazo.views.utility.navigation.INavigateToContentBrowse

class DefaultContentBrowseNavigationSetting(val navController: NavController) :
    INavigateToContentBrowse {

    /**
     * Copies contentType, userId, seeAllKey and contentKey into the route; backEnabled is read by
     * neither lambda.
     */
    override val toContentBrowse: (contentBrowseParameters: IContentBrowseParameters) -> Unit = {
        navController.navigateTo(
            route = Screen.ContentBrowse.createRoute(
                contentType = it.contentType,
                userId = it.userId,
                seeAllKey = it.seeAllKey,
                contentKey = it.contentKey
            )
        )
    }

    /**
     * Passes only contentType and userId, so seeAllKey and contentKey are left to the route
     * builder.
     */
    override val toCustomList: (Long, String) -> Unit = { userId, contentType ->
        navController.navigateTo(
            route = Screen.ContentBrowse.createRoute(
                contentType = contentType,
                userId = userId
            )
        )
    }

}
