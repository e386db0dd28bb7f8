package com.altazo.views.ui.onboarding

import android.content.Context
import androidx.work.WorkManager

/**
 * Fixed no-op implementation; associated-account and phone-input members forward to fresh default
 * instances created once with this object.
 */
val PlaceholderPhoneEntryViewModel: IPhoneEntryViewModel = object: IPhoneEntryViewModel,
    IAssociatedAccountsViewModel by DefaultAssociatedAccountsViewModel(),
    IPhoneInputViewModel by DefaultPhoneInputViewModel() {
    override var pageNumber: Int = 0
    override var errorMsg: String = "Error"
    override var isLogIn: Boolean = true
    override var defaultProfileAvatarId: Long? = -1

    override val workManager: WorkManager? get() { TODO("Not yet implemented") }

    override fun callSignedIn(onSignedIn: (Boolean) -> Unit) { }
    // The returned handler ignores its Context and Int arguments and never invokes onSignedIn.
    override fun onNext(onSignedIn: (Boolean) -> Unit): (Context, Int) -> Unit = { _, _ -> }
    override fun onClickSwitch(): () -> Unit = { }
}
