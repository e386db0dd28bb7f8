/*
 * Exposes KeyModule.provide for ContentBrowseTabsViewModel as a Factory<Boolean>, so get() always
 * returns the boxed true from that method.
 */
package com.altazo.views.ui.content;

import dagger.internal.Factory;

@SuppressWarnings("unused")
public final class ContentBrowseTabsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ContentBrowseTabsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ContentBrowseTabsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Initialised only on the first create() call, which makes the single instance lazy and, through
   * JVM class initialisation, thread-safe to create.
   */
  private static final class InstanceHolder {
    static final ContentBrowseTabsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContentBrowseTabsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
