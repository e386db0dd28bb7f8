/*
 * Describes what a user greeting widget shows: optional leading, trailing and background image
 * URLs, a settable background height, the user's name, and nullable click callbacks.
 */
package com.altazo.views.ui.widget.usergreeting

import androidx.compose.ui.unit.Dp

interface IUserGreetingWidgetViewModel {
    val leadingIconUrl: String?
    val leadingIconClickAction: ((IUserGreetingWidgetViewModel) -> Unit)?
    val trailingIconUrl: String?
    val trailingIconClickAction: ((IUserGreetingWidgetViewModel) -> Unit)?
    val containerBackgroundUrl: String?
    var containerBackgroundHeight: Dp
    val containerClickAction: ((IUserGreetingWidgetViewModel) -> Unit)?
    val userName: String?
}
