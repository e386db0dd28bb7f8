package com.altazo.views.ui.onboarding

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelGuestAccountable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.sdk.xtn.hasGuestUsername
import com.altazo.views.ui.profile.edit.interfaces.IEditProfileSaveable
import com.altazo.views.ui.profile.edit.interfaces.IProfileImageSaveable
import com.altazo.views.ui.profile.interfaces.IUserUpdateable
import com.altazo.views.ui.profile.interfaces.IValidateHandle
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings
import com.altazo.views.utility.media.interfaces.IProfile3dAvatarPickable

/**
 * Phone input state and callbacks come from the injected phoneInputViewModel through Kotlin
 * delegation, so this class exposes them without holding its own copy. The two optional flags are
 * Compose state, so changing them at runtime recomposes any screen that reads them. Email
 * visibility and editability are separate checks: visibility depends on the logged-in account
 * being a guest, while editability depends on the stored contact email having the guest username
 * format.
 */
abstract class BaseWhoAreYouViewModel(
    phoneInputViewModel: IPhoneInputViewModel
) : ViewModel(),
    IWhoAreYouViewModel,
    IValidateHandle,
    IProfileImageSaveable,
    IViewModelScope,
    IViewModelGuestAccountable,
    IUserUpdateable,
    IPhoneInputViewModel by phoneInputViewModel,
    IProfile3dAvatarPickable,
    IUsesMasterNavigationSettings,
    IEditProfileSaveable {
    /**
     * Is the email address optional? Defaults to true.
     */
    var isEmailOptional by mutableStateOf(true)

    /**
     * Is the phone number optional? Defaults to true.
     */
    var isPhoneOptional by mutableStateOf(true)

    /**
     * Should we show the email input field?
     *
     * @param forceShow Show the email input field regardless of whether the user's email address
     * is a Altazo Guest account.
     * @return true if the logged in user is a guest account, or if [forceShow] is true.
     */
    fun shouldShowEmailInput(forceShow: Boolean) = forceShow || isLoggedInUserAGuestAccount()

    /**
     * Should we allow the email input field to be edited?
     *
     * @param forceAllow Allow the email address to be edited regardless of whether the user's
     * email address is a Altazo Guest account.
     * @return true if the user's email address is in Altazo Guest format, or if [forceAllow] is true.
     */
    fun shouldAllowEmailInput(forceAllow: Boolean) = forceAllow || userEmailIsAltazoGuestFormat

    /**
     * Is the user's email address in Altazo Guest format?
     *
     * @return true if the user's email address is in Altazo Guest format.
     */
    val userEmailIsAltazoGuestFormat get() = validateUserContactEmailIsAltazoGuestFormat(user.contactEmail)

    /**
     * Is the user's contact email address in Altazo Guest format?
     *
     * @param contactEmail The user's contact email address.
     * @return true if the user's contact email address is in Altazo Guest format.
     */
    protected fun validateUserContactEmailIsAltazoGuestFormat(contactEmail: String) = hasGuestUsername(contactEmail)
}
