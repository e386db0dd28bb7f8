/*
 * Wraps one Notification as the item type that NotificationSource pages.
 */
package com.altazo.app_common.paging.notification

import com.altazo.app_common.datamodel.notification.Notification

class NotificationSourceItem(val notification:Notification = Notification())
