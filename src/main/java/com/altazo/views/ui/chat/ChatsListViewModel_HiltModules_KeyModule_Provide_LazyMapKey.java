package com.altazo.views.ui.chat;

/**
 * Carries the KeyModule key-set entry's class-name string, which must match the ViewModel's fully
 * qualified name.
 */
public final class ChatsListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.altazo.views.ui.chat.ChatsListViewModel";

  static ChatsListViewModel keepFieldType;
}
