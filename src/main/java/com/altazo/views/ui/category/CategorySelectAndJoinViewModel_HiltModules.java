/*
 * Registers CategorySelectAndJoinViewModel with Hilt's ViewModel maps. BindsModule puts the
 * ViewModel binding under its class key, and KeyModule adds that same key, with value true, to the
 * key set marked by HiltViewModelMap.KeySet. Both modules must therefore use the same LazyClassKey
 * class.
 */
package com.altazo.views.ui.category;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CategorySelectAndJoinViewModel_HiltModules {
  private CategorySelectAndJoinViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CategorySelectAndJoinViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CategorySelectAndJoinViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CategorySelectAndJoinViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
