/*
 * Holds the name the lazy class key is looked up by; it must equal FollowerFollowingViewModel's
 * fully qualified name.
 */
package com.altazo.views.ui.follow;

public final class FollowerFollowingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.altazo.views.ui.follow.FollowerFollowingViewModel";

  static FollowerFollowingViewModel keepFieldType;
}
