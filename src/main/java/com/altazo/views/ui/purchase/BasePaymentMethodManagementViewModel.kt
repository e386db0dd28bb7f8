/*
 * Backs a form for creating or editing a stored payment method, holding each form field as Compose
 * state and rechecking the fields on every edit. The id read from the saved state picks the mode.
 * In edit mode, load reads the saved record from the local database, keeps it as the baseline copy
 * and pushes its values into the form fields. Each edit goes through onPaymentMethodValueChanged,
 * which recomputes whether saving is allowed from the per-field error checks. onClickSave
 * validates the fields, sends either a create request or an update carrying only the changed
 * fields to the account repository, shows the outcome in an alert dialog and goes back on success.
 */
package com.altazo.views.ui.purchase

import android.app.Application
import android.content.Context
import android.text.TextUtils
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.datamodel.purchase.PaymentMethod
import com.altazo.app_common.datamodel.purchase.PaymentMethodEntity
import com.altazo.app_common.datamodel.purchase.PaymentMethodManagementMode
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.common.api.TypedApiResult
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowLoadingViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelHasBeenLoadedOnce
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.views.R
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings
import com.altazo.views.utility.navigation.MasterNavigationSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Subclasses must assign navigationSettings before a save succeeds, because the success dialog
 * calls its onBack. The loading-dialog state comes from the delegated DefaultShowLoadingViewModel.
 */
abstract class BasePaymentMethodManagementViewModel(val loggedInUserProvider: ILoggedInUserProvider, val accountRepository: AccountRepository, val application: Application, val dbHelper: DatabaseHelper, val savedStateHandle: SavedStateHandle): ViewModel(), IViewModelScope, IViewModelHasBeenLoadedOnce, IViewModelShowLoadingDialog by DefaultShowLoadingViewModel(), IUsesMasterNavigationSettings{

    var alertDialogMsgText: String by mutableStateOf("")
    var alertDialogTitleText: String by mutableStateOf("")
    var showAlertDialog: Boolean by mutableStateOf(false)
    var saveButtonEnabled: Boolean by mutableStateOf(false)
    override var hasBeenLoadedOnce: Boolean by mutableStateOf(false)
    var showErrors: Boolean by mutableStateOf(false)
    /**
     * Baseline copy of the saved record, kept as a plain field rather than Compose state; the
     * hasChanged properties compare the form fields against it. In create mode it stays a fresh
     * PaymentMethod(), so every field is compared against that object's defaults.
     */
    var editablePaymentMethod: PaymentMethod = PaymentMethod()

    var editableCreditCardNumber: String by mutableStateOf("")
    var editableCreditCardExpMonth: String by mutableStateOf("")
    var editableCreditCardExpYear: String by mutableStateOf("")
    var editableCreditCardCCV: String by mutableStateOf("")
    var editablePostalCode: String by mutableStateOf("")
    var editableFirstName: String by mutableStateOf("")
    var editableLastName: String by mutableStateOf("")
    var editableAddress: String by mutableStateOf("")
    var editableCity: String by mutableStateOf("")
    var editableState: String by mutableStateOf("")
    var editablePhone: String by mutableStateOf("")
    var editableIsDefault: Boolean by mutableStateOf(false)

    // -1 means no existing payment method was passed in, so a new one is created
    var paymentMethodId: Long = savedStateHandle["payment_method_id"] ?: -1L
    /**
     * The mode is fixed from the id at construction, so assigning paymentMethodId later does not
     * switch it.
     */
    var managementMode: PaymentMethodManagementMode = if (paymentMethodId == -1L) PaymentMethodManagementMode.CREATE else PaymentMethodManagementMode.EDIT

    override lateinit var navigationSettings: MasterNavigationSettings

    override val scope: CoroutineScope
        get() = viewModelScope

    override fun performOnFirstLoad(function: () -> Unit) {
        super.performOnFirstLoad(function)
    }
    /**
     * Loading starts as soon as the view model is built, so the form fills without any call from
     * the screen.
     */
    init {
        load()
    }

    /**
     * Number fields count as errors when they are blank or hold anything other than digits; for
     * example, "4111 1111" fails because of the space.
     */
    fun getErrorCreditCardNumber(): Boolean {
        return editableCreditCardNumber.isBlank() || !TextUtils.isDigitsOnly(editableCreditCardNumber)
    }
    /**
     * Each hasChanged property compares a form field with the baseline in editablePaymentMethod,
     * and onClickSave uses them to leave unchanged fields out of an update.
     */
    val hasChangedCreditCardNumber: Boolean
        get() = editablePaymentMethod.creditCardNumber != editableCreditCardNumber
    fun getErrorCreditCardExpMonth(): Boolean {
        return editableCreditCardExpMonth.isBlank() || !TextUtils.isDigitsOnly(editableCreditCardExpMonth)
    }
    val hasChangedCreditCardExpMonth: Boolean
        get() = editablePaymentMethod.creditCardExpMonth != editableCreditCardExpMonth
    fun getErrorCreditCardExpYear(): Boolean {
        return editableCreditCardExpYear.isBlank() || !TextUtils.isDigitsOnly(editableCreditCardExpYear)
    }
    val hasChangedCreditCardExpYear: Boolean
        get() = editablePaymentMethod.creditCardExpYear != editableCreditCardExpYear
    fun getErrorCreditCardCCV(): Boolean {
        return editableCreditCardCCV.isBlank() || !TextUtils.isDigitsOnly(editableCreditCardCCV)
    }
    val hasChangedCreditCardCCV: Boolean
        get() = editablePaymentMethod.ccv != PaymentMethod.DEFAULT_UNKNOWN_CCV
    fun getErrorPostalCode(): Boolean {
        return editablePostalCode.isBlank() || !TextUtils.isDigitsOnly(editablePostalCode)
    }
    val hasChangedPostalCode: Boolean
        get() = editablePaymentMethod.postalCode != editablePostalCode
    /**
     * Name and address fields only have to be non-blank.
     */
    fun getErrorFirstName(): Boolean {
        return editableFirstName.isBlank()
    }
    val hasChangedFirstName: Boolean
        get() = editablePaymentMethod.firstName != editableFirstName
    fun getErrorLastName(): Boolean {
        return editableLastName.isBlank()
    }
    val hasChangedLastName: Boolean
        get() = editablePaymentMethod.lastName != editableLastName
    fun getErrorAddress(): Boolean {
        return editableAddress.isBlank()
    }
    val hasChangedAddress: Boolean
        get() = editablePaymentMethod.address != editableAddress
    fun getErrorCity(): Boolean {
        return editableCity.isBlank()
    }
    val hasChangedCity: Boolean
        get() = editablePaymentMethod.city != editableCity
    fun getErrorState(): Boolean {
        return editableState.isBlank()
    }
    val hasChangedState: Boolean
        get() = editablePaymentMethod.state != editableState
    fun getErrorPhone(): Boolean {
        return editablePhone.isBlank()
    }
    val hasChangedPhone: Boolean
        get() = editablePaymentMethod.phone != editablePhone
    val hasChangedIsDefault: Boolean
        get() = editablePaymentMethod.isDefault != editableIsDefault

    /**
     * Sets hasBeenLoadedOnce on every path, including when no record with this id is found; in
     * that case the form fields stay empty.
     */
    fun load() {
        scope.launch {
            if (paymentMethodId == -1L) {
                hasBeenLoadedOnce = true
                return@launch
            }
            // The record is read through paymentMethodDao of dbHelper.tempDatabase.
            val db = dbHelper.tempDatabase
            val dao = db.paymentMethodDao()
            var pm: PaymentMethodEntity?
            pm = dao.loadPaymentMethod(paymentMethodId)
            if (pm != null) {
                editablePaymentMethod = PaymentMethod.from(pm)
                // The arguments follow the parameter order, in which the expiry year comes before
                // the month. The CCV field gets PaymentMethod.DEFAULT_UNKNOWN_CCV in place of a
                // stored value, and routing the values through this method also sets
                // saveButtonEnabled for them.
                onPaymentMethodValueChanged(editablePaymentMethod.creditCardNumber, editablePaymentMethod.creditCardExpYear, editablePaymentMethod.creditCardExpMonth, PaymentMethod.DEFAULT_UNKNOWN_CCV, editablePaymentMethod.postalCode, editablePaymentMethod.firstName, editablePaymentMethod.lastName, editablePaymentMethod.address, editablePaymentMethod.city, editablePaymentMethod.state, editablePaymentMethod.phone, editablePaymentMethod.isDefault)
                // A loaded record shows its errors at once, while a new form hides them until the
                // first save attempt.
                showErrors = true
            }
            hasBeenLoadedOnce = true
        }
    }

    /**
     * Every parameter defaults to the current field value, so a caller passes only what changed.
     * For example, onPaymentMethodValueChanged(city = "Lyon") rewrites city, leaves the other
     * eleven fields as they were and then updates the save button.
     */
    fun onPaymentMethodValueChanged(creditCardNumber: String = this.editableCreditCardNumber, creditCardExpYear: String = this.editableCreditCardExpYear, creditCardExpMonth: String = this.editableCreditCardExpMonth, creditCardCCV: String = this.editableCreditCardCCV, postalCode: String = this.editablePostalCode, firstName: String = this.editableFirstName, lastName: String = this.editableLastName, address: String = this.editableAddress, city: String = this.editableCity, state: String = this.editableState, phone: String = this.editablePhone, isDefault: Boolean = this.editableIsDefault) {
        this.editableCreditCardNumber = creditCardNumber
        this.editableCreditCardExpYear = creditCardExpYear
        this.editableCreditCardExpMonth = creditCardExpMonth
        this.editableCreditCardCCV = creditCardCCV
        this.editablePostalCode = postalCode
        this.editableFirstName = firstName
        this.editableLastName = lastName
        this.editableAddress = address
        this.editableCity = city
        this.editableState = state
        this.editablePhone = phone
        this.editableIsDefault = isDefault
        updateSaveButtonState()
    }

    private fun updateSaveButtonState() {
        this.saveButtonEnabled = !hasErrors()
    }

    /**
     * Combines the ten field checks with OR, so one bad field disables saving. The phone check is
     * not part of it, and the phone value is not passed to either repository call.
     */
    fun hasErrors(): Boolean {
        return getErrorCreditCardNumber() ||
               getErrorCreditCardExpYear() ||
               getErrorCreditCardExpMonth() ||
               getErrorCreditCardCCV() ||
               getErrorPostalCode() ||
               getErrorFirstName() ||
               getErrorLastName() ||
               getErrorAddress() ||
               getErrorCity() ||
               getErrorState()
    }

    fun onClickSave(context: Context) {
        // showErrors is raised before the check so that a rejected save still marks the bad
        // fields.
        this.showErrors = true
        if (hasErrors()) return
        scope.launch {
            showLoadingDialog = true
            var result: TypedApiResult<PaymentMethod>? = null
            // A create sends every field as entered.
            if (managementMode == PaymentMethodManagementMode.CREATE) {
                result = accountRepository.createPaymentMethod(firstName = editableFirstName, lastName = editableLastName, address = editableAddress, city = editableCity, state = editableState, postalCode = editablePostalCode, creditCardNumber = editableCreditCardNumber, creditCardExpYear = editableCreditCardExpYear, creditCardExpMonth = editableCreditCardExpMonth, creditCardCCV = editableCreditCardCCV, defaultPaymentMethod = editableIsDefault)
            } else {
                if (paymentMethodId != -1L) {
                    // For an update, takeIf turns each unchanged name, address, city, state,
                    // postal code or default flag into null, while the card number, expiry and CCV
                    // are always sent. For example, editing only the city sends the city plus the
                    // card fields, with the other address fields null.
                    result = accountRepository.updatePaymentMethod(paymentMethodId = paymentMethodId, firstName = editableFirstName.takeIf { hasChangedFirstName },
                                                        lastName = editableLastName.takeIf { hasChangedLastName },
                                                        address = editableAddress.takeIf { hasChangedAddress },
                                                        city = editableCity.takeIf { hasChangedCity },
                                                        state = editableState.takeIf { hasChangedState },
                                                        postalCode = editablePostalCode.takeIf { hasChangedPostalCode }, creditCardNumber = editableCreditCardNumber, creditCardExpYear = editableCreditCardExpYear, creditCardExpMonth = editableCreditCardExpMonth, creditCardCCV = editableCreditCardCCV, defaultPaymentMethod = editableIsDefault.takeIf { hasChangedIsDefault })
                }
            }
            // The loading dialog is cleared before the result is shown, whichever branch follows.
            showLoadingDialog = false
            // A response id of -1 marks failure; the dialog shows the server's errorMsg when it is
            // present and otherwise a generic string resource.
            if (result?.response?.id == -1L) {
                Utility.showBasicAlertDialog(context, application.getString(R.string.error), result?.errorMsg ?: application.getString(R.string.error_unknown_server_msg))
            } else {
                // Only the success dialog's positive button navigates back, so after a failure the
                // user stays on the form with the entered values.
                Utility.showBasicAlertDialog(context, application.getString(R.string.success), if(managementMode == PaymentMethodManagementMode.CREATE) application.getString(R.string.successfully_added_payment_method) else application.getString(R.string.successfully_updated_payment_method), onPositive = {
                    navigationSettings.onBack.invoke()
                })
            }
        }
    }
}
