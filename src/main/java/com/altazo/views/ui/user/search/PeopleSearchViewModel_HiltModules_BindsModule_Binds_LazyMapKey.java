/*
 * Keeps the BindsModule key as a class-name string, while the typed field keeps the class
 * referenced.
 */
package com.altazo.views.ui.user.search;

public final class PeopleSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static PeopleSearchViewModel keepFieldType;

  public static String lazyClassKeyName = "com.altazo.views.ui.user.search.PeopleSearchViewModel";
}
