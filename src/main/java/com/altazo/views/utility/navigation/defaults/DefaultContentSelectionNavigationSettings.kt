/*
 * Maps a content selection request onto the ContentSelection route and navigates there with the
 * NavController held by this instance.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.common.compose.navigation.navigateTo
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.IContentSelectionParameters
import com.altazo.views.utility.navigation.INavigateToContentSelection

class DefaultContentSelectionNavigationSettings(val navController: NavController) :
    INavigateToContentSelection {

    /**
     * Declared with a getter, so every read returns a new lambda rather than one stored instance.
     * contentIds becomes incomingContentIds and selectionFilterTypes becomes
     * selectionContentFilters.
     */
    override val toContentSelection: (IContentSelectionParameters) -> Unit
        get() = { parameters ->
            navController.navigateTo(
                route = Screen.ContentSelection.createRoute(
                    contentOwnerId = parameters.contentOwnerId,
                    incomingContentIds = parameters.contentIds,
                    selectionTaskType = parameters.selectionTaskType,
                    selectionContentTypes = parameters.selectionContentTypes,
                    selectionContentFilters = parameters.selectionFilterTypes
                )
            )
        }
}
