/*
 * Registers ChatsListViewModel with Hilt's ViewModel maps. BindsModule maps the class key to the
 * ViewModel binding, and KeyModule enters the same key, with value true, into the set marked
 * HiltViewModelMap.KeySet. A mismatch between the two keys would leave them describing different
 * classes.
 */
package com.altazo.views.ui.chat;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ChatsListViewModel_HiltModules {
  private ChatsListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ChatsListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ChatsListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ChatsListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
