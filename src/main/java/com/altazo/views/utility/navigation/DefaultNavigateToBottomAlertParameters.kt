/*
 * Bottom alert parameters: title, message and confirm text must be given, and the other texts and
 * the result key have defaults.
 */
package com.altazo.views.utility.navigation

class DefaultNavigateToBottomAlertParameters(
    override val title: String,
    override val message: String,
    override val confirmText: String,
    override val neutralText: String = "",
    override val dismissText: String = "",
    override val resultKey: String = "SELECTED_ACTION"
) : INavigateToBottomAlertParameters
