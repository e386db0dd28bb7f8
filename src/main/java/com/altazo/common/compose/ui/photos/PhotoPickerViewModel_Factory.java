/*
 * Supplies PhotoPickerViewModel instances to Dagger. Each get() call asks the stored provider for
 * a SavedStateHandle and passes it to newInstance, which calls the constructor. The two create
 * overloads differ only in the provider type they accept, and the javax.inject one is first
 * wrapped by Providers.asDaggerProvider.
 */
package com.altazo.common.compose.ui.photos;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PhotoPickerViewModel_Factory implements Factory<PhotoPickerViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public PhotoPickerViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public PhotoPickerViewModel get() {
    // A handle is fetched on every call, so each ViewModel receives whatever the provider returns
    // at that moment.
    return newInstance(savedStateHandleProvider.get());
  }

  public static PhotoPickerViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    return new PhotoPickerViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider));
  }

  public static PhotoPickerViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new PhotoPickerViewModel_Factory(savedStateHandleProvider);
  }

  public static PhotoPickerViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new PhotoPickerViewModel(savedStateHandle);
  }
}
