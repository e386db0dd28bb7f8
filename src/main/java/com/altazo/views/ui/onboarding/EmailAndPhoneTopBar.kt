package com.altazo.views.ui.onboarding

import android.content.Context
import androidx.compose.runtime.Composable
import com.altazo.common.compose.ui.appbar.AppCommonSmallAppBar3WithBack

/**
 * The email and phone screen's top bar: a back arrow that leaves the flow unsuccessful.
 */
@Composable
internal fun emailAndPhoneTopBar(
    viewModel: IEmailAndPhoneEntryViewModel,
    context: Context,
    onBack: (isSuccess: Boolean) -> Unit
) {
    AppCommonSmallAppBar3WithBack(
        onNavIconPressed = { onBack(false) },
        title = {}
    )
}

/**
 * The email and phone screen as the previews show it, with a back that does nothing.
 */
@Composable
internal fun defaultEmailAndPhoneContent(viewModel: IEmailAndPhoneEntryViewModel) =
    EmailAndPhoneViewContent(viewModel = viewModel, onBack = {})
