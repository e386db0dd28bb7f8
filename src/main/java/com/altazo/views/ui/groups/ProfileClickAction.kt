/*
 * Click handler that navigates to the profile of the user it was built with.
 */
package com.altazo.views.ui.groups

import com.altazo.app_common.datamodel.user.User

internal class ProfileClickAction(
    private val viewModel: IGroupManagementViewModel,
    private val user: User
) : () -> Unit {
    override fun invoke() {
        viewModel.navigationSettings.toProfile(user.id)
    }
}
