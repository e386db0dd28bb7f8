/*
 * Lazy key name for the KeyModule entry, matching the BindsModule one.
 */
package com.altazo.views.ui.topic;

public final class TopicDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static TopicDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.altazo.views.ui.topic.TopicDetailViewModel";
}
