package com.altazo.views.ui.onboarding

import android.content.Context
import androidx.work.WorkManager

internal val PlaceholderEmailEntryViewModel: IEmailEntryViewModel = object :
    IEmailEntryViewModel,
    IEmailInputViewModel by DefaultEmailInputViewModel(),
    IPasswordInputViewModel by DefaultPasswordInputViewModel()
{
    override var showLogIn: Boolean = true
    override var errorMsg = "Error"

    override fun onClickSwitch() = { }
    override fun onClickNext(onSignedIn: (signedAsAdmin: Boolean) -> Unit) = { _: Context -> }
    override fun callSignedIn(onSignedIn: (signedAsAdmin: Boolean) -> Unit) { }
    override val workManager: WorkManager
        get() = TODO("Not yet implemented")

    override fun onResultSuccess(context: Context, onSignedIn: (signedAsAdmin: Boolean) -> Unit) { }

    // Minus one is the avatar id given here.
    override var defaultProfileAvatarId: Long? = -1L
}
