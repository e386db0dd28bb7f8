/*
 * Reads the chat domain URL and authorization token from string resources and hands both to the
 * chat repository, which generates the chat link.
 */
package com.altazo.views.ui.view_model.interfaces

import com.altazo.app_common.repository.chat.ChatRepository
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.common.compose.datamodel.interfaces.HeyyepResult
import com.altazo.views.R

class DefaultHeyyepChat(
    val stringResourceProvider: IStringResourceProvider,
    val chatRepository: ChatRepository,
) : IHeyyepChat {
    /**
     * Each access re-reads the resource; nothing is cached.
     */
    override val heyyep_domain_url: String
        get() = stringResourceProvider.getString(R.string.heyyep_domain_url)
    override val heyyep_authorization_token: String
        get() = stringResourceProvider.getString(R.string.heyyep_authorization_token)

    /**
     * Suspends until the repository returns, and passes its HeyyepResult through unchanged.
     */
    override suspend fun createHeyyepLink(): HeyyepResult {
        return chatRepository.generateHeyyepChatLink(
            heyyep_domain_url,
            heyyep_authorization_token
        )
    }
}
