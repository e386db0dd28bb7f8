package com.belredex.allysian.ui.verification_email;

import com.belredex.allysian.ui.user.UserLogOut;
import com.belredex.allysian.ui.verification_email.presenter.IVerificationEmailPresenter;

import dagger.MembersInjector;

public final class VerificationEmailActivity_MembersInjector implements MembersInjector<VerificationEmailActivity> {
  private final javax.inject.Provider<IVerificationEmailPresenter> presenterProvider;

  private final javax.inject.Provider<UserLogOut> userLogOutProvider;

  public VerificationEmailActivity_MembersInjector(javax.inject.Provider<IVerificationEmailPresenter> presenterProvider, javax.inject.Provider<UserLogOut> userLogOutProvider) {
    this.presenterProvider = presenterProvider;
    this.userLogOutProvider = userLogOutProvider;
  }

  public static MembersInjector<VerificationEmailActivity> create(javax.inject.Provider<IVerificationEmailPresenter> presenterProvider, javax.inject.Provider<UserLogOut> userLogOutProvider) {
    return new VerificationEmailActivity_MembersInjector(presenterProvider, userLogOutProvider);
  }

  @Override
  public void injectMembers(VerificationEmailActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectUserLogOut(instance, userLogOutProvider.get());
  }

  public static void injectPresenter(VerificationEmailActivity instance, IVerificationEmailPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectUserLogOut(VerificationEmailActivity instance, UserLogOut userLogOut) {
    instance.userLogOut = userLogOut;
  }
}
