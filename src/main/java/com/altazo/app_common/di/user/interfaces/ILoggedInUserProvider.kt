package com.altazo.app_common.di.user.interfaces

import com.altazo.app_common.datamodel.user.User

/**
 * Supplies the current user; the value is nullable, so readers must handle no logged-in user.
 */
interface ILoggedInUserProvider {
    val loggedInUser: User?
}
