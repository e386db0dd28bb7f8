/*
 * Dagger MembersInjector for SplashActivity: it keeps one provider per injected member and, in
 * injectMembers, asks each for a value and assigns it. The three base-activity members go first
 * through BaseActivity_MembersInjector, then the splash presenter and Branch share fields. Those
 * last two are the fields onStart and the presenter callbacks rely on, so injection must happen
 * before onStart.
 */
package com.belredex.allysian.ui.welcome;

import com.belredex.allysian.oauth.interfaces.IOAuthSessionIdentifierProvider;
import com.belredex.allysian.oauth.interfaces.IOAuthSessionVerifier;
import com.belredex.allysian.share.IBranchAppShareImpl;
import com.belredex.allysian.ui.base.BaseActivity_MembersInjector;
import com.belredex.allysian.ui.user.UserLogOut;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<IOAuthSessionIdentifierProvider> iOAuthSessionIdentifierProvider;

  private final Provider<IOAuthSessionVerifier> iOAuthSessionVerifierProvider;

  private final Provider<UserLogOut> userLogoutProvider;

  private final Provider<SplashPresenter> splashPresenterProvider;

  private final Provider<IBranchAppShareImpl> branchAppShareImplProvider;

  public SplashActivity_MembersInjector(
      Provider<IOAuthSessionIdentifierProvider> iOAuthSessionIdentifierProvider,
      Provider<IOAuthSessionVerifier> iOAuthSessionVerifierProvider,
      Provider<UserLogOut> userLogoutProvider,
      Provider<SplashPresenter> splashPresenterProvider,
      Provider<IBranchAppShareImpl> branchAppShareImplProvider) {
    this.iOAuthSessionIdentifierProvider = iOAuthSessionIdentifierProvider;
    this.iOAuthSessionVerifierProvider = iOAuthSessionVerifierProvider;
    this.userLogoutProvider = userLogoutProvider;
    this.splashPresenterProvider = splashPresenterProvider;
    this.branchAppShareImplProvider = branchAppShareImplProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the five providers in the same order.
   */
  public static MembersInjector<SplashActivity> create(
      Provider<IOAuthSessionIdentifierProvider> iOAuthSessionIdentifierProvider,
      Provider<IOAuthSessionVerifier> iOAuthSessionVerifierProvider,
      Provider<UserLogOut> userLogoutProvider,
      Provider<SplashPresenter> splashPresenterProvider,
      Provider<IBranchAppShareImpl> branchAppShareImplProvider) {
    return new SplashActivity_MembersInjector(
        iOAuthSessionIdentifierProvider, iOAuthSessionVerifierProvider,
        userLogoutProvider, splashPresenterProvider, branchAppShareImplProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Base-class members are filled before the SplashActivity fields, in a fixed order.
    BaseActivity_MembersInjector.injectIOAuthSessionIdentifierProvider(instance, iOAuthSessionIdentifierProvider.get());
    BaseActivity_MembersInjector.injectIOAuthSessionVerifier(instance, iOAuthSessionVerifierProvider.get());
    BaseActivity_MembersInjector.injectUserLogout(instance, userLogoutProvider.get());
    injectSplashPresenter(instance, splashPresenterProvider.get());
    injectBranchAppShareImpl(instance, branchAppShareImplProvider.get());
  }

  /**
   * Writes the field directly, which works because the field is protected and this class shares
   * SplashActivity's package.
   */
  public static void injectSplashPresenter(SplashActivity instance,
      SplashPresenter splashPresenter) {
    instance.splashPresenter = splashPresenter;
  }

  public static void injectBranchAppShareImpl(SplashActivity instance,
      IBranchAppShareImpl branchAppShareImpl) {
    instance.branchAppShareImpl = branchAppShareImpl;
  }
}
