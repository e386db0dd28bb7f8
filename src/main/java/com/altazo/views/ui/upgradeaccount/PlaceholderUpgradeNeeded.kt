/*
 * Implements IUpgradeAccountNeededViewModel with an upgrade handler that does nothing.
 */
package com.altazo.views.ui.upgradeaccount

import android.content.Context

object PlaceholderUpgradeNeeded : IUpgradeAccountNeededViewModel {
    override val onUpgradeClicked: (Context) -> Unit
        get() = { _ -> }
}
