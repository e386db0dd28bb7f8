/*
 * Supplies a fixed-id notification that isValid accepts, because its id is not -1.
 */
@file:JvmName("NotificationKt")

package com.altazo.app_common.datamodel.notification

fun placeholderNotification() : Notification {
    return Notification(3L)
}
