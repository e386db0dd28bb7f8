/*
 * Registers ContentInterestsViewModel with Hilt's ViewModel lookup. BindsModule puts the instance
 * into a class-keyed ViewModel map, and KeyModule puts true into a matching key-set map under the
 * same lazy class key, so Hilt can tell the class is injectable before building it.
 */
package com.altazo.views.ui.interests;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ContentInterestsViewModel_HiltModules {
  private ContentInterestsViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ContentInterestsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ContentInterestsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ContentInterestsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
