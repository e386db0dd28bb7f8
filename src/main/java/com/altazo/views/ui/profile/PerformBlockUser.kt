/*
 * Blocks the given user through the user repository and sets isBlocked locally only when that call
 * reports success.
 */
package com.altazo.views.ui.profile

import com.altazo.app_common.datamodel.interfaces.IBlockable
import com.altazo.app_common.datamodel.interfaces.IWorksOnBlockable

internal suspend fun ProfileViewModel.performBlockUser(user: IBlockable) {
    val result = user.performBlock(
        userRepository as IWorksOnBlockable,
    )

    if (result) {
        user.isBlocked = true
    }
}
