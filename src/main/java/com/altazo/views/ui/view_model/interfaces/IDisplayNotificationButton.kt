/*
 * Declares the notification badge count as text, its visibility and click handler.
 */
package com.altazo.views.ui.view_model.interfaces

interface IDisplayNotificationButton {



    val notificationCount: String
    val showNotificationBadge: Boolean
    fun onClickNotifications()
}
