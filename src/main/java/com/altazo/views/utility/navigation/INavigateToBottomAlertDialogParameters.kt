/*
 * Bottom alert dialog parameters, with the same members as the bottom alert parameters but as a
 * distinct type.
 */
package com.altazo.views.utility.navigation

interface INavigateToBottomAlertDialogParameters {
    val title: String
    val message: String
    val confirmText: String
    val dismissText: String
    val neutralText: String
    val resultKey: String
}
