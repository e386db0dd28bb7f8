/*
 * Declares the contract for a combined onboarding view model that gathers phone, email, password
 * and name input together with associated-account handling, a coroutine scope, and loading and
 * alert dialogs. Navigation is done through settable (Boolean) -> Unit callbacks that the screen
 * assigns. The two nested enums record the current step of the flow and why an SMS verification
 * was started.
 */
package com.altazo.views.ui.onboarding

import android.app.Application
import android.content.Context

import androidx.work.WorkManager

import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowAlertDialog
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog

interface IEmailAndPhoneEntryViewModel :
    IAssociatedAccountsViewModel,
    IPhoneInputViewModel,
    IEmailInputViewModel,
    IPasswordInputViewModel,
    INameInputViewModel,
    IViewModelScope,
    IViewModelShowLoadingDialog,
    IViewModelShowAlertDialog {

    /**
     * Both are nullable here, whereas the email and phone entry contracts declare a non-null
     * workManager.
     */
    val application: Application?
    var workManager: WorkManager?

    var defaultProfileAvatarId: Long?

    var flowState: FlowState

    var verificationReason: VerificationReason

    var isAfterTPCLoginOrSignUp: Boolean

    var showLogIn: Boolean

    /**
     * This Int is the value that nextButtonText(state) turns into the button label.
     */
    val nextButtonState: Int
    val isNextButtonEnabled: Boolean

    var onEmail: (Boolean) -> Unit
    var onPhone: (Boolean) -> Unit
    var onGoogle: (Boolean) -> Unit
    var onGuest: (Boolean) -> Unit
    var onXiFY: (Boolean) -> Unit
    var onSignedInEmail: (Boolean) -> Unit
    var onSignedInPhone: (Boolean) -> Unit
    var onSignedIn: (Boolean) -> Unit
    var onBack: (Boolean) -> Unit

    fun anyErrors(): Boolean
    fun checkForErrors()
    fun loginWithFacebook(context: Context)
    fun nextButtonText(state: Int): String
    fun onClickSwitch(): () -> Unit
    /**
     * The sign-in callback is passed in here rather than read from the onSignedIn property.
     */
    fun onClickNext(context: Context, onSignedIn: (Boolean) -> Unit)

    enum class FlowState {
        None,
        SignUp,
        Login,
        SmsVerification,
        UserSelection,
        UpdatePassword,
        UpgradeAccountLogin,
        UpgradeAccountSignup,
        UpgradeAccountMerged
    }

    enum class VerificationReason {
        SignUp,
        Login,
        ForgotPassword,
        UpgradeAccount
    }

}
