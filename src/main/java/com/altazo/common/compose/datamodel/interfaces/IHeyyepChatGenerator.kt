/*
 * Contract for a suspend call that builds a chat link from a domain URL and a token, returning a
 * HeyyepResult.
 */
package com.altazo.common.compose.datamodel.interfaces

interface IHeyyepChatGenerator {
    suspend fun generateHeyyepChatLink(heyyep_domain_url: String, heyyep_authorization_token: String): HeyyepResult
}
