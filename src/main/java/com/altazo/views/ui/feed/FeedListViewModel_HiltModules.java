/*
 * Registers FeedListViewModel with Hilt's view model maps. BindsModule puts the view model binding
 * into the map under its class key. KeyModule adds a true entry under that same key to the key
 * set.
 */
package com.altazo.views.ui.feed;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FeedListViewModel_HiltModules {
  /**
   * The constructor is private because the outer class only groups the two nested modules.
   */
  private FeedListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FeedListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FeedListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FeedListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
