/*
 * Builds ModalBottomSheetViewModel objects for Dagger from a provider of IStringResourceProvider.
 * get() asks the stored provider for a dependency and passes it to the static newInstance, the
 * only place the constructor is called. The two create overloads differ only in whether a
 * javax.inject provider has to be adapted first.
 */
package com.altazo.app_common.ui.dialogs.modalbottomsheet;

import com.altazo.app_common.ui.utility.IStringResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ModalBottomSheetViewModel_Factory implements Factory<ModalBottomSheetViewModel> {
  private final Provider<IStringResourceProvider> stringResourceProvider;

  public ModalBottomSheetViewModel_Factory(Provider<IStringResourceProvider> stringResourceProvider) {
    this.stringResourceProvider = stringResourceProvider;
  }

  @Override
  public ModalBottomSheetViewModel get() {
    // The provider is queried on every call, so each ViewModel receives whatever instance that
    // provider's scope yields.
    return newInstance(stringResourceProvider.get());
  }

  public static ModalBottomSheetViewModel_Factory create(
      javax.inject.Provider<IStringResourceProvider> stringResourceProvider) {
    return new ModalBottomSheetViewModel_Factory(Providers.asDaggerProvider(stringResourceProvider));
  }

  /**
   * Dagger's Provider extends javax.inject.Provider, so Java picks this more specific overload for
   * a Dagger provider, and the provider is not wrapped a second time.
   */
  public static ModalBottomSheetViewModel_Factory create(
      Provider<IStringResourceProvider> stringResourceProvider) {
    return new ModalBottomSheetViewModel_Factory(stringResourceProvider);
  }

  public static ModalBottomSheetViewModel newInstance(
      IStringResourceProvider stringResourceProvider) {
    return new ModalBottomSheetViewModel(stringResourceProvider);
  }
}
