/*
 * Phone sign-up or log-in contract built on phone input and associated accounts, with a log-in
 * toggle, page number and sign-in callback.
 */
package com.altazo.views.ui.onboarding

import android.content.Context

import androidx.work.WorkManager

interface IPhoneEntryViewModel: IAssociatedAccountsViewModel, IPhoneInputViewModel {
    var errorMsg: String

    val workManager: WorkManager

    var isLogIn: Boolean
    fun onClickSwitch() : () -> Unit

    var pageNumber: Int

    /**
     * The returned action takes a Context and an Int, and the welcome view model's verify action
     * passes 1.
     */
    fun onNext(onSignedIn: (Boolean) -> Unit): (Context, Int) -> Unit
    fun callSignedIn(onSignedIn: (Boolean) -> Unit)

    var defaultProfileAvatarId: Long?
}
