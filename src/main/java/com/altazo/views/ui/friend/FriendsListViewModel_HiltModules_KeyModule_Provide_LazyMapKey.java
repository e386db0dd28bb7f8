/*
 * Holds the name of the key that KeyModule contributes under; it must equal the view model's fully
 * qualified name.
 */
package com.altazo.views.ui.friend;

public final class FriendsListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.altazo.views.ui.friend.FriendsListViewModel";

  static FriendsListViewModel keepFieldType;
}
