/*
 * Registers SkylabConversationViewModel with Hilt through two map contributions keyed lazily by
 * its class name. BindsModule maps the class to the injected ViewModel, and KeyModule maps it to
 * true in the key set that marks which classes Hilt treats as its ViewModels.
 */
package com.altazo.skylab_views.ui.chat;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SkylabConversationViewModel_HiltModules {
  private SkylabConversationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SkylabConversationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SkylabConversationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SkylabConversationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
