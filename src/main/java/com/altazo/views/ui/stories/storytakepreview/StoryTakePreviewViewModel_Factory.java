/*
 * Builds a StoryTakePreviewViewModel for Dagger from a SavedStateHandle provider and an
 * Application provider. The constructor only stores both providers. get() resolves them and passes
 * them to newInstance, so each call yields a new view model. The javax.inject overload of create
 * wraps each provider with Providers.asDaggerProvider first.
 */
package com.altazo.views.ui.stories.storytakepreview;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class StoryTakePreviewViewModel_Factory implements Factory<StoryTakePreviewViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Application> applicationProvider;

  public StoryTakePreviewViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Application> applicationProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public StoryTakePreviewViewModel get() {
    // Order matches the view model constructor: the state handle first, then the application.
    return newInstance(savedStateHandleProvider.get(), applicationProvider.get());
  }

  public static StoryTakePreviewViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new StoryTakePreviewViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(applicationProvider));
  }

  public static StoryTakePreviewViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Application> applicationProvider) {
    // The Dagger-provider overload stores the providers unchanged.
    return new StoryTakePreviewViewModel_Factory(savedStateHandleProvider, applicationProvider);
  }

  /**
   * Static, so ready values can build the view model without going through providers.
   */
  public static StoryTakePreviewViewModel newInstance(SavedStateHandle savedStateHandle,
      Application application) {
    return new StoryTakePreviewViewModel(savedStateHandle, application);
  }
}
