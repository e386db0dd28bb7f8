/*
 * Keeps SkylabPostDetailViewModel's fully qualified name as the string key for the KeyModule
 * marker entry.
 */
package com.altazo.skylab_views.ui.post;

public final class SkylabPostDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SkylabPostDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.altazo.skylab_views.ui.post.SkylabPostDetailViewModel";
}
