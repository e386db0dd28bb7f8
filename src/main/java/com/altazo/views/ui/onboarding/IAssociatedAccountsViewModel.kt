/*
 * Declares state for choosing among associated accounts, plus a factory that returns a
 * Boolean-taking callback for a chosen account.
 */
package com.altazo.views.ui.onboarding

import com.altazo.sdk.responses.AccountShortResponse

interface IAssociatedAccountsViewModel {
    var accountSelected: Boolean
    var associatedAccounts: List<AccountShortResponse>
    var selectedAssociatedAccount: AccountShortResponse?
    var showAssociatedAccountsList: Boolean

    fun onAssociatedAccountSelected(associatedAccount: AccountShortResponse): (Boolean) -> Unit
}
