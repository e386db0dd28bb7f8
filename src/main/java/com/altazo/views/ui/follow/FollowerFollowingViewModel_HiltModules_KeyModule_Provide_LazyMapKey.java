/*
 * Holds the name of the key that KeyModule contributes under; it must equal the view model's fully
 * qualified name.
 */
package com.altazo.views.ui.follow;

public final class FollowerFollowingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.altazo.views.ui.follow.FollowerFollowingViewModel";

  static FollowerFollowingViewModel keepFieldType;
}
