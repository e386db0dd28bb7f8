/*
 * Gives the lazy class key of the key-set entry as the view model's fully qualified name.
 */
package com.altazo.views.ui.notifications;

public final class NotificationListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.altazo.views.ui.notifications.NotificationListViewModel";

  static NotificationListViewModel keepFieldType;
}
