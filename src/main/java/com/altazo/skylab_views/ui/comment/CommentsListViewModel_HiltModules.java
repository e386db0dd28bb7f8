/*
 * Registers CommentsListViewModel with Hilt's view model lookup. BindsModule maps the bound
 * instance under its class key, and KeyModule adds the same key, mapped to true, to the key set
 * that marks Hilt view models.
 */
package com.altazo.skylab_views.ui.comment;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CommentsListViewModel_HiltModules {
  private CommentsListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This declaration only links the map entry to the graph's binding for CommentsListViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CommentsListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CommentsListViewModel vm);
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
}
