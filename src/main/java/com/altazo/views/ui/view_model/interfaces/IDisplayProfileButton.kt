/*
 * Copies the logged-in user's photo URL into profileImage for a profile button to show.
 */
package com.altazo.views.ui.view_model.interfaces

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider

interface IDisplayProfileButton {

    val loggedInUserProvider: ILoggedInUserProvider?

    fun updateProfileImage(): Unit {
        // An absent provider or logged-in user, or a null photo URL, yields an empty string.
        profileImage = loggedInUserProvider?.loggedInUser?.photoUrl ?: ""
    }

    var profileImage: String
}
