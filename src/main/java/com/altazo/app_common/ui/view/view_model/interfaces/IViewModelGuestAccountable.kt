package com.altazo.app_common.ui.view.view_model.interfaces

import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.sdk.enums.AccountType

interface IViewModelGuestAccountable {

    val loggedInUserProvider: ILoggedInUserProvider?
    val accountRepository: AccountRepository?

    /**
     * Checks to see if the logged in user is a guest account
     */
    fun isLoggedInUserAGuestAccount(): Boolean {

        // With no provider or user, an empty User is checked instead.
        val loggedInUser = loggedInUserProvider?.getLoggedInUser() ?: User()
        // With no audience ids, a MEMBER is not treated as a guest.
        val createAccountAudienceIds = accountRepository?.fetchCreateAccountAudienceIds() ?: emptyList()

        // A MEMBER type belonging to every create-account audience counts as a guest
        if (createAccountAudienceIds.isNotEmpty() && createAccountAudienceIds.all { loggedInUser.hasAudience(it) } &&
            loggedInUser.accountType == AccountType.MEMBER
        ) {
            return true
        }

        // Check they are a guest
        return loggedInUser.accountType == AccountType.GUEST
    }


}
