/*
 * Keeps the view model's fully qualified name as a string key beside a field typed to that class.
 */
package com.altazo.views.ui.post;

public final class PostDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static PostDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.altazo.views.ui.post.PostDetailViewModel";
}
