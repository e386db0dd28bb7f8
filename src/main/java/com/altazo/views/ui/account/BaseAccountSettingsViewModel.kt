/*
 * Abstract base view model for an account settings screen. It gets refresh, alert, loading,
 * back-button and phone-input behaviour by delegating to default implementations and to the
 * injected phone input view model. refresh starts a load in the view model's coroutine scope, and
 * the refreshing flag blocks overlapping reloads until that load finishes. A Compose-backed view
 * index picks which of four sub-views is shown. Subclasses supply the loading, saving,
 * account-disabling and email rules.
 */
package com.altazo.views.ui.account

import android.content.Context
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelGuestAccountable
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowAlertDialogViewModel
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowBackButtonViewModel
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowLoadingViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowAlertDialog
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowBackButton
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.views.ui.onboarding.IPhoneInputViewModel
import com.altazo.views.ui.profile.interfaces.IUserAssignable
import com.altazo.views.ui.profile.interfaces.IUserUpdateable
import com.altazo.views.ui.view_model.interfaces.ILogoutable
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Every IPhoneInputViewModel member is forwarded to the phoneInputViewModel passed in, so
 * subclasses must pass a working instance.
 */
abstract class BaseAccountSettingsViewModel(
    phoneInputViewModel: IPhoneInputViewModel

) :
    ViewModel(),
    IUsesMasterNavigationSettings,
    ILogoutable,
    IUserAssignable,
    IUserUpdateable,
    IViewModelGuestAccountable,
    IViewModelScope,
    IViewModelRefreshable by DefaultRefreshable(),
    IViewModelShowAlertDialog by DefaultShowAlertDialogViewModel(),
    IViewModelShowLoadingDialog by DefaultShowLoadingViewModel(),
    IViewModelShowBackButton by DefaultShowBackButtonViewModel(true),
    IPhoneInputViewModel by phoneInputViewModel
{

    // These are the values stored in viewIndex. BASE_VIEW_INDEX (0) is the starting screen.
    companion object{
        const val BASE_VIEW_INDEX = 0
        const val NOTIFICATION_SETTINGS_VIEW_INDEX = 1
        const val SUPPORT_VIEW_INDEX = 2
        const val DELETE_ACT_VIEW_INDEX = 3
    }

    override val scope: CoroutineScope
        get() = this.viewModelScope

    override fun refresh() {

        // A refresh that is still running makes this call return at once, so repeated pulls start
        // at most one load.
        val isNotLoading = !this.isRefreshing
        if (!isNotLoading) return

        this.isRefreshing = true

        // Reload the data, then clear the refreshing flag once loading finishes
        doLoad {
            this.isRefreshing = false
        }

    }

    // onDone runs on the same coroutine after load() returns, so it always follows the loaded
    // data.
    fun doLoad(onDone: () -> Unit) {
        scope.launch {
            load()
            onDone()
        }
    }

    abstract fun onClickDisableAccount()

    abstract fun onClickDisableAccountAction()

    // Compose state, so UI that reads viewIndex recomposes when it is set.
    private val viewIndexState = mutableIntStateOf(BASE_VIEW_INDEX)

    var viewIndex: Int
        get() = viewIndexState.intValue
        set(newIndex) {
            viewIndexState.intValue = newIndex
        }

    abstract fun saveEdits(context: Context)

    abstract val userEmailIsAltazoGuestFormat: Boolean

    abstract val editableContactEmail: String

    abstract val enableEmailInput: Boolean

    abstract suspend fun load()

    abstract val showMarketplaceLinkout: Boolean

    // Does nothing until the owner assigns a handler.
    var onBack: () -> Unit = {}

    // Starts as a default-constructed User until a subclass replaces it.
    protected var _user = User()

}
