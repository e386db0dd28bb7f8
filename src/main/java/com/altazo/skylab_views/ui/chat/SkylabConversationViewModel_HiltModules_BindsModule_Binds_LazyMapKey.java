/*
 * Supplies the class name used as the lazy map key for BindsModule's binding; keepFieldType only
 * declares the type.
 */
package com.altazo.skylab_views.ui.chat;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SkylabConversationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.altazo.skylab_views.ui.chat.SkylabConversationViewModel";

  static SkylabConversationViewModel keepFieldType;
}
