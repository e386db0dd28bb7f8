/*
 * Connects StoryRetakeLandingViewModel to Hilt's view model lookup through two Dagger modules: one
 * adds the instance binding and one marks its class key as present. A private constructor keeps
 * the outer class a grouping for these modules only.
 */
package com.altazo.views.ui.stories.storyretakelanding;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class StoryRetakeLandingViewModel_HiltModules {
  private StoryRetakeLandingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the view model to the qualified ViewModel map under a class key stored by name.
     */
    @Binds
    @IntoMap
    @LazyClassKey(StoryRetakeLandingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(StoryRetakeLandingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds true for the same key to the key-set map, so lookup can tell the class is registered
     * without building it.
     */
    @Provides
    @IntoMap
    @LazyClassKey(StoryRetakeLandingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
