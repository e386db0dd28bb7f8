/*
 * Provides a fixed preview instance of the greeting widget interface. Every URL and click action
 * is null, the background height starts at 40 dp, and the user name is very long to exercise text
 * wrapping.
 */
@file:JvmName("UserGreetingWidgetViewModelKt")

package com.altazo.views.ui.widget.usergreeting

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * As a single top-level object, its settable background height is shared by everything that uses
 * this placeholder.
 */
val placeholderUserGreetingWidgetViewModel: IUserGreetingWidgetViewModel = object : IUserGreetingWidgetViewModel {
    override var containerBackgroundHeight: Dp = 40.dp
    override val userName: String?
        get() = "My Name is Super Duper long and I hope that I can force the text to many lines as that is a requirement to ensure that the font is great enough"
    override val containerBackgroundUrl: String?
        get() = null
    override val containerClickAction: ((IUserGreetingWidgetViewModel) -> Unit)?
        get() = null
    override val leadingIconClickAction: ((IUserGreetingWidgetViewModel) -> Unit)?
        get() = null
    override val leadingIconUrl: String?
        get() = null
    override val trailingIconClickAction: ((IUserGreetingWidgetViewModel) -> Unit)?
        get() = null
    override val trailingIconUrl: String?
        get() = null
}
