/*
 * Registers UserGreetingWidgetViewModel with Hilt's view model support through two Dagger modules
 * sharing one lazy class key. KeyModule puts a true marker for the class into the Hilt key set,
 * and BindsModule binds the view model into the ViewModel map under the same key.
 */
package com.altazo.views.ui.widget.usergreeting;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class UserGreetingWidgetViewModel_HiltModules {
  private UserGreetingWidgetViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(UserGreetingWidgetViewModel.class)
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
    @LazyClassKey(UserGreetingWidgetViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(UserGreetingWidgetViewModel vm);
  }
}
