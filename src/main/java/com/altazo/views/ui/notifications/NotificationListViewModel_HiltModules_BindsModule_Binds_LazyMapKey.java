/*
 * Gives the lazy class key of the binds entry as the view model's fully qualified name.
 */
package com.altazo.views.ui.notifications;

public final class NotificationListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.altazo.views.ui.notifications.NotificationListViewModel";

  static NotificationListViewModel keepFieldType;
}
