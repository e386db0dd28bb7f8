/*
 * Returns the same fixed id and photo URL as PreviewLoggedInUserProvider but with empty first and
 * last names, building a new User on each call.
 */
package com.altazo.app_common.di.user.implementations

import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider

class PreviewLoggedInUserProviderEmpty : ILoggedInUserProvider {
    override fun getLoggedInUser(): User {
        return User(
            id = 1786405,
            firstName="",
            lastName="",
            photoUrl = "https://media.example/media/2013/11/27/2310312-thumb148.png"
        )
    }
}
