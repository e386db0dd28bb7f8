/*
 * Runs the splash screen's startup work. It fetches the executive id and the app owner account id,
 * queues a one-time WorkManager job for a valid logged-in user, and keeps the splash up for at
 * least FORCED_TIMELENGTH_MILLIS. The Compose state flags tell the screen when loading is under
 * way, when it has finished and when to navigate through the onNavigate callback that the screen
 * installs.
 */
package com.altazo.views.ui.splash

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.app_common.services.RegisterFcmWorker
import javax.inject.Inject
import kotlinx.coroutines.launch

class SplashViewModel @Inject constructor(
    val application: Application,
    val loggedInUserProvider: ILoggedInUserProvider,
    private val applicationRepository: ApplicationRepository,
    private val accountRepository: AccountRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    companion object {
        val FORCED_TIMELENGTH_MILLIS = 3000L//3 seconds
    }

    val workManager = WorkManager.getInstance(application)

    var isLoading by mutableStateOf(false)
    var isLoaded by mutableStateOf(false)
    var shouldNavigate by mutableStateOf(false)
    var onNavigate:(String)->Unit = {}

    fun load() {
        // This stops a second launch while one is running, but a finished load can run again
        // because only isLoading is checked.
        if(isLoading)
            return
        isLoading = true
        viewModelScope.launch {
            val start = System.currentTimeMillis()

            //load executive id and app owner account id
            applicationRepository.getExecutiveId()
            applicationRepository.getAppOwnerAccountId()

            if(loggedInUserProvider.loggedInUser.isValidUser()) {
                //enqueue worker job to register logged in user for notifications.
                val workBuilder = Data.Builder()
                // The logged-in user's id is passed to RegisterFcmWorker as input data under the
                // key accountId.
                workBuilder.putLong("accountId",loggedInUserProvider.loggedInUser.id)
                workManager.enqueue(
                    OneTimeWorkRequestBuilder<RegisterFcmWorker>()
                        .setInputData(workBuilder.build())
                        .build()
                )
            }

            //block the coroutine until the loading takes the minimum amount of time
            while (System.currentTimeMillis() - start < FORCED_TIMELENGTH_MILLIS) {
            }
            // shouldNavigate is set last, after both flags already show a finished load.
            isLoaded = true
            isLoading = false
            shouldNavigate = true

        }
    }
}
