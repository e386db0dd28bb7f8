package com.altazo.skylab_views.ui.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext

/**
 * The skylab welcome screen. It shows the shared welcome screen (email, phone, XiFY, guest and the
 * signed-in callbacks) and, on entry, checks a third-party session the view model was handed.
 */
@Composable
fun Welcome(
    viewModel: WelcomeViewModel,
    onEmail: (Boolean) -> Unit,
    onXify: (Boolean) -> Unit,
    onPhone: (Boolean) -> Unit,
    onFacebook: (Boolean) -> Unit,
    onEmailLoggedIn: (Boolean) -> Unit,
    onSmsLoggedIn: (Boolean) -> Unit,
    onGuest: (Boolean) -> Unit,
    onFinish: (Boolean) -> Unit,
) {
    val context = LocalContext.current
    viewModel.onSignedIn = onFacebook
    LaunchedEffect(Unit) {
        viewModel.checkOAuth(context)
    }
    com.altazo.views.ui.onboarding.Welcome(
        onEmail = onEmail,
        onXiFY = onXify,
        onPhone = onPhone,
        onSignedIn = onFacebook,
        onSignedInEmail = onEmailLoggedIn,
        onSignedInPhone = onSmsLoggedIn,
        onGuest = onGuest,
        onBack = onFinish,
    )
}
