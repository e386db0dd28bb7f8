/*
 * Hilt-injected view model that supplies the user provider and account repository the logout
 * contract requires. Its coroutine scope is viewModelScope, so that work ends when the view model
 * is cleared. afterLogOut defaults to a no-op, and navigationSettings must be assigned by the
 * caller before use.
 */
package com.altazo.views.ui.guestlogout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.views.utility.navigation.MasterNavigationSettings

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope

@HiltViewModel
class GuestLogoutViewModel @Inject constructor(
    override val loggedInUserProvider: ILoggedInUserProvider,
    override val accountRepository: AccountRepository,
) : ViewModel(), IGuestLogoutViewModel {

    override val scope: CoroutineScope
        get() = viewModelScope
    override var afterLogOut: () -> Unit = {}

    override lateinit var navigationSettings: MasterNavigationSettings
}
