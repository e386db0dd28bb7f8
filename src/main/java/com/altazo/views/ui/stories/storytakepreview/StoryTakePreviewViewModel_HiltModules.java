/*
 * Registers StoryTakePreviewViewModel with Hilt's view model lookup. BindsModule adds the instance
 * to a ViewModel map keyed by its class. KeyModule adds a true flag under the same lazy class key
 * to the key set, so the two entries must agree on that key.
 */
package com.altazo.views.ui.stories.storytakepreview;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class StoryTakePreviewViewModel_HiltModules {
  /**
   * The outer class only groups the two modules and is never instantiated.
   */
  private StoryTakePreviewViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(StoryTakePreviewViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(StoryTakePreviewViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(StoryTakePreviewViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
