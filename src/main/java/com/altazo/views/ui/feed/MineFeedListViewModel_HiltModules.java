/*
 * Registers MineFeedListViewModel with Hilt's view model maps. BindsModule adds the view model
 * binding under its class key. KeyModule adds a true entry under the same key, marking the class
 * in the key set.
 */
package com.altazo.views.ui.feed;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MineFeedListViewModel_HiltModules {
  /**
   * The constructor is private because this class only groups the nested modules.
   */
  private MineFeedListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MineFeedListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MineFeedListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MineFeedListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
