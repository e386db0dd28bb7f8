/*
 * Supplies MainActivity with its two presenters: injectMembers asks each provider once and writes
 * the results straight into the activity's fields through the static setters, main presenter
 * first, then the address-book sync presenter. The fields must be visible to this package for the
 * direct assignments to compile.
 */
package com.belredex.allysian.ui.main;

import com.belredex.allysian.presentation.auth.SyncAddressBookPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainPresenter> mainPresenterProvider;

  private final Provider<SyncAddressBookPresenter> syncAddressBookPresenterProvider;

  public MainActivity_MembersInjector(
      Provider<MainPresenter> mainPresenterProvider,
      Provider<SyncAddressBookPresenter> syncAddressBookPresenterProvider) {
    this.mainPresenterProvider = mainPresenterProvider;
    this.syncAddressBookPresenterProvider = syncAddressBookPresenterProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<MainPresenter> mainPresenterProvider,
      Provider<SyncAddressBookPresenter> syncAddressBookPresenterProvider) {
    return new MainActivity_MembersInjector(mainPresenterProvider, syncAddressBookPresenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Whether get returns a new or a shared presenter is decided by the provider's binding, not
    // here.
    injectMainPresenter(instance, mainPresenterProvider.get());
    injectSyncAddressBookPresenter(instance, syncAddressBookPresenterProvider.get());
  }

  /**
   * Static, so code that already holds a presenter can set this one field without a provider.
   */
  public static void injectMainPresenter(MainActivity instance, MainPresenter mainPresenter) {
    instance.mainPresenter = mainPresenter;
  }

  public static void injectSyncAddressBookPresenter(MainActivity instance,
      SyncAddressBookPresenter syncAddressBookPresenter) {
    instance.syncAddressBookPresenter = syncAddressBookPresenter;
  }
}
