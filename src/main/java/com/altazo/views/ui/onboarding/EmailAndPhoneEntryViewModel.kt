/*
 * View model for the email and phone screen that covers logging in and signing up, including the
 * upgrade-account variants. Input validation, error flags, alerts and loading state come from the
 * delegated parts; this class adds a FlowState and derives the next button's mode, label and
 * enabled flag from it and from those inputs. Start-up work runs in viewModelScope and fills in
 * the work manager, the third-party login flag and the default avatar id after construction.
 * Facebook login reports success through onSignedIn and failure through an alert.
 */
package com.altazo.views.ui.onboarding

import android.app.Application
import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.common.api.BaseApiResult
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowAlertDialogViewModel
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowLoadingViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowAlertDialog
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.common.help.AppHelp
import com.altazo.views.R
import com.altazo.views.ui.onboarding.IEmailAndPhoneEntryViewModel.FlowState
import com.altazo.views.ui.onboarding.IEmailAndPhoneEntryViewModel.VerificationReason
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Each interface other than IEmailAndPhoneEntryViewModel is implemented by forwarding to a
 * constructor argument, so fields such as emailAddress, codeRequested and the error flags live in
 * those delegates. applicationRepository must be non-null, because the init coroutine dereferences
 * it with !!.
 */
@HiltViewModel
class EmailAndPhoneEntryViewModel(
    application: Application?,
    applicationRepository: ApplicationRepository?,
    private val accountRepository: AccountRepository?,
    savedStateHandle: SavedStateHandle,
    showLoadingDialogVM: IViewModelShowLoadingDialog = DefaultShowLoadingViewModel(),
    showAlertDialogVM: IViewModelShowAlertDialog = DefaultShowAlertDialogViewModel(),
    associatedAccountsVM: IAssociatedAccountsViewModel = DefaultAssociatedAccountsViewModel(),
    phoneInputVM: IPhoneInputViewModel = DefaultPhoneInputViewModel(),
    emailInputVM: IEmailInputViewModel = DefaultEmailInputViewModel(),
    passwordInputViewModel: IPasswordInputViewModel = DefaultPasswordInputViewModel(),
    fullNameInputViewModel: INameInputViewModel = DefaultNameInputViewModel()
) : ViewModel(), IEmailAndPhoneEntryViewModel,
    IViewModelShowLoadingDialog by showLoadingDialogVM,
    IViewModelShowAlertDialog by showAlertDialogVM,
    IAssociatedAccountsViewModel by associatedAccountsVM,
    IPhoneInputViewModel by phoneInputVM,
    IEmailInputViewModel by emailInputVM,
    IPasswordInputViewModel by passwordInputViewModel,
    INameInputViewModel by fullNameInputViewModel {

    /** What Hilt gives: the screen's dependencies; the input and dialog parts are the defaults. */
    @Inject constructor(application: Application, applicationRepository: ApplicationRepository, accountRepository: AccountRepository,
                        savedStateHandle: SavedStateHandle) : this(application, applicationRepository, accountRepository, savedStateHandle, DefaultShowLoadingViewModel())

    override val application: Application? = application
    override var workManager: WorkManager? = null
    /**
     * Navigation callbacks start as no-ops and do nothing until the screen assigns them.
     */
    override var onGuest: (Boolean) -> Unit = { }
    override var onBack: (Boolean) -> Unit = { }
    override var onSignedIn: (Boolean) -> Unit = { }
    override var onSignedInEmail: (Boolean) -> Unit = { }
    override var onSignedInPhone:(Boolean) -> Unit = { }
    override var onPhone: (Boolean)->Unit = { }
    override var onEmail: (Boolean)->Unit = { }
    override var onXiFY: (Boolean)->Unit = { }
    override var onGoogle: (Boolean)->Unit = { }
    override var isAfterTPCLoginOrSignUp by mutableStateOf(false)
    /**
     * A missing "isLogIn" entry reads as null, which is not false, so the screen opens in login
     * mode unless the flag was saved as false.
     */
    override var showLogIn by mutableStateOf(savedStateHandle.get<Boolean>("isLogIn") != false)
    override var defaultProfileAvatarId by mutableStateOf<Long?>(null)
    override var flowState by mutableStateOf(FlowState.None)
    override var verificationReason by mutableStateOf<VerificationReason>(VerificationReason.SignUp)

    init {
        // Runs after the property initializers above, so showLogIn is already set when it is read
        // here.
        flowState = if(showLogIn) FlowState.Login else FlowState.SignUp

        // Until this coroutine runs, workManager stays null, isAfterTPCLoginOrSignUp stays false
        // and defaultProfileAvatarId stays null.
        viewModelScope.launch {
            workManager = application?.let { WorkManager.getInstance(it) }
            isAfterTPCLoginOrSignUp = accountRepository?.tpcLoginOrSignUpInProgress
                ?: false
            defaultProfileAvatarId =
                applicationRepository!!.getAppConfigResponse().userProfileDefaultImageAssetId
        }
    }

    // 0 = log in, 1 = verify, 2 = sign up
    override val nextButtonState: Int get() {
        // Example: in Login with codeRequested true the result is 1 (verify), and with
        // codeRequested false it is 0. SignUp and every remaining state give 2. The when has no
        // else branch, so a new FlowState value needs a branch here.
        return when(flowState){
            FlowState.Login, FlowState.UpgradeAccountLogin -> {
                if(codeRequested) 1 else 0
            }
            FlowState.SignUp, FlowState.UpgradeAccountSignup ->2
            FlowState.None, FlowState.UpdatePassword, FlowState.UserSelection, FlowState.SmsVerification, FlowState.UpgradeAccountMerged -> {2}
        }
    }

    /**
     * This reads showLogIn, not flowState. In login mode, email and password must be valid until a
     * code is requested, and after that only the code is checked. Sign-up requires every field to
     * be valid, matching passwords, a valid phone number, a requested code and a valid code.
     */
    override val isNextButtonEnabled: Boolean get() =
        if(showLogIn)
            when {
                !codeRequested -> isEmailAddressValid(emailAddress) && isPasswordValid()
                else -> !isCodeInvalid(codeInput)
            }
        else isFullNameValid() && isEmailAddressValid(emailAddress) && isPasswordValid() &&
            passwordsMatch() && !isInvalidPhoneNumber(phoneNumber) && codeRequested &&
            !isCodeInvalid(codeInput)

    /**
     * Returns a lambda, so nothing switches until the caller invokes it. Login and SignUp swap
     * with each other, and so do the two upgrade states. Every other state keeps its flowState,
     * but showLogIn still flips.
     */
    override fun onClickSwitch() : () -> Unit = {
        when(flowState){
            FlowState.Login -> flowState = FlowState.SignUp
            FlowState.UpgradeAccountLogin -> flowState = FlowState.UpgradeAccountSignup
            FlowState.SignUp -> flowState = FlowState.Login
            FlowState.UpgradeAccountSignup -> flowState = FlowState.UpgradeAccountLogin
            FlowState.None, FlowState.UpdatePassword, FlowState.UserSelection, FlowState.SmsVerification, FlowState.UpgradeAccountMerged -> {}
        }
        showLogIn =!showLogIn
    }

    /**
     * context must also be a LifecycleOwner, or the cast throws. On success the onSignedIn
     * property is called with false. On failure an alert shows the result's message, or a generic
     * one if there is none.
     */
    override fun loginWithFacebook(context: Context) {
        viewModelScope.launch {
            Utility.showIndeterminateProgress(context)
            accountRepository!!.loginWithFacebook(context, viewModelScope).observe(context as LifecycleOwner) { result: BaseApiResult ->
                when {
                    result.success -> {
                        onSignedIn(false)
                    }
                    else -> {
                        showAlertDialog(
                            application!!.getString(R.string.error),
                            result.errorMsg ?: AppHelp.string(R.string.unexpected_error_occurred)
                        )
                    }
                }
            }
        }
    }
    /**
     * Takes the codes from nextButtonState. Any value other than 1 or 2 gives the log-in label.
     * The literal strings are used only when application is null.
     */
    override fun nextButtonText(state: Int): String {
        return when(state){
            2 ->
                application?.getString(R.string.sign_up) ?: "Filler: Sign Up"
            1 ->
                application?.getString(R.string.verify) ?: "Filler: Verify"
            else ->
                application?.getString(R.string.log_in) ?: "Filler: Log In"
        }
    }

    /**
     * Sets every error flag from the current inputs, whatever the mode. Only the password check
     * depends on showLogIn: sign-up also requires the passwords to match.
     */
    override fun checkForErrors() {
        emailError = !isEmailAddressValid(emailAddress)
        passwordError = if(showLogIn) !isPasswordValid() else  !(isPasswordValid() && passwordsMatch())
        codeInputError = isCodeInvalid(codeInput)
        phoneInputError = isInvalidPhoneNumber(phoneNumber)
        firstNameError = !isFirstNameValid()
        lastNameError = !isLastNameValid()
    }

    /**
     * Reads the stored flags, so it reflects only the most recent checkForErrors call.
     */
    override fun anyErrors(): Boolean {
        return emailError || passwordError || phoneInputError || firstNameError || lastNameError || codeInputError
    }

    override fun onClickNext(context: Context, onSignedIn: (Boolean) -> Unit){
    }

    /**
     * Exposes viewModelScope so that work launched through scope is cancelled when this view model
     * is cleared.
     */
    override val scope: CoroutineScope
        get() = viewModelScope

}
