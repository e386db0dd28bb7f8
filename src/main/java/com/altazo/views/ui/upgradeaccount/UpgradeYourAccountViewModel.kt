package com.altazo.views.ui.upgradeaccount

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope

/**
 * Both lateinit callbacks, onCancelClicked and onUpgradeClicked, must be assigned by the owner
 * before the view invokes them, or the access throws. Work launched on scope is cancelled when the
 * view model is cleared.
 */
class UpgradeYourAccountViewModel @Inject constructor(
    /**
     * Exposes methods to retrieve the logged in user's details.
     */
    val loggedInUserProvider: ILoggedInUserProvider

): ViewModel(), IUpgradeYourAccountViewModel, IViewModelScope {
    /**
     * Access to coroutine scope.
     */
    override val scope: CoroutineScope get() = viewModelScope

    /**
     * Callback invoked when the user chooses to cancel the account's upgrade.
     */
    override lateinit var onCancelClicked: (Context) -> Unit
    /**
     * Callback invoked when the user chooses to confirm their desire to upgrade.
     */
    override lateinit var onUpgradeClicked: (Context) -> Unit
}
