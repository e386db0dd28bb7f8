/*
 * Holds the Compose-observable state for the terms-of-service onboarding screen and implements the
 * guest-account and fine-print-agreement interfaces. Construction starts loading the default
 * profile avatar id in a coroutine. The screen calls createGuestAccount, which runs the
 * interface's suspending creation and then hands the context to the supplied next step. Agreement
 * analytics go to the application-wide analytic collector rather than to any state held here.
 */
package com.altazo.skylab_views.ui.onboarding

import android.app.Application
import android.content.Context

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.ui.view.onboarding.EntryMethod
import com.altazo.skylab_views.ui.interfaces.viewmodel.IOnboardFollowAndFriendUsers
import com.altazo.views.ui.view_model.interfaces.IViewModelCreateGuestAccount
import com.altazo.views.ui.view_model.interfaces.IViewModelRequiresFinePrintAgreement

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SkylabToSViewModel @Inject constructor(
    override val accountRepository: AccountRepository,
    override val applicationRepository: ApplicationRepository,
    val onboardingFollowAndFriendUsers: IOnboardFollowAndFriendUsers,
    val stringResourceProvider: IStringResourceProvider,
    val application: Application
) : ViewModel(), IViewModelCreateGuestAccount, IViewModelRequiresFinePrintAgreement {

    /**
     * Compose state, so any composable reading it recomposes when it changes.
     */
    var beganLoading by mutableStateOf(false)

    /** onboarding state */
    var isInitialized by mutableStateOf(false)

    var entryMethod by mutableStateOf(EntryMethod.PHONE)

    override var defaultProfileAvatarId: Long? by mutableStateOf(null)

    /**
     * A plain field rather than Compose state, so changing it does not trigger recomposition.
     */
    override var createGuestAsFullMember = true

    override val applicationGuestUserName: String
        get() = "Guest User"

    /**
     * Backed by viewModelScope, so coroutines launched through scope are cancelled when this view
     * model is cleared.
     */
    override val scope: CoroutineScope
        get() = viewModelScope


    init {
        // Launched from init, so loading begins once per view model instance without the screen
        // having to request it.
        viewModelScope.launch {
            loadDefaultProfileAvatarId()
        }
    }

    override var agreedToFinePrint: Boolean by mutableStateOf(false)



    override fun onCleared() {
        super.onCleared()
    }


    fun createGuestAccount(
        context: Context,
        next: suspend (Context) -> Unit
    ) {
        viewModelScope.launch {
            // The trailing lambda selects the suspending overload with a completion callback; the
            // captured context is passed to next only after that overload invokes the callback.
            createGuestAccount {
                next(context)
            }
        }
    }

    /**
     * Records the user's agreement to the terms as an analytic.
     */
    fun sendAgreementAnalytic(analytic: Analytic) {
        // Static call on the application class, so nothing in this view model's state is read or
        // changed.
        AppCommonApplication.addAnalytic(analytic)
    }
}
