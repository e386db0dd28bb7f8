/*
 * A click handler that opens the given user's profile through the view model's navigation
 * settings.
 */
package com.altazo.views.ui.trails

import com.altazo.app_common.datamodel.user.User

//PROFILE CLICK
internal class TrailProfileClick(
    private val model: ITrailManagementViewModel,
    private val user: User
) : () -> Unit {
    override fun invoke() {
        model.navigationSettings.toProfile(user.id)
    }

}
