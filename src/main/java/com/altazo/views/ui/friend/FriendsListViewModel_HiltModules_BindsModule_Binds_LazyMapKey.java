/*
 * Holds the name the lazy class key uses; it must equal FriendsListViewModel's fully qualified
 * name.
 */
package com.altazo.views.ui.friend;

public final class FriendsListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.altazo.views.ui.friend.FriendsListViewModel";

  static FriendsListViewModel keepFieldType;
}
