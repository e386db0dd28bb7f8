package com.belredex.allysian.ui.audience.search;

import dagger.MembersInjector;

public final class AudienceSearchActivity_MembersInjector implements MembersInjector<AudienceSearchActivity> {
  private final javax.inject.Provider<AudienceSearchContract.Presenter> presenterProvider;

  private final javax.inject.Provider<AudienceSearchContract.Adapter> adapterProvider;

  public AudienceSearchActivity_MembersInjector(javax.inject.Provider<AudienceSearchContract.Presenter> presenterProvider, javax.inject.Provider<AudienceSearchContract.Adapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<AudienceSearchActivity> create(javax.inject.Provider<AudienceSearchContract.Presenter> presenterProvider, javax.inject.Provider<AudienceSearchContract.Adapter> adapterProvider) {
    return new AudienceSearchActivity_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(AudienceSearchActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectPresenter(AudienceSearchActivity instance, AudienceSearchContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(AudienceSearchActivity instance, AudienceSearchContract.Adapter adapter) {
    instance.adapter = adapter;
  }
}
