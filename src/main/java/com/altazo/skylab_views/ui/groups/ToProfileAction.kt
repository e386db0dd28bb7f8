/*
 * A no-argument callback that opens the given user's profile through the view model's navigation
 * settings.
 */
package com.altazo.skylab_views.ui.groups

import com.altazo.app_common.datamodel.user.User

class ToProfileAction(private val viewModel: IGroupManagementViewModel, private val user: User) :
    () -> Unit {
    override fun invoke() {
        viewModel.navigationSettings.toProfile.invoke(user.id)
    }
}
