/*
 * Registers FollowerFollowingViewModel with Hilt's view model lookup through two modules that
 * share one lazy class key. BindsModule maps the key to the view model itself, and KeyModule adds
 * the same key with the value true to the key set Hilt checks to decide which view models it
 * injects.
 */
package com.altazo.views.ui.follow;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FollowerFollowingViewModel_HiltModules {
  private FollowerFollowingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FollowerFollowingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FollowerFollowingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FollowerFollowingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
