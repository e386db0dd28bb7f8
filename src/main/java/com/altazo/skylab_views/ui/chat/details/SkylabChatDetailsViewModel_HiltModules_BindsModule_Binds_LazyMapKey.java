/*
 * Stores the view model's fully qualified name as a string map key, next to a field typed as that
 * class.
 */
package com.altazo.skylab_views.ui.chat.details;

public final class SkylabChatDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SkylabChatDetailsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.altazo.skylab_views.ui.chat.details.SkylabChatDetailsViewModel";
}
