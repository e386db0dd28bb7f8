/*
 * Provides the handler an upgrade-needed screen runs, with a context, on upgrade.
 */
package com.altazo.views.ui.upgradeaccount

import android.content.Context

interface IUpgradeAccountNeededViewModel {
    val onUpgradeClicked: (Context) -> Unit
}
