/*
 * Holds the string key for the KeyModule key-set entry, and it must match the ViewModel's fully
 * qualified class name.
 */
package com.altazo.views.ui.category;

public final class CategorySelectAndJoinViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.altazo.views.ui.category.CategorySelectAndJoinViewModel";

  static CategorySelectAndJoinViewModel keepFieldType;
}
