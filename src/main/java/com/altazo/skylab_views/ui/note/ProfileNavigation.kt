/*
 * Holds a view model and a user. When invoked, it opens that user's profile by passing the user's
 * id to navigationSettings.toProfile.
 */
package com.altazo.skylab_views.ui.note

import com.altazo.app_common.datamodel.user.User

class ProfileNavigation (
    private val viewModel: INoteManagementViewModel,
    private val user: User
){
    operator fun invoke() {
        viewModel.navigationSettings.toProfile(user.id)
    }
}
