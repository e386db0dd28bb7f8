/*
 * Holds Compose-observable state for a terms-agreement onboarding screen and starts guest account
 * creation from it. The implemented interfaces get the injected repositories, coroutine scope and
 * guest settings through the overridden members, while init begins loading defaultProfileAvatarId
 * as soon as the view model is built.
 */
package com.altazo.views.ui.onboarding

import android.app.Application
import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.common.compose.ui.view.onboarding.EntryMethod
import com.altazo.views.ui.view_model.interfaces.IViewModelCreateGuestAccount
import com.altazo.views.ui.view_model.interfaces.IViewModelRequiresFinePrintAgreement
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@HiltViewModel
class ToSViewModel @Inject constructor(
    override val accountRepository: AccountRepository,
    override val applicationRepository: ApplicationRepository,
    val stringResourceProvider: IStringResourceProvider,
    val application: Application
) : ViewModel(), IViewModelCreateGuestAccount, IViewModelRequiresFinePrintAgreement{
    /**
     * Each flag is backed by mutableStateOf, so Compose recomposes readers whenever it changes.
     */
    var beganLoading by mutableStateOf(false)

    var isInitialized by mutableStateOf(false)
    override var agreedToFinePrint by mutableStateOf(false)

    var entryMethod by mutableStateOf(EntryMethod.PHONE)

    override var defaultProfileAvatarId: Long? by mutableStateOf(null)

    /**
     * A plain field, not Compose state, so changing it does not trigger recomposition.
     */
    override var createGuestAsFullMember: Boolean = true

    override val applicationGuestUserName: String
        get() {
            return "Guest User"
        }

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * The work runs in viewModelScope and is cancelled if the view model is cleared first; next
     * receives the caller's context from the completion callback.
     */
    fun createGuestAccount(context: Context, next: (Context) -> Unit){
        viewModelScope.launch {
            createGuestAccount {
                next(context)
            }
        }
    }

    /**
     * Ties coroutines started through the interfaces to this view model's lifetime.
     */
    override val scope: CoroutineScope
        get() = viewModelScope

    init {
        // Fetch the default avatar used when the guest account is created
        viewModelScope.launch{
            loadDefaultProfileAvatarId()
        }
    }
}
