package com.altazo.views.ui.onboarding

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.altazo.app_common.datamodel.skylab.analytics.AltazoManager
import com.altazo.sdk.responses.AccountShortResponse

/**
 * All state is Compose state, so screens reading these properties recompose when a selection
 * changes. Deselecting resets selectedAssociatedAccount to a fresh empty AccountShortResponse
 * rather than null, so readers never have to handle a missing account; accountSelected is what
 * tells a real pick from that empty placeholder. Every toggle sends the same analytics event,
 * whether it selects or clears.
 */
class DefaultAssociatedAccountsViewModel : IAssociatedAccountsViewModel {
    /**
     * Whether or not to show the select associated account selection.
     */
    override var showAssociatedAccountsList by mutableStateOf(false)

    /**
     * Whether or not a user has selected an associated account from the list.
     */
    override var accountSelected by mutableStateOf(false)

    /**
     * The AccountShortResponse associated account the user selected, if any. The default value of
     * this property is a new AccountShortResponse instance.
     * When [onAssociatedAccountSelected] is selected, this property becomes the parameter of the
     * selected associated account.
     */
    override var selectedAssociatedAccount: AccountShortResponse? by mutableStateOf(AccountShortResponse())

    /**
     * The associated accounts that match the pending updated user information to pick from.
     */
    override var associatedAccounts: List<AccountShortResponse> = mutableStateListOf()

    /**
     * Returns a function that is called when the user wants to select an associated account.
     *
     * @param associatedAccount The associated account that the user has selected.
     */
    override fun onAssociatedAccountSelected(associatedAccount: AccountShortResponse): (Boolean) -> Unit = { selected ->
        AltazoManager.sendAnalytics(
            "Usage",
            "Welcome_SMS UserList",
            "Clicked"
        )
        selectedAssociatedAccount = if (selected) associatedAccount else AccountShortResponse()
        accountSelected = selected
    }

}
