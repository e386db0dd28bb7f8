/*
 * Bottom alert dialog parameters: title, message and confirm text are required, while neutral and
 * dismiss text default to empty.
 */
package com.altazo.views.utility.navigation

class DefaultNavigateToBottomAlertDialogParameters(
    override val title: String,
    override val message: String,
    override val confirmText: String,
    override val neutralText: String = "",
    override val dismissText: String = "",
    override val resultKey: String = "SELECTED_ACTION"
) : INavigateToBottomAlertDialogParameters
