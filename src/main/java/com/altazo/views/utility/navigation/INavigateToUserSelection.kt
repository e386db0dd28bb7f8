package com.altazo.views.utility.navigation

import androidx.annotation.Keep

/**
 * Interface for targeting navigation to a screen at (navigation) [route]
 * "UserSelection". Classes and interfaces need to be annotated with @Keep for release builds
 */
@Keep
interface INavigateToUserSelection {
    /**
     * Admin, member and selected lists arrive together with the account and a selection id.
     */
    val toUserSelection: (IUserSelectionParameters) -> Unit
}
