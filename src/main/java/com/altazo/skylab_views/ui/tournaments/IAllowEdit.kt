/*
 * Decides whether the logged-in user may edit content: implementers supply the content, the user
 * provider and an optional repository, and allowEdit checks them against each other.
 */
package com.altazo.skylab_views.ui.tournaments

import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.application.ApplicationRepository

internal interface IAllowEdit {
    val allowUserToEdit: Boolean
    val applicationRepository: ApplicationRepository?
    val content: Content
    val loggedInUserProvider: ILoggedInUserProvider

    suspend fun allowEdit(): Boolean {
        // Without an application repository no account can match the owner id.
        val ownerAccountId = applicationRepository?.getAppOwnerAccountId() ?: -1L
        // Any one check is enough; for example, a non-admin whose id equals the owner account id
        // still gets true.
        return if (content.isJoinableOwner
            || content.isJoinableAdmin
            || loggedInUserProvider.loggedInUser.isAdmin
            || (ownerAccountId == loggedInUserProvider.loggedInUser.id)) {
            true
        } else {
            false
        }
    }
}
