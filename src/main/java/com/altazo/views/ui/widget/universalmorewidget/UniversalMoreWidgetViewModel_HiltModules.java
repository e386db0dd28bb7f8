/*
 * Registers UniversalMoreWidgetViewModel with Hilt's view model support. KeyModule adds the class
 * to the Hilt view model key set with a true marker, and BindsModule binds the view model into the
 * ViewModel map. Both use the same LazyClassKey, so the two entries refer to one class.
 */
package com.altazo.views.ui.widget.universalmorewidget;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class UniversalMoreWidgetViewModel_HiltModules {
  private UniversalMoreWidgetViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(UniversalMoreWidgetViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(UniversalMoreWidgetViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(UniversalMoreWidgetViewModel vm);
  }
}
