/*
 * Alert dialog navigation parameters with every field overridable: texts default to empty,
 * centering and message encoding default to off, and the result and listener keys have fixed
 * string defaults.
 */
package com.altazo.views.utility.navigation

class DefaultNavigateToAlertDialogParameters(
    override val title: String = "",
    override val titleCentered: Boolean = false,
    override val message: String = "",
    override val messageCentered: Boolean = false,
    override val encodeMessage: Boolean = false,
    override val confirmText: String = "",
    override val neutralText: String = "",
    override val dismissText: String = "",
    override val resultKey: String = "SELECTED_ACTION",
    override val listenerKey: String = "ALERT_DIALOG_LISTENER_DATASTORE_KEY",
    override val navigationOnConfirm: String = ""
) : INavigateToAlertDialogParameters
