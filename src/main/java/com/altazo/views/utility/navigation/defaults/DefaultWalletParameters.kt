/*
 * Wallet navigation parameters whose landing page index defaults to 0.
 */
package com.altazo.views.utility.navigation.defaults

import com.altazo.views.utility.navigation.IWalletParameters

class DefaultWalletParameters(
    override val landingPage: Int = 0
): IWalletParameters
