/*
 * Cancel and upgrade handlers, each taking a context, for an upgrade prompt.
 */
package com.altazo.views.ui.upgradeaccount

import android.content.Context

interface IUpgradeYourAccountViewModel {
    val onCancelClicked: (Context) -> Unit
    val onUpgradeClicked: (Context) -> Unit
}
