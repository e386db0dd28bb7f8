package com.altazo.app_common.di.user.interfaces

import com.altazo.app_common.datamodel.user.User

/**
 * Supplies the current user; when nobody is signed in it is an empty User (id -1).
 */
interface ILoggedInUserProvider {
    fun getLoggedInUser(): User

    /**
     * The same user, for callers that read it as a property. Its JVM getter is renamed so it
     * does not clash with getLoggedInUser().
     */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("loggedInUserProperty")
    val loggedInUser: User
        get() = getLoggedInUser()

    /**
     * A provider for previews: nobody is signed in, so it answers an empty User (id -1).
     */
    class Mock : ILoggedInUserProvider {
        override fun getLoggedInUser(): User = User()
    }
}
