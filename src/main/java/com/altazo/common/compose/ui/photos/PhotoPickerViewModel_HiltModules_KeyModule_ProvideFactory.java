/*
 * Gives Dagger the constant true from KeyModule.provide as a Factory<Boolean>. The factory holds
 * no state, so create returns one shared instance, built when InstanceHolder is first loaded.
 */
package com.altazo.common.compose.ui.photos;

import dagger.internal.Factory;

public final class PhotoPickerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PhotoPickerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PhotoPickerViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PhotoPickerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PhotoPickerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
