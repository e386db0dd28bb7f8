/*
 * Gives the same fully qualified class name string as the key for KeyModule's lazy map entry,
 * matching the key BindsModule uses. The static keepFieldType field only references the view model
 * type.
 */
package com.altazo.skylab_views.ui.topic;

@SuppressWarnings({
    "unchecked",
    "cast"
})
public final class TopicDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.altazo.skylab_views.ui.topic.TopicDetailViewModel";

  static TopicDetailViewModel keepFieldType;
}
