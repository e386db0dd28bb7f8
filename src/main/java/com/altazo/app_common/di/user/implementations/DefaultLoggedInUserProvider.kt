/*
 * Builds the logged-in User from AccountHelp's profile anew on each call, with nothing cached.
 */
package com.altazo.app_common.di.user.implementations

import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.common.help.AccountHelp

class DefaultLoggedInUserProvider : ILoggedInUserProvider {
    override fun getLoggedInUser(): User {
        return User.from(AccountHelp.profile())
    }
}
