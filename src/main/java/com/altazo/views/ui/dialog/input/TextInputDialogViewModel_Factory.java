/*
 * Builds TextInputDialogViewModel instances for Dagger. The factory keeps a provider of
 * SavedStateHandle, and each get() takes a handle from it and passes that handle to newInstance,
 * which calls the view model's constructor.
 */
package com.altazo.views.ui.dialog.input;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class TextInputDialogViewModel_Factory implements Factory<TextInputDialogViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public TextInputDialogViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public TextInputDialogViewModel get() {
    return newInstance(savedStateHandleProvider.get());
  }

  /**
   * Wraps a javax.inject provider as a Dagger provider, so callers holding either provider type
   * reach the same constructor.
   */
  public static TextInputDialogViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    return new TextInputDialogViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider));
  }

  public static TextInputDialogViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new TextInputDialogViewModel_Factory(savedStateHandleProvider);
  }

  /**
   * Static path that callers can use to build the view model directly from a handle they already
   * hold.
   */
  public static TextInputDialogViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new TextInputDialogViewModel(savedStateHandle);
  }
}
