/*
 * Registers ContentSelectionViewModel with Hilt's view-model lookup through two Dagger modules.
 * BindsModule puts the view model into the map marked HiltViewModelMap, and KeyModule adds a
 * matching entry to the key set. Both share one lazy class key.
 */
package com.altazo.views.ui.content.selection;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ContentSelectionViewModel_HiltModules {
  private ContentSelectionViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(
        ContentSelectionViewModel.class
    )
    @HiltViewModelMap
    public abstract ViewModel binds(ContentSelectionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(
        ContentSelectionViewModel.class
    )
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is fixed at true; the entry's key, the view model class, is what records
      // membership in the key set.
      return true;
    }
  }
}
