/*
 * Stores the view model's qualified name as a string map key, beside a field of that type.
 */
package com.altazo.skylab_views.ui.comment;

public final class CommentsListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CommentsListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.altazo.skylab_views.ui.comment.CommentsListViewModel";
}
