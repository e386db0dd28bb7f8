/*
 * ViewModel for the account settings screen: it holds the editable contact email and phone,
 * validates them and saves them through the account repository, and handles account deletion and
 * logout. Editable values sit in Compose MutableState backing fields, so the UI recomposes when
 * they change. Assigning user resyncs those fields, and a successful save assigns the server's
 * returned user back the same way. The back handler, deletion and logout all end in calls on
 * navigationSettings, so it must be assigned before any of them runs.
 */
package com.altazo.views.ui.account

import android.app.Application
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.Validator
import com.altazo.app_common.datamodel.skylab.analytics.AltazoManager
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.AppCommonRepositories
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.app_common.repository.user.UserRepository
import com.altazo.common.api.TypedApiResult
import com.altazo.common.compose.Utility
import com.altazo.common.help.ToastHelp
import com.altazo.sdk.xtn.hasGuestUsername
import com.altazo.views.R
import com.altazo.views.ui.onboarding.DefaultPhoneInputViewModel
import com.altazo.views.ui.onboarding.IPhoneInputViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The phone input behaviour comes from a fresh DefaultPhoneInputViewModel handed to the base
 * class, so it is not shared with other screens.
 */
class AccountSettingsViewModel @Inject constructor(
	val application: Application?,
	val appCommonRepositories: AppCommonRepositories?,
	private val userRepository: UserRepository?,
	override val accountRepository: AccountRepository?,
	override val loggedInUserProvider: ILoggedInUserProvider?
) : BaseAccountSettingsViewModel(DefaultPhoneInputViewModel() as IPhoneInputViewModel)
{
	override lateinit var navigationSettings: MasterNavigationSettings
	
	/**
	 * Email editing is allowed only for guest-role users or users whose stored email still has the
	 * guest username format.
	 */
	override val enableEmailInput: Boolean
	get() = user.hasGuestRole() || userEmailIsAltazoGuestFormat
	
	override val userEmailIsAltazoGuestFormat: Boolean
	get() = validateUserContactEmailIsAltazoGuestFormat(user.contactEmail)
	
	/**
	 * Backing state lets Compose observe the value, while the override exposes it as a plain
	 * String.
	 */
	private val editableContactEmailState: MutableState<String> = mutableStateOf("")
	override var editableContactEmail: String
	get() = editableContactEmailState.value
	set(value) { editableContactEmailState.value = value }
	
	private val showMarketplaceLinkoutState: MutableState<Boolean> = mutableStateOf(false)
	override var showMarketplaceLinkout: Boolean
	get() = showMarketplaceLinkoutState.value
	set(value) { showMarketplaceLinkoutState.value = value }
	
	/**
	 * Runs during construction, before the lateinit navigationSettings can have been assigned.
	 */
	init {
		refresh()
	}
	
	override var afterLogOut: () -> Unit = {}
	
	/**
	 * The back press is always consumed. Sub-views 1 to 3 return to the main view 0, and only
	 * index 0 leaves the screen. Any other index does nothing but still returns true.
	 */
	override fun onBackClicked(isSystemBack: Boolean): Boolean
	{
		when (viewIndex) {
			0 -> navigationSettings.onBack()
			1 -> viewIndex = 0
			2 -> viewIndex = 0
			3 -> viewIndex = 0
		}
		return true
	}
	
	override var user: User
		get() = _user
		set(value)
		{
			// Fields are resynced only when a different user arrives, so the same user does not
			// wipe edits. A guest-format email is shown blank so a real one must be typed. The
			// phone cursor is put at the end, for example "5551234" gives TextRange(7), and the
			// value goes through the same change handler as typing.
			if (_user != value)
			{
				_user = value
				editableContactEmail = if (!userEmailIsAltazoGuestFormat) user.contactEmail else ""
				phoneNumberTFV = TextFieldValue(user.contactPhoneNumber, TextRange(user.contactPhoneNumber.length))
				onPhoneNumberChanged().invoke(phoneNumberTFV)
			}
		}
	
	override fun saveEdits(context: Context)
	{
		// A blank phone field is saved as an empty string instead of the full unformatted number.
		val userToValidate = user.copy(contactPhoneNumber = if (!phoneNumber.isBlank()) fullUnformattedNumber() else "", contactEmail = editableContactEmail)
		
		// If nothing meaningful changed, no validation dialog appears and no request is sent.
		if (!_user.isEquivalent(userToValidate))
		{
			if (validate(context, userToValidate)) {
				updateUser(context, userToValidate)
			}
		}
	}
	
	/**
	 * The first failing check shows an alert and stops. An email is always required. A phone is
	 * required only if the current user already has one, so clearing an existing number is
	 * rejected.
	 */
	private fun validate(context: Context, userToValidate: User): Boolean
	{
		if (userToValidate.contactEmail.isNullOrEmpty())
		{
			val title = context.getString(R.string.error)
			val details = context.getString(R.string.please_enter_your_contact_email)
			Utility.showBasicAlertDialog(context, title, details)
			return false
		}
		else if (!Validator.Email.isEmailAddressValid(userToValidate.contactEmail))
		{
			val title = context.getString(R.string.error)
			val details = context.getString(R.string.must_use_valid_email)
			Utility.showBasicAlertDialog(context, title, details)
			return false
		}
		
		if (userToValidate.contactPhoneNumber.isNullOrEmpty() && !user.contactPhoneNumber.isNullOrEmpty())
		{
			val title = context.getString(R.string.error)
			val details = context.getString(R.string.please_enter_your_contact_phone_number)
			Utility.showBasicAlertDialog(context, title, details)
			return false
		}
		else if (userToValidate.contactPhoneNumber.isNotBlank() && !Validator.Phone.isPhoneNumberValid(context, userToValidate.contactPhoneNumber))
		{
			val title = context.getString(R.string.error)
			val details = context.getString(R.string.must_enter_a_valid_phone_number)
			Utility.showBasicAlertDialog(context, title, details)
			return false
		}
		
		return true
	}
	
	fun updateUser(context: Context, userToUpdate: User)
	{
		Utility.showIndeterminateProgress(context)
		viewModelScope.launch {
			
			// This is compared with the user before the update and counts only when email input is
			// enabled.
			val emailEdited = userToUpdate.contactEmail != user.contactEmail && enableEmailInput
			
			// If the repository is missing, this builds a failed result with code "-1", so the
			// error dialog branch runs.
			val tApiResult: TypedApiResult<User> = accountRepository?.performUpdate(userToUpdate, emailEdited, true) ?: TypedApiResult<User>(User(), false, "Account Repository not provided", "-1")
			
			Utility.hideIndeterminateProgress(context)
			// Assigning through the user setter resyncs the editable email and phone from the
			// server's copy.
			if (tApiResult.success && tApiResult.response!!.isValidUser()) {
				this@AccountSettingsViewModel.user = tApiResult.response!!
			}
			else {
				// Only error code "1006" shows the server's own message, falling back to the
				// generic text when it is null.
				val errorMsg = if (tApiResult.errorCode == "1006") {
					tApiResult.errorMsg ?: context.getString(R.string.failed_to_update_profile)
				}
				else {
					context.getString(R.string.failed_to_update_profile)
				}
				Utility.showBasicAlertDialog(context, context.getString(R.string.unexpected_error_occurred), errorMsg)
			}
		}
	}
	
	override fun onClickDisableAccount()
	{
		viewIndex = 3
	}
	
	override fun onClickDisableAccountAction()
	{
		// If application is null, every dialog text becomes an empty string.
		showAlertDialog(
			titleText = application?.getString(R.string.delete_account_dialog_title) ?: "",
			msgText = application?.getString(R.string.delete_account_dialog_msg) ?: "",
			confirmText = application?.getString(R.string.delete_account_dialog_confirm) ?: "",
			dismissText = application?.getString(R.string.delete_account_dialog_dismiss) ?: "",
			confirmAction = {
				scope.launch {
					executeDeleteAccount()
				}
			}
		)
	}
	
	private suspend fun executeDeleteAccount() {
		val deletingMsg = application?.getString(R.string.deleting_account_loading_text) ?: "Deleting account…"
		setLoading(true, text = deletingMsg)
		// With no logged-in user the id is 0, which counts as a failure and just clears the
		// loading state.
		val userId = loggedInUserProvider?.loggedInUser?.id ?: 0L
		val success: Boolean = if (userId != 0L && accountRepository != null) { accountRepository.deleteAccount(userId) } else { false }
		if (success) {
			AltazoManager.sendAnalytics("Usage", "Settings", "Deleted")
			// onLogOut clears the loading state and restarts to the splash screen.
			onLogOut()
		}
		else {
			setLoading(false)
		}
	}
	
	override fun onLogOut()
	{
		viewModelScope.launch {
			val didLogout = accountRepository!!.performLogout(loggedInUserProvider!!.loggedInUser)
			// A failed logout only shows a toast, and the app still restarts to splash afterwards.
			if (!didLogout) {
				ToastHelp.textShort(R.string.failed_to_logout)
			}
			
			setLoading(false)
			AltazoManager.sendAnalytics("Logout", "", "")
			navigationSettings.restartToSplash()
		}
	}
	
	override suspend fun load()
	{
		val appConfig = appCommonRepositories?.applicationRepository?.getAppConfigResponse()
		// A missing config or flag hides the marketplace link.
		showMarketplaceLinkout = appConfig?.showMarketplaceLinkOnSettings ?: false
	}
	
	// region Utilities
	// ---------------------------------------------------------------------------------------------------------------------------
	
	private fun validateUserContactEmailIsAltazoGuestFormat(contactEmail: String): Boolean
	{
		return hasGuestUsername(contactEmail)
	}
	
	// ---------------------------------------------------------------------------------------------------------------------------
	// endregion
	
}
