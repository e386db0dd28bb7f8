/*
 * Supplies the constant true that marks the view model's class key in the key-set map; get boxes
 * the result of KeyModule.provide.
 */
package com.altazo.skylab_views.ui.widget;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ActionsDashboardWidgetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ActionsDashboardWidgetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ActionsDashboardWidgetViewModel_HiltModules.KeyModule.provide();
  }

  // Initialized on first use, so create always returns one shared factory; one is enough because
  // the factory holds no state.
  private static final class InstanceHolder {
    static final ActionsDashboardWidgetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ActionsDashboardWidgetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
