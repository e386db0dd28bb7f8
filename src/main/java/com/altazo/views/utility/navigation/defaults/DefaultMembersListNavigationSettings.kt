/*
 * Implements members-list navigation by pushing a Members route built from the parameters'
 * content_id and landing_page_index.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.common.compose.navigation.navigateTo
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.IMembersListParameters
import com.altazo.views.utility.navigation.INavigateToMembersList

class DefaultMembersListNavigationSettings(
    val navController: NavController,
) : INavigateToMembersList {
    /**
     * Declared with a getter, so each read of toMembersList returns a new lambda instead of one
     * stored at construction; two reads are never the same instance.
     */
    override val toMembersList
        get() = { params: IMembersListParameters ->
            navController.navigateTo(Screen.Members.createRoute(params.content_id, params.landing_page_index))
        }
}
