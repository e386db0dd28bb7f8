/*
 * Click handler that opens the profile of the user captured at construction, through the view
 * model's navigation settings.
 */
package com.altazo.views.ui.influencers

import com.altazo.app_common.datamodel.user.User

internal class UserProfileClick(private val viewModel: IInfluencerManagementViewModel, private val user: User) :
    () -> Unit {
    override fun invoke() {
        viewModel.navigationSettings.toProfile(user.id)
    }
}
