/*
 * Alert dialog parameters: a title and a message, each with a centering flag, an encoding flag,
 * three button texts, a confirm route, and result and listener keys.
 */
package com.altazo.views.utility.navigation

interface INavigateToAlertDialogParameters {
    val title: String
    val titleCentered: Boolean
    val message: String
    val messageCentered: Boolean
    val encodeMessage: Boolean
    val confirmText: String
    val dismissText: String
    val neutralText: String
    val navigationOnConfirm: String
    val resultKey: String
    val listenerKey: String
}
