/*
 * Registers SkylabChatDetailsViewModel with Hilt's view model lookup. BindsModule puts the bound
 * instance into the map keyed by its class, and KeyModule adds that class key with the value true
 * to the key set that marks Hilt view models.
 */
package com.altazo.skylab_views.ui.chat.details;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SkylabChatDetailsViewModel_HiltModules {
  private SkylabChatDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The abstract method only declares the link; the map value is whatever the graph binds for
     * SkylabChatDetailsViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SkylabChatDetailsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SkylabChatDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SkylabChatDetailsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
