/*
 * Supplies EventSearchViewModel's fully qualified name as the string key for the lazily keyed
 * KeyModule map entry.
 */
package com.altazo.views.ui.events.search;

public final class EventSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.altazo.views.ui.events.search.EventSearchViewModel";

  static EventSearchViewModel keepFieldType;
}
