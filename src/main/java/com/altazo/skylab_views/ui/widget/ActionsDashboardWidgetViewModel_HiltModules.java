package com.altazo.skylab_views.ui.widget;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Holder for the two modules that register the view model by class key; it has no instances.
 */
public final class ActionsDashboardWidgetViewModel_HiltModules {
  private ActionsDashboardWidgetViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ActionsDashboardWidgetViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ActionsDashboardWidgetViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ActionsDashboardWidgetViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Just return true. We just need a boolean for the key type Class<ActionsDashboardWidgetViewModel>
      // that is associated with the qualified ViewModel being provided in the Map<Class<?>, Provider<ViewModel>>
      return true;
    }
  }
}
