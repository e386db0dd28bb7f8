package com.altazo.views.ui.upgradeaccount

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope

/**
 * The lateinit onUpgradeClicked has no default; whoever creates this view model must assign it
 * before the view can be tapped, or the access throws.
 */
class UpgradeAccountNeededViewModel @Inject constructor(

    /**
     * Exposes methods to retrieve the logged in user's details.
     */
    val loggedInUserProvider: ILoggedInUserProvider,

    /**
     * Account repository.
     */
    val accountRepository: AccountRepository? = null
): ViewModel(), IUpgradeAccountNeededViewModel, IViewModelScope {
    /**
     * Access to the view model scope.
     */
    override val scope: CoroutineScope get() = viewModelScope

    /**
     * Callback invoked when the user chooses to upgrade their account.
     */
    override lateinit var onUpgradeClicked: (Context) -> Unit
}
