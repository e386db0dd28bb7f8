package com.altazo.skylab_views.ui.onboarding

import android.content.Context

/**
 * The skylab welcome screen: the log-in choices of the shared welcome screen, plus the portal code
 * entry of portal apps and the check of a third-party (OAuth) session handed in by a link.
 */
interface IWelcomeViewModel : com.altazo.views.ui.onboarding.IWelcomeViewModel {
    var portalCodeInput: String
    var sessionId: String
    var networkUID: String

    fun checkOAuth(context: Context)
    fun isPortalApp(): Boolean
    fun onClickEnterPortalCode()
    fun onClickOAuth(context: Context)
    fun onPortalCodeInputResult(context: Context, portalCode: String)
}
