/*
 * Implements the logged-in user provider without any account lookup; each call builds a new User
 * with the same hard-coded id, names and photo URL.
 */
package com.altazo.app_common.di.user.implementations

import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider

class PreviewLoggedInUserProvider : ILoggedInUserProvider {
    override fun getLoggedInUser(): User {
        // Fixed sample user for previews.
        return User(
            id = 1786405,
            firstName="Shazaam!",
            lastName="Shabaam!",
            photoUrl = "https://media.example/media/2013/11/27/2310312-thumb148.png"
        )
    }
}
