/*
 * Registers StoryFinalReviewViewModel with Hilt's ViewModel lookup: BindsModule puts the ViewModel
 * into a map keyed by its class, and KeyModule places the same class key into the key set.
 */
package com.altazo.views.ui.stories.storycreatepost;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class StoryFinalReviewViewModel_HiltModules {
  private StoryFinalReviewViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(StoryFinalReviewViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(StoryFinalReviewViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(StoryFinalReviewViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only a presence flag; the class key is what matters.
      return true;
    }
  }
}
