/*
 * Gives the fully qualified name of TopicDetailViewModel as the string key for BindsModule's lazy
 * map entry. The static keepFieldType field only holds a reference to the view model type.
 */
package com.altazo.skylab_views.ui.topic;

@SuppressWarnings({
    "unchecked",
    "cast"
})
public final class TopicDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.altazo.skylab_views.ui.topic.TopicDetailViewModel";

  static TopicDetailViewModel keepFieldType;
}
