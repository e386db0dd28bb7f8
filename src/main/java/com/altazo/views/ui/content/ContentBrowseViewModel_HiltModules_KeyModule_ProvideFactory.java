/*
 * Supplies KeyModule.provide to Dagger: create hands out one shared instance, and get boxes the
 * true that KeyModule.provide returns.
 */
package com.altazo.views.ui.content;

import dagger.internal.Factory;

public final class ContentBrowseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ContentBrowseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ContentBrowseViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class initializes on the first create call, so the single instance is built lazily
   * and only once.
   */
  private static final class InstanceHolder {
    static final ContentBrowseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContentBrowseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
