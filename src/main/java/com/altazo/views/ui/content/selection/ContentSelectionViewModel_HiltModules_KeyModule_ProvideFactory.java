/*
 * Supplies KeyModule.provide to Dagger: create hands out one shared instance, and get boxes the
 * true that KeyModule.provide returns.
 */
package com.altazo.views.ui.content.selection;

import dagger.internal.Factory;

public final class ContentSelectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ContentSelectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ContentSelectionViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class initializes on the first create call, so the single instance is built lazily
   * and only once.
   */
  private static final class InstanceHolder {
    static final ContentSelectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContentSelectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
