/*
 * Supplies an optional save click handler taking a Context, plus a flag for showing it.
 */
package com.altazo.skylab_views.ui.polls.interfaces

import android.content.Context

interface IPollsManagementSaveActionProvider {
    val onClickSaveButton : ((Context) -> Unit)?
    val showSaveAction: Boolean
}
