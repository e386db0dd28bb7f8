/*
 * Base view model for a welcome screen that switches between log-in and sign-up modes. It holds
 * Compose-observable state for the mode, an error message and the TPC flag, plus navigation
 * callbacks that the screen assigns. The mode is pushed into the email and phone entry view
 * models. InitializeSubViewModels must run before onClickSwitch, or the lateinit fields throw.
 */
package com.altazo.views.ui.onboarding

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.common.compose.Utility
import com.altazo.common.help.AppHelp
import com.altazo.views.R
import kotlinx.coroutines.launch

abstract class BaseWelcomeViewModel(private val accountRepository: AccountRepository, savedStateHandle: SavedStateHandle) : ViewModel(), IWelcomeViewModel {
    override lateinit var emailEntryViewModel: IEmailEntryViewModel
    override lateinit var phoneEntryViewModel: IPhoneEntryViewModel

    override var onGuest: (Boolean) -> Unit = {}
    private val afterTPCState = mutableStateOf(false)
    /**
     * Backed by Compose state so reading screens recompose; init seeds it from the repository's
     * in-progress flag.
     */
    final override var isAfterTPCLoginOrSignUp: Boolean
        get() = afterTPCState.value
        set(value) {
            afterTPCState.value = value
        }
    init {
        isAfterTPCLoginOrSignUp = accountRepository.tpcLoginOrSignUpInProgress
    }

    override var onBack: (Boolean) -> Unit = {}
    override var onSignedIn: (Boolean) -> Unit = {}
    override var onSignedInEmail: (Boolean) -> Unit = {}
    override var onSignedInPhone: (Boolean) -> Unit = {}
    override var onPhone: (Boolean) -> Unit = {}
    override var onEmail: (Boolean) -> Unit = {}
    override var onXiFY: (Boolean) -> Unit = {}
    override var onGoogle: (Boolean) -> Unit = {}

    /**
     * Defaults to log-in mode when the "isLogIn" saved-state entry is absent.
     */
    private val showLogInState = mutableStateOf(savedStateHandle.get<Boolean>("isLogIn") ?: true)
    override var showLogIn: Boolean
        get() = showLogInState.value
        set(value){
            showLogInState.value = value
        }

    private val errorMsgState = mutableStateOf("")
    override var errorMsg: String
        get() = errorMsgState.value
        set(value){
            errorMsgState.value = value
        }

    // Creates the email and phone entry view models in the current log-in / sign-up mode.
    @Composable
    internal fun InitializeSubViewModels(){
        this.emailEntryViewModel = hiltViewModel<EmailEntryViewModel>().apply {
            showLogIn = this@BaseWelcomeViewModel.showLogIn
        }
        this.phoneEntryViewModel = hiltViewModel<PhoneEntryViewModel>().apply {
            isLogIn = this@BaseWelcomeViewModel.showLogIn
        }
    }

    /**
     * Nothing flips until the returned lambda is invoked; then this model and each sub-model
     * toggle together, so all three stay in the same mode they were created with.
     */
    override fun onClickSwitch(): () -> Unit = {
        showLogIn = !showLogIn
        emailEntryViewModel.onClickSwitch().invoke()
        phoneEntryViewModel.onClickSwitch().invoke()
    }

    override fun loginWithFacebook(context: Context){
        viewModelScope.launch {
            Utility.showIndeterminateProgress(context)
            // The context must also be a LifecycleOwner, or the cast throws ClassCastException.
            // Each emitted result either calls onSignedIn(false) or sets errorMsg, using the
            // generic message when the result carries none.
            accountRepository.loginWithFacebook(context, viewModelScope).observe(context as LifecycleOwner){
                if (it.success){
                    onSignedIn(false)
                } else {
                    errorMsg = it.errorMsg ?: AppHelp.string(R.string.unexpected_error_occurred)
                }
            }
        }
    }
}
