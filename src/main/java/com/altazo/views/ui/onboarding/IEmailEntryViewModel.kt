/*
 * Contract for an email sign-up or log-in view model that combines email and password input with
 * an error message and a log-in toggle.
 */
package com.altazo.views.ui.onboarding

import android.content.Context

import androidx.work.WorkManager

interface IEmailEntryViewModel:
    IEmailInputViewModel,
    IPasswordInputViewModel
{

    val workManager: WorkManager

    var defaultProfileAvatarId: Long?

    var showLogIn: Boolean

    var errorMsg: String

    fun onClickSwitch() : () -> Unit
    // Binds the callback now and returns an action that runs later with a Context.
    fun onClickNext(onSignedIn: (Boolean) -> Unit) : (Context) -> Unit
    fun onResultSuccess(context: Context, onSignedIn: (Boolean) -> Unit)
    fun callSignedIn(onSignedIn: (Boolean) -> Unit)

}
