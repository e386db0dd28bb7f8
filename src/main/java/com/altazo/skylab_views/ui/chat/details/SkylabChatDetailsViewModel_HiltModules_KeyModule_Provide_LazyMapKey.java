/*
 * Stores the view model's fully qualified name as the key set's string key, next to a field of
 * that type.
 */
package com.altazo.skylab_views.ui.chat.details;

public final class SkylabChatDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SkylabChatDetailsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.altazo.skylab_views.ui.chat.details.SkylabChatDetailsViewModel";
}
