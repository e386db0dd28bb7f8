/*
 * Navigates to the ContentInterests route built from the selected ids and the tags provider type
 * of each request.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.common.compose.navigation.navigateTo
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.IContentInterestsParameters
import com.altazo.views.utility.navigation.INavigateToContentInterests

class DefaultContentInterestsNavigationSettings(val navController: NavController) :
    INavigateToContentInterests {

    /**
     * Arguments are passed positionally, so their order must match the parameter order of
     * ContentInterests.createRoute.
     */
    override val toContentInterests: (IContentInterestsParameters) -> Unit = { contentInterests ->
        navController.navigateTo(
            route = Screen.ContentInterests.createRoute(
                contentInterests.selectedIds, contentInterests.tagsProviderType
            )
        )
    }
}
