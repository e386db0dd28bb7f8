/*
 * Registers PostDetailViewModel with Hilt's view model maps. BindsModule maps its class key to the
 * injected instance, and KeyModule records a true flag under the same key in the key set.
 */
package com.altazo.views.ui.post;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PostDetailViewModel_HiltModules {
  private PostDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PostDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PostDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PostDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The flag only marks the key as present; the key, not this value, is what the lookup uses.
      return true;
    }
  }
}
