/*
 * Supplies the email entry button's label as a function object, cross-fading between two texts
 * chosen by the login flag.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

@Suppress("TestFunctionName")
class EmailEntryInputTextButtonContent(
    private val isLogIn: Boolean
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, index: Int) {
        Crossfade(
            targetState = isLogIn,
            content = { loggingIn ->
                when (loggingIn) {
                    // A true flag shows the register text, and false shows the sign-in text.
                    true -> AppDefaultViews.RegisterText()

                    else -> AppDefaultViews.SignInText()
                }
            }
        )
    }

}
