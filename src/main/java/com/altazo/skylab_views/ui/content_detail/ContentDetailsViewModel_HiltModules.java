/*
 * Registers ContentDetailsViewModel with Hilt's ViewModel support. BindsModule puts the ViewModel
 * into the Hilt ViewModel map under its class key. KeyModule adds the same class key to the key
 * set.
 */
package com.altazo.skylab_views.ui.content_detail;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ContentDetailsViewModel_HiltModules {
  private ContentDetailsViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ContentDetailsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ContentDetailsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ContentDetailsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is fixed at true; the class key is what this binding contributes.
      return true;
    }
  }
}
