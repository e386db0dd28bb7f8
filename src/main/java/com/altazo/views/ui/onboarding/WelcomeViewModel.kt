/*
 * WelcomeViewModel adds nothing to BaseWelcomeViewModel beyond an @Inject constructor that
 * forwards the account repository and saved state. PlaceholderWelcomeViewModel gives an empty
 * lambda for every callback, shows log-in by default and reports the fixed error text "error". It
 * also hands out the placeholder email and phone entry view models, which the last two properties
 * expose again under lower-case names.
 */
package com.altazo.views.ui.onboarding

import androidx.lifecycle.SavedStateHandle
import com.altazo.app_common.repository.user.AccountRepository
import javax.inject.Inject
import android.content.Context

class WelcomeViewModel @Inject constructor(
    accountRepository: AccountRepository,
    savedStateHandle: SavedStateHandle
) : BaseWelcomeViewModel(accountRepository, savedStateHandle)

val PlaceholderWelcomeViewModel : IWelcomeViewModel = object : IWelcomeViewModel {
    override var isAfterTPCLoginOrSignUp = false

    override var onGuest: (isAfterTPCLogin: Boolean) -> Unit = { }

    override var onBack: (isAfterTPCLogin: Boolean) -> Unit = { }

    override var onSignedIn: (isAfterTPCLogin: Boolean) -> Unit = { }

    override var onSignedInEmail: (isAfterTPCLogin: Boolean) -> Unit = { }

    override var onSignedInPhone: (isAfterTPCLogin: Boolean) -> Unit = { }

    override var onPhone: (isAfterTPCLogin: Boolean) -> Unit = { }

    override var onEmail: (isAfterTPCLogin: Boolean) -> Unit = { }

    override var onXiFY: (isAfterTPCLogin: Boolean) -> Unit = { }

    override var onGoogle: (isAfterTPCLogin: Boolean) -> Unit = { }

    override var showLogIn = true

    override var errorMsg = "error"

    override var emailEntryViewModel = PlaceholderEmailEntryViewModel

    override var phoneEntryViewModel = PlaceholderPhoneEntryViewModel

    override fun loginWithFacebook(context: Context) { }

    /**
     * Returns an empty lambda, so a SwitchModeButton built on this model gets a click handler that
     * does nothing.
     */
    override fun onClickSwitch() = { }
}

/**
 * The placeholder email and phone entry view models under the names the previews import them by.
 */
val placeholderEmailEntryViewModel: IEmailEntryViewModel get() = PlaceholderEmailEntryViewModel
val placeholderPhoneEntryViewModel: IPhoneEntryViewModel get() = PlaceholderPhoneEntryViewModel
