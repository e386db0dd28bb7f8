package com.altazo.views.ui.onboarding

import android.content.Context

/**
 * Holds the email and phone entry view models so the welcome screen can hand work off to either
 * flow.
 */
interface IWelcomeViewModel {

    var onEmail: (Boolean) -> Unit
    var onPhone: (Boolean) -> Unit
    var onGoogle: (Boolean) -> Unit
    /**
     * onSignedIn is the general callback; onSignedInEmail and onSignedInPhone below are
     * method-specific.
     */
    var onSignedIn: (Boolean) -> Unit
    var onGuest: (Boolean) -> Unit
    var onXiFY: (Boolean) -> Unit

    var onSignedInEmail: (Boolean) -> Unit
    var onSignedInPhone: (Boolean) -> Unit

    var onBack: (Boolean) -> Unit

    var isAfterTPCLoginOrSignUp: Boolean
    var emailEntryViewModel: IEmailEntryViewModel
    var phoneEntryViewModel: IPhoneEntryViewModel
    var errorMsg: String
    var showLogIn: Boolean

    fun onClickSwitch(): () -> Unit
    fun loginWithFacebook(context: Context)

    /**
     * The phone page's verify button: sends the SMS code to the entered number (again, once one
     * was requested).
     */
    fun onClickVerify(context: Context) = phoneEntryViewModel.onNext(onSignedInPhone)(context, 1)
}
