package com.altazo.views.utility.navigation

import androidx.annotation.Keep

/**
 * Interface for targeting navigation to a screen at (navigation) [route]
 * "ShoppingCart". Classes and interfaces need to be annotated with @Keep for release builds
 */
@Keep
interface IShoppingCartNavigationSetting {
    /**
     * The single Boolean is passed through as given; this interface gives it no name.
     */
    @Suppress("PropertyName")
    val toShoppingCart: (Boolean) -> Unit
}
