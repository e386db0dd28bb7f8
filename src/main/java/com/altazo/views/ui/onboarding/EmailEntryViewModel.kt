/*
 * Drives the email log-in and sign-up screen: email and password state comes from delegated
 * default implementations, while showLogIn, errorMsg and defaultProfileAvatarId live in Compose
 * state. onClickNext either logs in or, after a local password match check, creates an account
 * through the account repository, wrapping each request in a progress indicator. A successful
 * result goes through onResultSuccess, which may wait for a confirmation dialog, and then
 * callSignedIn enqueues a RegisterFcmWorker job before invoking the caller's callback.
 * forgotPassword follows the same progress-and-dialog pattern for reset emails.
 */
package com.altazo.views.ui.onboarding

import android.content.Context
import androidx.work.WorkManager
import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.app_common.services.RegisterFcmWorker
import com.altazo.common.compose.Utility
import com.altazo.common.help.AccountHelp
import com.altazo.common.help.AppHelp
import com.altazo.views.R
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Implementation with fixed values whose click and result handlers do nothing.
 */
internal val PlaceholderEmailEntryViewModel: IEmailEntryViewModel = object :
    IEmailEntryViewModel,
    IEmailInputViewModel by DefaultEmailInputViewModel(),
    IPasswordInputViewModel by DefaultPasswordInputViewModel()
{
    override var showLogIn: Boolean = true
    override var errorMsg = "Error"

    override fun onClickSwitch() = { }
    override fun onClickNext(onSignedIn: (signedAsAdmin: Boolean) -> Unit) = { _: Context -> }
    override fun callSignedIn(onSignedIn: (signedAsAdmin: Boolean) -> Unit) { }
    override val workManager: WorkManager
        get() = TODO("Not yet implemented")

    override fun onResultSuccess(context: Context, onSignedIn: (signedAsAdmin: Boolean) -> Unit) { }

    override var defaultProfileAvatarId: Long? = -1L
}

class EmailEntryViewModel @Inject constructor(
    val application: Application,
    applicationRepository: ApplicationRepository?,
    private val accountRepository: AccountRepository?,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), IEmailEntryViewModel,
    IEmailInputViewModel by DefaultEmailInputViewModel(),
    IPasswordInputViewModel by DefaultPasswordInputViewModel() {

    override val workManager = WorkManager.getInstance(application)

    /**
     * Reads the saved "isLogIn" entry, defaulting to log-in mode when none is saved.
     */
    private val showLogInState: MutableState<Boolean> =
        mutableStateOf(savedStateHandle["isLogIn"] ?: true)

    override var showLogIn: Boolean
        get() = showLogInState.value
        set(value) {
            showLogInState.value = value
        }

    private val errorMsgState: MutableState<String> =
        mutableStateOf("")

    override var errorMsg: String
        get() = errorMsgState.value
        set(value) {
            errorMsgState.value = value
        }

    private val defaultProfileAvatarIdState: MutableState<Long?> =
        mutableStateOf(null)

    override var defaultProfileAvatarId: Long?
        get() = defaultProfileAvatarIdState.value
        set(value) {
            defaultProfileAvatarIdState.value = value
        }

    init {

        // Loads the default avatar asset id asynchronously; until it arrives
        // defaultProfileAvatarId stays null, and a sign-up made before then passes null to
        // createAccount.
        viewModelScope.launch {
            val appConfig = applicationRepository!!.getAppConfigResponse()
            defaultProfileAvatarId = appConfig.userProfileDefaultImageAssetId
        }
    }

    /**
     * Returns a handler that takes the Context used for the progress indicator and dialogs;
     * validation happens inside the launched coroutine.
     */
    override fun forgotPassword(email: String): (Context) -> Unit {
        return { context ->
            viewModelScope.launch {
                Utility
                    .showIndeterminateProgress(context)

                // Both checks run, so each failing one shows its own dialog before the early
                // return.
                var isEmailValid = true

                if (email.isEmpty()) {
                    Utility.showBasicAlertDialog(
                        context,
                        context.getString(R.string.oops),
                        context.getString(R.string.email_address_blank),
                    )
                    isEmailValid = false
                }

                if (!isEmailAddressValid(email)) {
                    Utility.showBasicAlertDialog(
                        context,
                        context.getString(R.string.oops),
                        context.getString(R.string.must_use_valid_email)
                    )
                    isEmailValid = false
                }

                // The progress indicator is hidden before returning so it is not left on screen.
                if (!isEmailValid) {
                    Utility
                        .hideIndeterminateProgress(context)
                    return@launch
                }

                var wasSuccess = false

                // With no repository, wasSuccess stays false and no confirmation is shown; a
                // failed request likewise shows nothing.
                accountRepository?.let {
                    wasSuccess = it.forgotPassword(email = email)
                }

                if (wasSuccess) {
                    Utility.showBasicAlertDialog(
                        context = context,
                        title = "",
                        message = context.getString(R.string.check_email_for_reset_link)
                    )
                }

                Utility
                    .hideIndeterminateProgress(context)
            }
        }
    }

    /**
     * Returns a handler needing a Context for dialogs; the value of showLogIn when the handler
     * runs selects log-in or sign-up.
     */
    override fun onClickNext(onSignedIn: (fromLogin: Boolean) -> Unit): (Context) -> Unit {
        return { context ->
            if (showLogIn) {
                viewModelScope.launch {
                    Utility
                        .showIndeterminateProgress(context)

                    val result = accountRepository!!
                        .loginEmail(emailAddress, password)

                    // Any failure is reported on the email field, with the result's message, or a
                    // generic fallback, placed in errorMsg.
                    emailError = !result.success

                    if (emailError) {
                        errorMsg = result.errorMsg
                            ?: AppHelp.string(R.string.unexpected_error_occurred)
                    }

                    if (result.success) {
                        onResultSuccess(context, onSignedIn)
                    }

                    Utility
                        .hideIndeterminateProgress(context)

                }

            } else {
                // A mismatch is caught locally, so neither the progress indicator nor a repository
                // call happens for it.
                passwordError = password != confirmPassword
                if (passwordError) {
                    errorMsg = AppHelp.string(R.string.passwords_do_not_match)
                } else {
                    viewModelScope.launch {
                        Utility
                            .showIndeterminateProgress(context)

                        val result = accountRepository!!
                            .createAccount(
                                emailAddress,
                                password,
                                defaultProfileAvatarId
                            )

                        emailError = !result.success

                        if (emailError) {
                            errorMsg = result.errorMsg
                                ?: AppHelp.string(R.string.unexpected_error_occurred)
                        }

                        if (result.success) {
                            onResultSuccess(context, onSignedIn)
                        }

                        Utility
                            .hideIndeterminateProgress(context)
                    }
                }
            }
        }
    }

    /**
     * When tpcLoginOrSignUpInProgress is set, completion waits until the user confirms the
     * linked-accounts dialog; otherwise it proceeds at once.
     */
    override fun onResultSuccess(
        context: Context,
        onSignedIn: (Boolean) -> Unit,
    ) {
        if (accountRepository!!.tpcLoginOrSignUpInProgress) {
            Utility.showBasicAlertDialog(
                context = context,
                title = application.getString(R.string.complete),
                message = application.getString(R.string.your_accounts_are_now_linked),
                confirmText = application.getString(R.string.ok),
                onPositive = {
                    callSignedIn(onSignedIn)
                }
            )
        } else {
            callSignedIn(onSignedIn)
        }
    }

    /**
     * Queues a one-time RegisterFcmWorker with the current accountId, then passes showLogIn to
     * onSignedIn, so the callback receives true after log-in and false after sign-up.
     */
    override fun callSignedIn(onSignedIn: (Boolean) -> Unit) {
        val inputBuilder = Data.Builder()
        val accountId = AccountHelp.accountId()
        inputBuilder.putLong("accountId", accountId)
        val workRequest = OneTimeWorkRequest.Builder(RegisterFcmWorker::class.java)
            .setInputData(inputBuilder.build())
            .build()
        workManager.enqueue(workRequest)

        onSignedIn(showLogIn)
    }

    /**
     * Flipping showLogIn switches onClickNext between its log-in and sign-up branches.
     */
    override fun onClickSwitch(): () -> Unit = {
        showLogIn = !showLogIn
    }
}
