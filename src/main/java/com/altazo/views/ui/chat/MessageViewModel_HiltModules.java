/*
 * Registers MessageViewModel with Hilt's ViewModel map under a lazy class key. BindsModule
 * contributes the instance as a ViewModel, and KeyModule adds the same key to the key set.
 */
package com.altazo.views.ui.chat;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MessageViewModel_HiltModules {
  private MessageViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(
        MessageViewModel.class
    )
    @HiltViewModelMap
    public abstract ViewModel binds(MessageViewModel vm);

    private BindsModule() {
    }
  }

  @dagger.Module
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(
        MessageViewModel.class
    )
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is only a presence flag; the key set records which ViewModel classes can be
      // built.
      return true;
    }

    private KeyModule() {
    }
  }
}
