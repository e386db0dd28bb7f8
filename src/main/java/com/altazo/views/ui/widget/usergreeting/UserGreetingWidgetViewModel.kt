/*
 * Backs the greeting widget with Compose state taken from the logged-in user. The photo URL
 * becomes the leading icon, the first name becomes the user name, and tapping the container
 * navigates to that user's profile. The overridden properties are held in mutableStateOf, so
 * composables that read them recompose when they are reassigned.
 */
package com.altazo.views.ui.widget.usergreeting

import android.app.Application

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider

import javax.inject.Inject

class UserGreetingWidgetViewModel @Inject constructor(
    val loggedInUserProvider: ILoggedInUserProvider,
    val application: Application
) : BaseUserGreetingViewModel() {
    /**
     * A blank photo URL such as "  " becomes null. The value is read once at construction and is
     * not refreshed afterwards.
     */
    override var leadingIconUrl: String? by mutableStateOf(loggedInUserProvider.loggedInUser.photoUrl.let {
        if (it.isBlank()) {
            null
        } else {
            it
        }
    })

    override var leadingIconClickAction: ((IUserGreetingWidgetViewModel) -> Unit)? by mutableStateOf(null)

    override var trailingIconUrl: String? by mutableStateOf(null)

    override var trailingIconClickAction: ((IUserGreetingWidgetViewModel) -> Unit)? by mutableStateOf(null)

    override var containerBackgroundUrl: String? by mutableStateOf(null)

    override var containerBackgroundHeight: Dp by mutableStateOf(1.dp)

    override var containerClickAction: ((IUserGreetingWidgetViewModel) -> Unit)? by mutableStateOf(null)

    /**
     * Recomputed from the provider on every read. An empty first name gives null, but a blank one
     * such as " " is kept.
     */
    override val userName: String? get() = loggedInUserProvider.loggedInUser.firstName.takeIf { it.isNotEmpty() }

    /**
     * The lambda reads navigationSettings only when it is invoked, so the lateinit property must
     * be set before the first tap, not before construction.
     */
    init {
        // Tapping the greeting opens the logged-in user's profile
        containerClickAction = {
            navigationSettings.toProfile(
                loggedInUserProvider.loggedInUser.id
            )
        }
    }
}
