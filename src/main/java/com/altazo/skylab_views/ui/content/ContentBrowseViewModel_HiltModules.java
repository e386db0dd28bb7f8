/*
 * Registers ContentBrowseViewModel with Hilt's view-model lookup. BindsModule binds it into the
 * ViewModel map under its class key. KeyModule adds that key to the key set that marks the class
 * as a Hilt view model.
 */
package com.altazo.skylab_views.ui.content;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ContentBrowseViewModel_HiltModules {
  private ContentBrowseViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ContentBrowseViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ContentBrowseViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ContentBrowseViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key registers the class; the value is always true.
      return true;
    }
  }
}
