/*
 * String form of the view model class used as the lazy map key.
 */
package com.altazo.views.ui.topic;

public final class TopicDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static TopicDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.altazo.views.ui.topic.TopicDetailViewModel";
}
