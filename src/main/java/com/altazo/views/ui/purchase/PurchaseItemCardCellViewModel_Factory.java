/*
 * Builds PurchaseItemCardCellViewModel objects for Dagger from a single Application provider; get
 * resolves that provider and passes the result to newInstance.
 */
package com.altazo.views.ui.purchase;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PurchaseItemCardCellViewModel_Factory implements Factory<PurchaseItemCardCellViewModel> {
  /**
   * The provider is kept rather than its value, so it is asked again on each get call.
   */
  private final Provider<Application> applicationProvider;

  public PurchaseItemCardCellViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PurchaseItemCardCellViewModel get() {
    return newInstance(applicationProvider.get());
  }

  public static PurchaseItemCardCellViewModel_Factory create(
      javax.inject.Provider<Application> applicationProvider) {
    // Wraps the javax.inject provider with Providers.asDaggerProvider so the field always holds
    // Dagger's Provider type.
    return new PurchaseItemCardCellViewModel_Factory(Providers.asDaggerProvider(applicationProvider));
  }

  public static PurchaseItemCardCellViewModel_Factory create(
      Provider<Application> applicationProvider) {
    return new PurchaseItemCardCellViewModel_Factory(applicationProvider);
  }

  /**
   * Constructs directly from a ready Application, without any provider.
   */
  public static PurchaseItemCardCellViewModel newInstance(Application application) {
    return new PurchaseItemCardCellViewModel(application);
  }
}
