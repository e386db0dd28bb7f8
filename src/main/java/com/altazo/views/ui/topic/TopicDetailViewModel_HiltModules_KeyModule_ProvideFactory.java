/*
 * Exposes KeyModule.provide() as a Dagger Factory of Boolean. create() always returns the instance
 * InstanceHolder builds on first access, and get() boxes true.
 */
package com.altazo.views.ui.topic;

import dagger.internal.Factory;

public final class TopicDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TopicDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TopicDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final TopicDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TopicDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
