/*
 * Fills CardDetailsActivity's injected fields from five Dagger providers. injectMembers takes one
 * value from each provider per call. The three session and logout values go through
 * BaseActivity_MembersInjector's helpers for the fields the activity inherits, and the two
 * formatters go through this class's own static setters. create is a factory with the same
 * parameters as the constructor. The static inject methods also let one field be set on its own.
 */
package com.belredex.allysian.ui.card;

import com.belredex.allysian.oauth.interfaces.IOAuthSessionIdentifierProvider;
import com.belredex.allysian.oauth.interfaces.IOAuthSessionVerifier;
import com.belredex.allysian.ui.base.BaseActivity_MembersInjector;
import com.belredex.allysian.ui.layout.verified_user.VerifiedUserLayoutContract;
import com.belredex.allysian.ui.user.UserLogOut;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardDetailsActivity_MembersInjector
    implements MembersInjector<CardDetailsActivity> {
  /**
   * Each provider is kept, not its value, so get() runs on every injectMembers call; whether
   * instances are shared depends on how each provider is bound.
   */
  private final Provider<IOAuthSessionIdentifierProvider>
          iOAuthSessionIdentifierProvider;

  private final Provider<IOAuthSessionVerifier>
          iOAuthSessionVerifierProvider;

  private final Provider<UserLogOut> userLogoutProvider;

  private final Provider<VerifiedUserLayoutContract.IActivityItemUserNameFormatter>
          activityItemUserNameFormatterProvider;

  private final Provider<VerifiedUserLayoutContract.IActivityItemPageNameFormatter>
          activityItemPageNameFormatterProvider;

  public CardDetailsActivity_MembersInjector(
          Provider<IOAuthSessionIdentifierProvider> iOAuthSessionIdentifierProvider,
          Provider<IOAuthSessionVerifier> iOAuthSessionVerifierProvider,
          Provider<UserLogOut> userLogoutProvider,
          Provider<VerifiedUserLayoutContract.IActivityItemUserNameFormatter> activityItemUserNameFormatterProvider,
          Provider<VerifiedUserLayoutContract.IActivityItemPageNameFormatter> activityItemPageNameFormatterProvider) {
    this.iOAuthSessionIdentifierProvider = iOAuthSessionIdentifierProvider;
    this.iOAuthSessionVerifierProvider = iOAuthSessionVerifierProvider;
    this.userLogoutProvider = userLogoutProvider;
    this.activityItemUserNameFormatterProvider = activityItemUserNameFormatterProvider;
    this.activityItemPageNameFormatterProvider = activityItemPageNameFormatterProvider;
  }

  /**
   * Takes the same five providers in the same order as the constructor and returns the injector as
   * a MembersInjector.
   */
  public static MembersInjector<CardDetailsActivity> create(
          Provider<IOAuthSessionIdentifierProvider> iOAuthSessionIdentifierProvider,
          Provider<IOAuthSessionVerifier> iOAuthSessionVerifierProvider,
          Provider<UserLogOut> userLogoutProvider,
          Provider<VerifiedUserLayoutContract.IActivityItemUserNameFormatter> activityItemUserNameFormatterProvider,
          Provider<VerifiedUserLayoutContract.IActivityItemPageNameFormatter> activityItemPageNameFormatterProvider) {
    return new CardDetailsActivity_MembersInjector(
            iOAuthSessionIdentifierProvider,
            iOAuthSessionVerifierProvider,
            userLogoutProvider,
            activityItemUserNameFormatterProvider,
            activityItemPageNameFormatterProvider);
  }

  /**
   * Assigns the inherited fields before this activity's own two formatter fields; each get() is
   * called right before its value is assigned.
   */
  @Override
  public void injectMembers(CardDetailsActivity instance) {
    // BaseActivity_MembersInjector's helpers are reused, so the base-class fields are filled the
    // same way as for other activities.
    BaseActivity_MembersInjector.injectIOAuthSessionIdentifierProvider(
            instance, iOAuthSessionIdentifierProvider.get());
    BaseActivity_MembersInjector.injectIOAuthSessionVerifier(
            instance, iOAuthSessionVerifierProvider.get());
    BaseActivity_MembersInjector.injectUserLogout(instance, userLogoutProvider.get());
    injectActivityItemUserNameFormatter(
            instance, activityItemUserNameFormatterProvider.get());
    injectActivityItemPageNameFormatter(
            instance, activityItemPageNameFormatterProvider.get());
  }

  /**
   * Writes the field directly, so it must be reachable from this package and must not be private.
   */
  public static void injectActivityItemUserNameFormatter(
      CardDetailsActivity instance,
      VerifiedUserLayoutContract.IActivityItemUserNameFormatter activityItemUserNameFormatter) {
    instance.activityItemUserNameFormatter = activityItemUserNameFormatter;
  }

  /**
   * Same direct field write as the user-name setter, here for the page-name formatter.
   */
  public static void injectActivityItemPageNameFormatter(
      CardDetailsActivity instance,
      VerifiedUserLayoutContract.IActivityItemPageNameFormatter activityItemPageNameFormatter) {
    instance.activityItemPageNameFormatter = activityItemPageNameFormatter;
  }
}
