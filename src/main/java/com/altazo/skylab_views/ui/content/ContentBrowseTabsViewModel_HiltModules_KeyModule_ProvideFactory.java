/*
 * Exposes KeyModule.provide() as a Factory<Boolean>. get() and the static provide() both return
 * its constant true, and create() returns one shared instance.
 */
package com.altazo.skylab_views.ui.content;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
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

  // The holder idiom builds INSTANCE once, when the first create() call triggers this class's
  // initialization.
  private static final class InstanceHolder {
    static final ContentBrowseTabsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContentBrowseTabsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
