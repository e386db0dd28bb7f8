/*
 * Runs a phone-number sign-in and sign-up flow: the user enters a number, the repository is asked
 * to send a one-time code, and the entered code is then exchanged for a login, with a choice among
 * associated accounts when more than one comes back. Phone and code input state and the
 * associated-account list come from the two delegated default implementations, while this class
 * holds the page index, the error message, the log-in/sign-up mode and a default avatar id loaded
 * at construction. There are two entry points: the paged onNext lambda, and requestSmsCode plus
 * signInWithCode, which use codeRequested and showAssociatedAccountsList instead of page numbers.
 * Every successful login ends in callSignedIn, either directly or from the callback of a
 * confirmation dialog.
 */
package com.altazo.views.ui.onboarding

import android.app.Application
import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.skylab.analytics.AltazoManager
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.app_common.services.RegisterFcmWorker
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.help.AccountHelp
import com.altazo.common.help.AppHelp
import com.altazo.sdk.responses.AccountShortResponse
import com.altazo.views.R
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * applicationRepository and accountRepository default to null but are dereferenced with !!, so any
 * path that reaches them needs them supplied.
 */
class PhoneEntryViewModel @Inject constructor(
    val application: Application,
    val loggedInUserProvider: ILoggedInUserProvider? = null,
    applicationRepository: ApplicationRepository? = null,
    private val accountRepository: AccountRepository? = null,
    savedStateHandle: SavedStateHandle
) : ViewModel(), IPhoneEntryViewModel,
    IAssociatedAccountsViewModel by DefaultAssociatedAccountsViewModel(),
    IPhoneInputViewModel by DefaultPhoneInputViewModel() {

    /**
     * Passed to createPhoneTPC and reported to onSignedIn; when false, the default avatar id is
     * sent with loginPhoneTPC. Only onClickSwitch changes it.
     */
    override var isLogIn: Boolean = false
    override val workManager: WorkManager = WorkManager.getInstance(application)
    /**
     * Compose state, so the screen recomposes when it changes; it keeps the last message and is
     * not cleared when a later step succeeds.
     */
    override var errorMsg by mutableStateOf("")
    /**
     * Page currently shown: it moves to 0 or 1 through onNext, and to 2 when a login returns
     * several associated accounts.
     */
    override var pageNumber by mutableIntStateOf(0)
    /**
     * Stays null until the init coroutine finishes, and stays null for good if the app config has
     * no default image asset id.
     */
    override var defaultProfileAvatarId by mutableStateOf<Long?>(null)

    init {
        // The config is fetched asynchronously, so a sign-up submitted before it returns sends a
        // null avatar id.
        viewModelScope.launch {
            applicationRepository!!.let {
                it.getAppConfigResponse().userProfileDefaultImageAssetId?.let {
                    defaultProfileAvatarId = it
                }
            }
        }
    }

    /**
     * Returns a lambda so the UI can bind it directly; pageIndex is the page being moved to, and
     * each case checks its input before any network call.
     */
    override fun onNext(onSignedIn: (Boolean) -> Unit): (context: Context, pageIndex: Int) -> Unit =
        { context, pageIndex ->
            when {
                // Going back to phone entry clears the code and its error, so a stale code is not
                // resubmitted after the number changes.
                pageIndex == 0 -> { // Initial data entry
                    codeInputError = false
                    codeInput = ""
                    pageNumber = pageIndex
                }

                pageIndex == 1 -> { // code input
                    phoneInputError = isInvalidPhoneNumber(phoneNumber)
                    if (phoneInputError) {
                        errorMsg = AppHelp.string(R.string.must_enter_a_valid_phone_number)
                    } else {
                        // The request starts only when the context is also a LifecycleOwner;
                        // otherwise nothing happens and the page stays the same.
                        if (context is LifecycleOwner) {
                            // The number is captured before the coroutine starts, so edits made
                            // while the request runs do not change what is sent.
                            val fullPhoneUnformatted = fullUnformattedNumber()
                            viewModelScope.launch {
                                Utility.showIndeterminateProgress(context)
                                val created = accountRepository!!.createPhoneTPC(
                                    fullPhoneUnformatted,
                                    fullPhoneUnformatted,
                                    isLogIn
                                )
                                // The page advances only when the repository reports the code
                                // request as created; on failure the phone field is flagged
                                // instead.
                                phoneInputError = !created
                                if (created) {
                                    pageNumber = pageIndex
                                } else {
                                    errorMsg = AppHelp.string(R.string.unexpected_error_occurred)
                                }
                                Utility.hideIndeterminateProgress(context)
                            }
                        }
                    }
                }

                pageIndex >= 2 -> { // code has been entered
                    // Example: onNext(ctx, 2) logs in with AccountHelp.accountId(), while
                    // onNext(ctx, 3) uses the account picked on the picker page, which must be
                    // selected by then.
                    val prospectiveAccountId = if (pageIndex == 2) {
                        AccountHelp.accountId()
                    } else {
                        selectedAssociatedAccount!!.accountId
                    }
                    codeInputError = isCodeInvalid(codeInput)
                    if (codeInputError) {
                        errorMsg = AppHelp.string(R.string.must_enter_a_valid_code)
                    } else {
                        // Shadows the property: in log-in mode null is sent, so the avatar id only
                        // goes with sign-ups.
                        val defaultProfileAvatarId = if (!isLogIn) {
                            defaultProfileAvatarId
                        } else null
                        if (!codeInputError) {
                            viewModelScope.launch {
                                Utility.showIndeterminateProgress(context)
                                val loginResult = accountRepository!!.loginPhoneTPC(
                                    prospectiveAccountId,
                                    fullUnformattedNumber(),
                                    codeInput,
                                    defaultProfileAvatarId
                                )
                                // The code field's error follows the server result, not just the
                                // local format check.
                                codeInputError = !loginResult!!.success
                                // Several associated accounts came back: let the user pick one
                                if (loginResult!!.associatedAccounts == null) {
                                    if (codeInputError) {
                                        errorMsg = loginResult!!.errorMsg
                                            ?: AppHelp.string(R.string.unexpected_error_occurred)
                                    }
                                } else {
                                    // Only a list of more than one account opens the picker; a
                                    // single-entry list goes straight on to the success handling
                                    // below.
                                    if (loginResult!!.associatedAccounts!!.size > 1) {
                                        associatedAccounts =
                                            loginResult!!.associatedAccounts as ArrayList<AccountShortResponse>
                                        // Shows the picker page; the next onNext call with an
                                        // index above 2 logs in with the chosen account.
                                        pageNumber = 2
                                    }
                                }

                                if (loginResult!!.success) {
                                    // When the repository reports a login or sign-up still in
                                    // progress, the user first sees a "linked" dialog, and
                                    // callSignedIn runs from its callback.
                                    if (accountRepository.tpcLoginOrSignUpInProgress) {
                                        Utility.showBasicAlertDialog(
                                            context,
                                            application.getString(R.string.complete),
                                            application.getString(R.string.your_accounts_are_now_linked),
                                            application.getString(R.string.ok)
                                        ) {
                                            callSignedIn(onSignedIn)
                                        }
                                    } else {
                                        callSignedIn(onSignedIn)
                                    }
                                } else {
                                    errorMsg = loginResult!!.errorMsg
                                        ?: AppHelp.string(R.string.unexpected_error_occurred)
                                }
                                // Hides the progress shown at the start of this coroutine, after
                                // the dialog or error handling has been set up.
                                Utility.hideIndeterminateProgress(context)
                            } // coroutine scope
                        } // codeInput is valid
                    } // no error on codeInput ( else )
                } // pageNumber is > 1 (code entry)
            } // when block
        } // Lambda
    // end on next

    override fun callSignedIn(onSignedIn: (Boolean) -> Unit) {
        // Enqueue FCM registration
        val constraints = Data.Builder()
        // The account id is added only when a user is already available from the provider;
        // otherwise the worker gets empty input data.
        loggedInUserProvider?.loggedInUser?.let {
            constraints.putLong("accountId", it.id)
        }
        val registerFcmWorker =
            OneTimeWorkRequest.Builder(RegisterFcmWorker::class.java).setInputData(
                constraints.build()
            ).build()
        // Runs in this order: queue FCM registration, report the mode to the caller, then reset
        // the repository's login or sign-up state.
        workManager.enqueue(registerFcmWorker)

        onSignedIn.invoke(isLogIn)
        accountRepository!!.resetTPCLoginSignupState()
    }

    /**
     * The analytic is recorded as soon as the lambda runs, before the resend request completes.
     */
    override fun onResendCode(): (context: Context) -> Unit = { context ->
        AppCommonApplication.addAnalytic(Analytic.ANALYTIC_REQUEST_SMS_CODE)
        viewModelScope.launch {
            Utility.showIndeterminateProgress(context)
            val result = accountRepository!!.resendPhoneMFACode(fullUnformattedNumber())
            if (!result.success) {
                errorMsg = result.errorMsg
                    ?: AppHelp.string(R.string.unexpected_error_occurred)
            }
            // A failed resend flags the code field, so the error shows next to the code input.
            codeInputError = !result.success
            Utility.hideIndeterminateProgress(context)
        }
    }

    /**
     * Mirrors the page-1 branch of onNext, but marks codeRequested instead of changing the page
     * and also sends a usage event.
     */
    override fun requestSmsCode(context: Context) {
        phoneInputError = isInvalidPhoneNumber(phoneNumber)
        if (phoneInputError) {
            errorMsg = AppHelp.string(R.string.must_enter_a_valid_phone_number)
        } else {
            if (context is LifecycleOwner) {
                // Captured before launch for the same reason as in onNext, so the number sent is
                // the one that was checked.
                val fullPhoneUnformatted = fullUnformattedNumber()
                viewModelScope.launch {
                    Utility.showIndeterminateProgress(context)
                    AltazoManager.sendAnalytics("Usage", "SMS_Get_Code", "Clicked")
                    val created = accountRepository!!.createPhoneTPC(
                        fullPhoneUnformatted,
                        fullPhoneUnformatted,
                        isLogIn
                    )
                    // codeRequested is set only on success and is never reset here, so a later
                    // failed request leaves it true.
                    phoneInputError = !created
                    if (created) {
                        codeRequested = true
                    } else {
                        errorMsg = AppHelp.string(R.string.unexpected_error_occurred)
                    }
                    Utility.hideIndeterminateProgress(context)
                }
            }
        }
    }

    /**
     * The single-screen version of the code step: accountId is passed to loginPhoneTPC as given,
     * and may be null.
     */
    override fun signInWithCode(
        accountId: Long?,
        onSignedIn: (Boolean) -> Unit
    ): (context: Context) -> Unit {
        return { context ->
            codeInputError = isCodeInvalid(codeInput)
            if (codeInputError) {
                errorMsg = AppHelp.string(R.string.must_enter_a_valid_code)
            } else {
                // As in onNext, the avatar id is sent only in sign-up mode.
                val defaultProfileAvatarId = if (!isLogIn) {
                    defaultProfileAvatarId
                } else null
                if (!codeInputError) {
                    viewModelScope.launch {
                        Utility.showIndeterminateProgress(context)
                        val loginResult = accountRepository!!.loginPhoneTPC(
                            accountId,
                            fullUnformattedNumber(),
                            codeInput,
                            defaultProfileAvatarId
                        )

                        codeInputError = !loginResult!!.success
                        // Several associated accounts came back: let the user pick one
                        if (loginResult!!.associatedAccounts == null) {
                            if (codeInputError) {
                                errorMsg = loginResult!!.errorMsg
                                    ?: AppHelp.string(R.string.unexpected_error_occurred)
                            }
                        } else {
                            // Instead of changing the page, shows the picker on the same screen
                            // and clears any earlier selection, so a new choice is needed.
                            if (loginResult!!.associatedAccounts!!.size > 1) {
                                associatedAccounts =
                                    loginResult!!.associatedAccounts as ArrayList<AccountShortResponse>
                                showAssociatedAccountsList = true
                                accountSelected = false
                            }
                        }

                        // Success handling matches onNext: a linking dialog first when the
                        // repository still reports work in progress, then callSignedIn.
                        if (loginResult!!.success) {
                            if (accountRepository.tpcLoginOrSignUpInProgress) {
                                Utility.showBasicAlertDialog(
                                    context,
                                    application.getString(R.string.complete),
                                    application.getString(R.string.your_accounts_are_now_linked),
                                    application.getString(R.string.ok)
                                ) {
                                    callSignedIn(onSignedIn)
                                }
                            } else {
                                callSignedIn(onSignedIn)
                            }
                        } else {
                            errorMsg = loginResult!!.errorMsg
                                ?: AppHelp.string(R.string.unexpected_error_occurred)
                        }
                        Utility.hideIndeterminateProgress(context)
                    } // coroutine scope
                } // codeInput is valid
            } // no error on codeInput ( else )
        }
    }

    /**
     * Flips between log-in and sign-up mode; the new value applies to the next code request and
     * the next login.
     */
    override fun onClickSwitch(): () -> Unit = { isLogIn = !isLogIn }

}

/**
 * Fixed-value implementation with no-op actions, using the same delegates for input and
 * account-list state.
 */
val PlaceholderPhoneEntryViewModel: IPhoneEntryViewModel = object: IPhoneEntryViewModel,
    IAssociatedAccountsViewModel by DefaultAssociatedAccountsViewModel(),
    IPhoneInputViewModel by DefaultPhoneInputViewModel() {
    override var pageNumber: Int = 0
    override var errorMsg: String = "Error"
    override var isLogIn: Boolean = true
    override var defaultProfileAvatarId: Long? = -1

    override val workManager: WorkManager get() { TODO("Not yet implemented") }

    override fun callSignedIn(onSignedIn: (Boolean) -> Unit) { }
    // The returned lambda ignores its context and page index, so page changes have no effect here.
    override fun onNext(onSignedIn: (Boolean) -> Unit): (Context, Int) -> Unit = { _, _ -> }
    override fun onClickSwitch(): () -> Unit = { }
}
