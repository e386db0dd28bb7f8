package com.altazo.views.ui.chat;

/**
 * Stores the BindsModule entry's key as a class-name string, which must equal
 * ConversationViewModel's fully qualified name.
 */
public final class ConversationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.altazo.views.ui.chat.ConversationViewModel";

  static ConversationViewModel keepFieldType;
}
