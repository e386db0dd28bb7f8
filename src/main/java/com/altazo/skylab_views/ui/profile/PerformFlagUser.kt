/*
 * Flags a user through the view model's user repository, marking it flagged only when the request
 * reports success.
 */
package com.altazo.skylab_views.ui.profile

import com.altazo.app_common.datamodel.interfaces.IFlagable

internal suspend fun performFlagUser(
    user: IFlagable,
    viewModel: ProfileViewModel
) {
    if (user.performFlag(viewModel.userRepository)) {
        user.isFlagged = true
    }
}
