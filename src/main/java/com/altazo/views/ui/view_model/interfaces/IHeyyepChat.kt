/*
 * Declares a domain URL, an authorization token and a suspending call that creates a link and
 * returns a HeyyepResult.
 */
package com.altazo.views.ui.view_model.interfaces

import com.altazo.common.compose.datamodel.interfaces.HeyyepResult

interface IHeyyepChat {

    val heyyep_domain_url: String

    val heyyep_authorization_token: String

    suspend fun createHeyyepLink(): HeyyepResult
}
