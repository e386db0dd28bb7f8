/*
 * Ties the BindsModule entry's string map key to the ChatDetailsViewModel class.
 */
package com.altazo.views.ui.chat.details;

public final class ChatDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.altazo.views.ui.chat.details.ChatDetailsViewModel";

  static ChatDetailsViewModel keepFieldType;
}
