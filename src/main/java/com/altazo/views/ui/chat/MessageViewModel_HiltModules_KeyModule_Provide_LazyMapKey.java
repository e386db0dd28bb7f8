/*
 * Ties the KeyModule entry's string map key to the MessageViewModel class.
 */
package com.altazo.views.ui.chat;

public final class MessageViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.altazo.views.ui.chat.MessageViewModel";

  static MessageViewModel keepFieldType;
}
