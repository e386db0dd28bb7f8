/*
 * Registers StoryRecordingViewModel with Hilt's view model lookup. BindsModule maps the class key
 * to the view model binding, and KeyModule adds that same key to Hilt's key set.
 */
package com.altazo.views.ui.stories.recording;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class StoryRecordingViewModel_HiltModules {
  private StoryRecordingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(StoryRecordingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(StoryRecordingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(StoryRecordingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean only marks the key; its presence in the set is what counts.
      return true;
    }
  }
}
