/*
 * Portal-code and third-party session checks run in viewModelScope, with setLoading(true) before
 * and setLoading(false) after each suspend call, and errorMsg reporting the outcome. Input state
 * is held in Compose mutableStateOf, so composables that read it recompose when it is set. The
 * portal flow is two-step: onClickEnterPortalCode raises showPortalCodeInput, and
 * onPortalCodeInputResult lowers it and applies the code. A successful session check hands off
 * through the inherited onSignedIn callback. placeholderWelcomeViewModel implements the same
 * interface with inert callbacks.
 */
package com.altazo.skylab_views.ui.onboarding

import android.content.Context
import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowLoadingViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.skylab_views.R
import com.altazo.skylab_views.ui.interfaces.viewmodel.IOnboardFollowAndFriendUsers
import com.altazo.views.ui.onboarding.BaseWelcomeViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.white_label.repository.WhiteLabelRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

import com.altazo.views.ui.onboarding.IEmailEntryViewModel
import com.altazo.views.ui.onboarding.IPhoneEntryViewModel
import com.altazo.views.ui.onboarding.PlaceholderEmailEntryViewModel
import com.altazo.views.ui.onboarding.PlaceholderPhoneEntryViewModel

/**
 * Welcome screen of the skylab app. On top of the shared welcome flow it lets a portal app take a
 * portal code (which applies that portal's white label) and checks a third-party session handed in
 * as sessionId and networkUID.
 */
@HiltViewModel
class WelcomeViewModel @Inject constructor(
    private val application: Application,
    private val accountRepository: AccountRepository,
    val whiteLabelRepository: WhiteLabelRepository,
    val onboardingFollowAndFriendUsers: IOnboardFollowAndFriendUsers,
    savedStateHandle: SavedStateHandle
) : BaseWelcomeViewModel(accountRepository, savedStateHandle), IWelcomeViewModel,
    IViewModelShowLoadingDialog by DefaultShowLoadingViewModel() {

    /**
     * Both must be assigned from outside before they are read; an earlier read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navigationSettings: MasterNavigationSettings
    lateinit var navController: NavController

    /**
     * All three start empty; checkOAuth does nothing until both sessionId and networkUID hold
     * non-blank text.
     */
    override var portalCodeInput: String by mutableStateOf("")
    override var sessionId: String by mutableStateOf("")
    override var networkUID: String by mutableStateOf("")

    /** True while the portal code entry is shown. */
    var showPortalCodeInput: Boolean by mutableStateOf(false)

    override fun isPortalApp(): Boolean = whiteLabelRepository.isPortalApp()

    override fun onClickEnterPortalCode() {
        showPortalCodeInput = true
    }

    /**
     * The code is stored and the entry hidden even when blank, so a blank or whitespace-only code
     * just closes the entry without showing loading or touching errorMsg.
     */
    override fun onPortalCodeInputResult(context: Context, portalCode: String) {
        portalCodeInput = portalCode
        showPortalCodeInput = false
        if (portalCode.isBlank()) return
        viewModelScope.launch {
            setLoading(true)
            val applied = whiteLabelRepository.applyWhiteLabelOverride(portalCode)
            setLoading(false)
            // Success clears errorMsg to an empty string; a false result replaces it with the
            // localized invalid-code text.
            errorMsg = if (applied) "" else context.getString(R.string.skylab_portal_code_invalid)
        }
    }

    override fun checkOAuth(context: Context) {
        // A missing value returns silently, with no loading and no error message.
        if (sessionId.isBlank() || networkUID.isBlank()) return
        viewModelScope.launch {
            setLoading(true)
            val result = accountRepository.checkOAuth(sessionId, networkUID)
            setLoading(false)
            // A null result and a result whose success is not true both take the error branch. For
            // example, a null result yields the localized skylab_oauth_failed text, while a failed
            // result with its own errorMsg shows that message instead.
            if (result?.success == true) {
                // Forwards the inherited isAfterTPCLoginOrSignUp flag, so the callback can tell
                // this sign-in apart from others.
                onSignedIn(isAfterTPCLoginOrSignUp)
            } else {
                errorMsg = result?.errorMsg ?: context.getString(R.string.skylab_oauth_failed)
            }
        }
    }

    /**
     * Behaves exactly like checkOAuth, including the silent return when either value is blank.
     */
    override fun onClickOAuth(context: Context) {
        checkOAuth(context)
    }
}

// No-op view model with fixed sample values
val placeholderWelcomeViewModel: IWelcomeViewModel = object : IWelcomeViewModel {
    override var isAfterTPCLoginOrSignUp: Boolean = false
    override var onGuest: (Boolean) -> Unit = { }
    override var onBack: (Boolean) -> Unit = { }
    override var onSignedIn: (Boolean) -> Unit = { }
    override var onSignedInEmail: (Boolean) -> Unit = { }
    override var onSignedInPhone: (Boolean) -> Unit = { }
    override var onPhone: (Boolean) -> Unit = { }
    override var onEmail: (Boolean) -> Unit = { }
    override var onXiFY: (Boolean) -> Unit = { }
    override var onGoogle: (Boolean) -> Unit = { }
    override var showLogIn: Boolean = true
    // errorMsg is non-empty, showLogIn is true and isPortalApp returns true, so code that branches
    // on these sees the error, login and portal cases.
    override var errorMsg: String = "error"
    override var emailEntryViewModel: IEmailEntryViewModel = PlaceholderEmailEntryViewModel
    override var phoneEntryViewModel: IPhoneEntryViewModel = PlaceholderPhoneEntryViewModel
    override var portalCodeInput: String = "SKY1"
    override var sessionId: String = ""
    override var networkUID: String = ""

    override fun checkOAuth(context: Context) { }

    override fun isPortalApp(): Boolean = true

    override fun loginWithFacebook(context: Context) { }

    override fun onClickEnterPortalCode() { }

    override fun onClickOAuth(context: Context) { }

    override fun onClickSwitch(): () -> Unit = { }

    override fun onPortalCodeInputResult(context: Context, portalCode: String) { }
}
