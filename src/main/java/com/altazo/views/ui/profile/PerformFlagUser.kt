/*
 * Flags the given user through the user repository and sets isFlagged locally only when that call
 * reports success.
 */
package com.altazo.views.ui.profile

import com.altazo.app_common.datamodel.interfaces.IFlagable
import com.altazo.app_common.datamodel.interfaces.IWorksOnFlagable

internal suspend fun ProfileViewModel.performFlagUser(user: IFlagable) {
    val result = user.performFlag(
        userRepository as IWorksOnFlagable,
    )

    if (result) {
        user.isFlagged = true
    }
}
