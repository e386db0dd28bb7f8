/*
 * Supplies the IViewModelSetGetResults binding by delegating to
 * ViewModuleModule.INSTANCE.provideSetGetResultsViewModel(). Both get() and the static provide
 * method take that path, and create() always returns one shared factory object.
 */
package com.altazo.app.di.viewmodels;

import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResults;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ViewModuleModule_ProvideSetGetResultsViewModelFactory implements Factory<IViewModelSetGetResults> {
  @Override
  public IViewModelSetGetResults get() {
    return provideSetGetResultsViewModel();
  }

  public static ViewModuleModule_ProvideSetGetResultsViewModelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // Throws if the module method returns null, so callers never get a null view model from here.
  public static IViewModelSetGetResults provideSetGetResultsViewModel() {
    return Preconditions.checkNotNullFromProvides(ViewModuleModule.INSTANCE.provideSetGetResultsViewModel());
  }

  private static final class InstanceHolder {
    static final ViewModuleModule_ProvideSetGetResultsViewModelFactory INSTANCE = new ViewModuleModule_ProvideSetGetResultsViewModelFactory();
  }
}
