/*
 * Bottom alert parameters, with the same members as the bottom alert dialog parameters but as a
 * distinct type.
 */
package com.altazo.views.utility.navigation

interface INavigateToBottomAlertParameters {
    val title: String
    val message: String
    val confirmText: String
    val dismissText: String
    val neutralText: String
    val resultKey: String
}
