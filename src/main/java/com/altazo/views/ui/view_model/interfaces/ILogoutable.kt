/*
 * Gives view models a default log-out action, which runs in their coroutine scope. It asks the
 * account repository to log out the current user and shows a short toast on failure. In both cases
 * it then restarts navigation at the splash screen.
 */
package com.altazo.views.ui.view_model.interfaces

import com.altazo.app_common.datamodel.interfaces.IWorksOnAccount
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.common.help.ToastHelp
import com.altazo.views.R
import kotlinx.coroutines.launch

interface ILogoutable : IViewModelScope, IUsesMasterNavigationSettings {
    val accountRepository: AccountRepository?
    val loggedInUserProvider: ILoggedInUserProvider?
    var afterLogOut: () -> Unit

    fun onLogOut() {
        scope.launch {
            // Both providers must be set, and the repository must implement IWorksOnAccount,
            // before onLogOut runs, or the launched coroutine throws.
            val success = (accountRepository!! as IWorksOnAccount).performLogout(
                user = loggedInUserProvider!!.loggedInUser
            )
            if (!success) {
                ToastHelp.textShort(R.string.failed_to_logout)
            }
            // Return to splash whether or not the logout succeeded
            navigationSettings.restartToSplash()
        }
    }
}
