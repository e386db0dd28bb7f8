/*
 * Registers ContentBrowseTabsViewModel in Hilt's view model maps through two nested modules keyed
 * by the same lazy class key. KeyModule adds a true entry to the key-set map, and BindsModule adds
 * the view model, typed as ViewModel, to the instance map. Both entries must use the same class
 * for the lookups to line up.
 */
package com.altazo.views.ui.content;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * A collection of Module that are used to contribute values to the map at the component level.
 */
public final class ContentBrowseTabsViewModel_HiltModules {
  private ContentBrowseTabsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ContentBrowseTabsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ContentBrowseTabsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ContentBrowseTabsViewModel vm);
  }
}
