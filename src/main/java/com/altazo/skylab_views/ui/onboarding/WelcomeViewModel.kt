package com.altazo.skylab_views.ui.onboarding

import android.content.Context

import com.altazo.views.ui.onboarding.IEmailEntryViewModel
import com.altazo.views.ui.onboarding.IPhoneEntryViewModel
import com.altazo.views.ui.onboarding.placeholderEmailEntryViewModel
import com.altazo.views.ui.onboarding.placeholderPhoneEntryViewModel

// No-op view model with fixed sample values
val placeholderWelcomeViewModel: IWelcomeViewModel = object : IWelcomeViewModel {
    // The flag starts false, so a screen built on this model does not take the after-login path.
    override var isAfterTPCLoginOrSignUp: Boolean = false
    // Every callback is an empty lambda, so taps in a preview or test have no effect and never
    // navigate.
    override var onGuest: (Boolean) -> Unit = { }
    override var onBack: (Boolean) -> Unit = { }
    override var onSignedIn: (Boolean) -> Unit = { }
    override var onSignedInEmail: (Boolean) -> Unit = { }
    override var onSignedInPhone: (Boolean) -> Unit = { }
    override var onPhone: (Boolean) -> Unit = { }
    override var onEmail: (Boolean) -> Unit = { }
    override var onXiFY: (Boolean) -> Unit = { }
    override var onGoogle: (Boolean) -> Unit = { }
    // These values are fixed so the log-in controls and an error message show without any live
    // state.
    override var showLogIn: Boolean = true
    override var errorMsg: String = "error"
    override var emailEntryViewModel: IEmailEntryViewModel = placeholderEmailEntryViewModel
    override var phoneEntryViewModel: IPhoneEntryViewModel = placeholderPhoneEntryViewModel
    // Empty session and network IDs mean no session exists, while the portal code holds a short
    // sample value.
    override var portalCodeInput: String = "SKY1"
    override var sessionId: String = ""
    override var networkUID: String = ""

    override fun checkOAuth(context: Context) { }

    // This returns true, so a preview shows the portal-app variant of the screen.
    override fun isPortalApp(): Boolean = true

    override fun loginWithFacebook(context: Context) { }

    override fun onClickEnterPortalCode() { }

    override fun onClickOAuth(context: Context) { }

    // This hands back an empty lambda rather than doing any work, so calling the result does
    // nothing.
    override fun onClickSwitch(): () -> Unit = { }

    override fun onPortalCodeInputResult(context: Context, portalCode: String) { }
}
