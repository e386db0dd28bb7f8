/*
 * Keeps the view model's fully qualified name as a string key beside a field typed to that class.
 */
package com.altazo.views.ui.post;

public final class CreatePostViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CreatePostViewModel keepFieldType;

  public static String lazyClassKeyName = "com.altazo.views.ui.post.CreatePostViewModel";
}
