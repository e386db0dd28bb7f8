package com.belredex.allysian.ui.layout.verified_user;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifiedUserLayout_MembersInjector implements MembersInjector<VerifiedUserLayout> {
  private final Provider<VerifiedUserLayoutPresenter> presenterProvider;

  public VerifiedUserLayout_MembersInjector(Provider<VerifiedUserLayoutPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VerifiedUserLayout> create(
      Provider<VerifiedUserLayoutPresenter> presenterProvider) {
    return new VerifiedUserLayout_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VerifiedUserLayout instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(VerifiedUserLayout instance,
      VerifiedUserLayoutPresenter presenter) {
    instance.presenter = presenter;
  }
}
