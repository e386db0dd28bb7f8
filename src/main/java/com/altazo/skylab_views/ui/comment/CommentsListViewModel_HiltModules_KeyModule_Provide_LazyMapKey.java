/*
 * Stores the view model's qualified name as the key set's string key, beside a typed field.
 */
package com.altazo.skylab_views.ui.comment;

public final class CommentsListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CommentsListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.altazo.skylab_views.ui.comment.CommentsListViewModel";
}
