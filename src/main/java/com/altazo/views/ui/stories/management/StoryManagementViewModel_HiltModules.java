/*
 * Registers StoryManagementViewModel with Hilt's view model lookup through two Dagger map
 * contributions, both keyed by the view model class. BindsModule maps that key to the view model
 * binding, and KeyModule puts the same key into Hilt's key set.
 */
package com.altazo.views.ui.stories.management;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class StoryManagementViewModel_HiltModules {
  private StoryManagementViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(StoryManagementViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(StoryManagementViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(StoryManagementViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value only marks the key; what matters is that the key appears in the set.
      return true;
    }
  }
}
