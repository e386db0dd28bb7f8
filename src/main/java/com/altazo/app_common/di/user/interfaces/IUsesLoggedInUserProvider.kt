/*
 * Lets a type expose a logged-in user provider, which may be null.
 */
package com.altazo.app_common.di.user.interfaces

interface IUsesLoggedInUserProvider {
    val loggedInUserProvider: ILoggedInUserProvider?
}
