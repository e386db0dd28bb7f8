/*
 * Registers ChatDetailsViewModel with Hilt's ViewModel map under a lazy class key. BindsModule
 * contributes the instance as a ViewModel, and KeyModule adds the same key to the key set.
 */
package com.altazo.views.ui.chat.details;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ChatDetailsViewModel_HiltModules {
  private ChatDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(
        ChatDetailsViewModel.class
    )
    @HiltViewModelMap
    public abstract ViewModel binds(ChatDetailsViewModel vm);

    private BindsModule() {
    }
  }

  @dagger.Module
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(
        ChatDetailsViewModel.class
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
