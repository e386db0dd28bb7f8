package com.altazo.views.utility.navigation

import androidx.annotation.Keep

/**
 * Interface for targeting navigation to a screen at (navigation) [route]
 * "MembersList". Classes and interfaces need to be annotated with @Keep for release builds
 */
@Keep
interface INavigateToMembersList {
    /**
     * Callers pass an IMembersListParameters instance; building the route is left to the
     * implementer.
     */
    val toMembersList: (IMembersListParameters) -> Unit
}
