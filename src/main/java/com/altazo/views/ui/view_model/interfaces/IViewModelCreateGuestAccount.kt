/*
 * Creates a guest or member account with a random UUID-based name and email, then runs a
 * caller-supplied continuation only if creation succeeds. Call loadDefaultProfileAvatarId first so
 * defaultProfileAvatarId holds the app config's default image; otherwise null is sent as the
 * avatar.
 */
package com.altazo.views.ui.view_model.interfaces

import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.sdk.enums.AccountType
import java.util.UUID

interface IViewModelCreateGuestAccount : IViewModelScope {
    val accountRepository: AccountRepository?
    val applicationRepository: ApplicationRepository?

    var createGuestAsFullMember: Boolean
    var defaultProfileAvatarId: Long?

    suspend fun loadDefaultProfileAvatarId() {
        // Throws if applicationRepository is null, whereas createGuestAccount returns quietly when
        // accountRepository is null.
        val currentAppConfig = applicationRepository!!.getAppConfigResponse()
        defaultProfileAvatarId = currentAppConfig.userProfileDefaultImageAssetId
    }

    val applicationGuestUserName: String?
        get() = null

    suspend fun createGuestAccount(next: suspend () -> Unit) {
        val uuid = UUID.randomUUID()
        // Implementers can override applicationGuestUserName to replace the generated Guest-<uuid>
        // name; the email always uses the same uuid.
        val name = applicationGuestUserName ?: "Guest-${uuid}"
        val email = "${uuid}@guests.example"
        // A null accountRepository ends the call without creating an account or running next.
        val repository = accountRepository ?: return

        val avatarId = defaultProfileAvatarId
        val type = if(createGuestAsFullMember) AccountType.MEMBER else AccountType.GUEST
        val list = accountRepository?.fetchCreateAccountAudienceIds()
        // The second argument is a fresh UUID string, independent of the one used in the name and
        // email.
        val result = repository.createAccount(email, UUID.randomUUID().toString(), avatarId, name, type, list)

        // Continue only once the guest account has been created
        if (!result.success) return

        next()
    }
}
