/*
 * Runs the splash screen's startup: load() preloads application and white-label data on
 * viewModelScope, then checks the logged-in user and, for a valid user, verifies the OAuth session
 * before marking loading finished. A failed session check shows an alert dialog through
 * navigationSettings, and onReturnFromOauthExpired later logs out and finishes loading.
 * Separately, the display timer started by backgroundLoadAttemptComplete sets shouldNavigate when
 * it ticks. startFCM queues a one-time worker carrying the account id, and the navigation-result
 * members all forward to one DefaultSetGetResultsViewModel. navigationSettings is lateinit and
 * must be assigned before load reaches a failed session check.
 */
package com.altazo.skylab_views.ui.splash

import android.app.Application
import android.os.CountDownTimer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.app_common.services.RegisterFcmWorker
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultSetGetResultsViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResults
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelTimer
import com.altazo.skylab_views.R
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings
import com.altazo.views.utility.navigation.DefaultNavigateToAlertDialogParameters
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.white_label.repository.WhiteLabelRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

class SplashViewModel @Inject constructor(
    val application: Application,
    val loggedInUserProvider: ILoggedInUserProvider,
    private val applicationRepository: ApplicationRepository,
    private val accountRepository: AccountRepository,
    private val whiteLabelRepository: WhiteLabelRepository,
    savedStateHandle: SavedStateHandle
)  : IViewModelTimer, IUsesMasterNavigationSettings, IViewModelSetGetResults,
    ViewModel() {

    /**
     * Holds the navigation controller and result handling that GetResult, setResult and the
     * back-stack properties forward to.
     */
    private val defaultSetGetResults = DefaultSetGetResultsViewModel()

    val workManager = WorkManager.getInstance(application)

    /**
     * Stays false until load's coroutine reads isOverrideApplied, so isPortalOverrideApplied
     * returns false if it is called earlier.
     */
    var overrideIsApplied = false

    /**
     * Indicates whether initial loading is indeterminate and in progress
     */
    var isLoading by mutableStateOf(false)

    /**
     * Indicates that the loading attempt has finished
     */
    var isLoaded by mutableStateOf(false)

    /**
     * Indicates that navigation can now occur since minimum display time and loading is complete
     */
    var shouldNavigate by mutableStateOf(false)

    var onNavigate: (String) -> Unit = { _ -> }

    /**
     * Three seconds, in milliseconds.
     */
    override var timerIntervalMillis: Long = 3000

    override var autoReset: Boolean = false

    override lateinit var timer: CountDownTimer

    override lateinit var navigationSettings: MasterNavigationSettings

    fun load() {
        // Blocks a second load while one is running. isLoading is reset only when loading
        // finishes, so after a failed session check it stays true until onReturnFromOauthExpired
        // completes.
        if(isLoading) {
            return
        }
        isLoading = true
        viewModelScope.launch {
            // preload the application identifiers
            applicationRepository.getApplicationId()
            applicationRepository.getExecutiveId()
            applicationRepository.getAppOwnerAccountId()
            // Runs for every user, before the user check, so it happens even when no one is logged
            // in.
            whiteLabelRepository.clearAchievementFlatFile()
            overrideIsApplied = whiteLabelRepository.isOverrideApplied()


            // With no valid user there is no session to verify, so loading ends here and isLoaded
            // becomes true without contacting the account repository.
            val isValid = loggedInUserProvider.loggedInUser.isValidUser()
            if(!isValid) {
                isLoaded = true
                isLoading = false
                return@launch
            }

            val success = accountRepository.verifyOAuthSession()
            if(!success) {
                // Both flags are left unchanged here, so the splash screen keeps waiting until the
                // dialog returns through onReturnFromOauthExpired.
                navigationSettings.toAlertDialog(
                    DefaultNavigateToAlertDialogParameters(
                        title = application.getString(R.string.dialog_oauth_session_expired_title),
                        message = application.getString(R.string.dialog_oauth_session_expired_message),
                        confirmText = application.getString(R.string.ok),
                    )
                )
            } else {
                isLoaded = true
                isLoading = false
            }
        }
    }

    /**
     * Sets shouldNavigate once and stops the timer, so with autoReset false navigation is
     * signalled by a single tick.
     */
    override fun tick() {
        shouldNavigate = true
        stopTimer()
    }

    fun backgroundLoadAttemptComplete() {
        // starts the display timer; navigation is allowed once it ticks
        startTimer()
    }

    /**
     * Logs out first and only then marks loading finished, so the screen moves on only after the
     * expired session has been cleared.
     */
    fun onReturnFromOauthExpired() {
        viewModelScope.launch {
            accountRepository.performLogout(loggedInUserProvider.loggedInUser)
            isLoaded = true
            isLoading = false
        }
    }

    fun isPortalApp() = whiteLabelRepository.isPortalApp()

    fun isPortalOverrideApplied() = overrideIsApplied

    fun startFCM() {
        viewModelScope.launch {
            // Registration is queued only for a valid user; otherwise the call does nothing.
            val isValid = loggedInUserProvider.loggedInUser.isValidUser()
            if(isValid) {
                // The worker reads the user's id under the key "accountId".
                val data = Data.Builder().apply {
                    putLong(
                        "accountId",
                        loggedInUserProvider.loggedInUser.id
                    )
                }
                workManager.enqueue(
                    OneTimeWorkRequest.Builder(RegisterFcmWorker::class.java)
                        .setInputData(data.build())
                        .build()
                )
            }
        }
    }

    /**
     * GetResult, setResult, navController and both back-stack entries all use the same delegate,
     * so they share one controller.
     */
    @Composable
    override fun <T> GetResult(key: String, action: (T) -> Unit) {
        defaultSetGetResults.GetResult(key, action)
    }

    override var navController: NavController
        get() = defaultSetGetResults.navController
        set(value) {
            defaultSetGetResults.navController = value
        }

    override val currentBackStackEntry: NavBackStackEntry?
        get() = defaultSetGetResults.currentBackStackEntry

    override val previousBackStackEntry: NavBackStackEntry?
        get() = defaultSetGetResults.previousBackStackEntry

    override fun <T> setResult(key: String, value: T) {
        defaultSetGetResults.setResult(key, value)
    }
}
