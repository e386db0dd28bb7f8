/*
 * Fills the presenter and stringResourceManager fields of a MissionWidgetLayout from two
 * providers. The static inject methods assign the fields directly, so those fields must stay
 * non-private and in this package.
 */
package com.belredex.allysian.ui.post;

import com.belredex.allysian.di.module.app.AppModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MissionWidgetLayout_MembersInjector implements MembersInjector<MissionWidgetLayout> {
  private final Provider<MissionWidgetLayoutContract.Presenter> presenterProvider;

  private final Provider<AppModule.AppStringResourceManager> stringResourceManagerProvider;

  public MissionWidgetLayout_MembersInjector(
      Provider<MissionWidgetLayoutContract.Presenter> presenterProvider,
      Provider<AppModule.AppStringResourceManager> stringResourceManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.stringResourceManagerProvider = stringResourceManagerProvider;
  }

  public static MembersInjector<MissionWidgetLayout> create(
      Provider<MissionWidgetLayoutContract.Presenter> presenterProvider,
      Provider<AppModule.AppStringResourceManager> stringResourceManagerProvider) {
    return new MissionWidgetLayout_MembersInjector(presenterProvider, stringResourceManagerProvider);
  }

  /**
   * Calls get() on each provider once per injection. Whether this yields a shared or a new
   * instance depends on how the provider is scoped.
   */
  @Override
  public void injectMembers(MissionWidgetLayout instance) {
    injectPresenter(instance, presenterProvider.get());
    injectStringResourceManager(instance, stringResourceManagerProvider.get());
  }

  public static void injectPresenter(MissionWidgetLayout instance,
      MissionWidgetLayoutContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectStringResourceManager(MissionWidgetLayout instance,
      AppModule.AppStringResourceManager stringResourceManager) {
    instance.stringResourceManager = stringResourceManager;
  }
}
