/*
 * Supplies a fixed IGuestLogoutViewModel whose members hold preview values or nothing, with no
 * repository and a logout callback that does nothing.
 */
package com.altazo.views.ui.guestlogout

import com.altazo.app_common.di.user.implementations.PreviewLoggedInUserProvider
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.views.utility.navigation.MasterNavigationSettings
import kotlinx.coroutines.CoroutineScope

object Placeholder: IGuestLogoutViewModel {
    /**
     * Reading navigationSettings or scope before something assigns them throws, since both are
     * lateinit.
     */
    override lateinit var navigationSettings: MasterNavigationSettings
    override lateinit var scope: CoroutineScope
    /**
     * Builds a new PreviewLoggedInUserProvider on every read.
     */
    override val loggedInUserProvider: ILoggedInUserProvider
        get() = PreviewLoggedInUserProvider()
    override var afterLogOut: () -> Unit = {}
    override val accountRepository: AccountRepository? = null
}
