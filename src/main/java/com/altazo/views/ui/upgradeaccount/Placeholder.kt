/*
 * Implements IUpgradeYourAccountViewModel with handlers that ignore their context and do nothing.
 */
package com.altazo.views.ui.upgradeaccount

import android.content.Context

object Placeholder : IUpgradeYourAccountViewModel {
    override val onCancelClicked: (Context) -> Unit
        get() = { _ -> }
    override val onUpgradeClicked: (Context) -> Unit
        get() = { _ -> }

}
