package com.altazo.skylab_views.ui.profile

import com.altazo.app_common.datamodel.interfaces.IBlockable

/**
 * Blocks [user] and marks it as blocked when the request succeeds.
 */
internal suspend fun performBlockUser(
    user: IBlockable,
    viewModel: ProfileViewModel
) {
    // The flag is set only on success, so a failed block leaves the user unblocked.
    if (user.performBlock(viewModel.userRepository)) {
        user.isBlocked = true
    }
}
