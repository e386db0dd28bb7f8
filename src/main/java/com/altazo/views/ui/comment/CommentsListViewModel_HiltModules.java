/*
 * Registers CommentsListViewModel in Hilt's view model maps through two nested modules that share
 * the same lazy class key. KeyModule adds a true entry to the key-set map, and BindsModule adds
 * the view model, typed as ViewModel, to the map of view model instances. The shared key lets the
 * key-set entry and the binding for this class be looked up together.
 */
package com.altazo.views.ui.comment;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * A collection of Module that are used to contribute values to the map at the component level.
 */
public final class CommentsListViewModel_HiltModules {
  private CommentsListViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CommentsListViewModel.class)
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
    @LazyClassKey(CommentsListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CommentsListViewModel vm);
  }
}
