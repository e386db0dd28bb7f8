package com.altazo.views.utility.navigation

import androidx.annotation.Keep

/**
 * Interface for targeting navigation to a screen at (navigation) [route]
 * "UpgradeYourAccount". Classes and interfaces need to be annotated with @Keep for release builds
 */
@Keep
interface INavigateToUpgradeYourAccount {
    /**
     * The property name and the parameter type are spelled differently from the interface; any
     * override must use them exactly as written here.
     */
    val toUpdateYourAccount: (IUpgradeYourAccountParamters) -> Unit
}
