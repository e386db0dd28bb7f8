/*
 * Fills in the fields of YoutubeLiveStreamActivity from Dagger providers. The session identifier,
 * session verifier and logout dependencies are set through the base activity's injector helpers.
 * The live-stream notifier is written straight to the activity's field. Each provider's get() is
 * called on every injectMembers call, so the binding's scope decides whether instances are shared.
 */
package com.belredex.allysian.live_stream;

import com.belredex.allysian.live_stream.interfaces.ILiveStreamNotifier;
import com.belredex.allysian.oauth.interfaces.IOAuthSessionIdentifierProvider;
import com.belredex.allysian.oauth.interfaces.IOAuthSessionVerifier;
import com.belredex.allysian.ui.base.BaseActivity_MembersInjector;
import com.belredex.allysian.ui.user.UserLogOut;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YoutubeLiveStreamActivity_MembersInjector implements MembersInjector<YoutubeLiveStreamActivity> {
  private final Provider<IOAuthSessionIdentifierProvider> iOAuthSessionIdentifierProvider;

  private final Provider<IOAuthSessionVerifier> iOAuthSessionVerifierProvider;

  private final Provider<UserLogOut> userLogoutProvider;

  private final Provider<ILiveStreamNotifier> liveStreamNotifierProvider;

  public YoutubeLiveStreamActivity_MembersInjector(
      Provider<IOAuthSessionIdentifierProvider> iOAuthSessionIdentifierProvider,
      Provider<IOAuthSessionVerifier> iOAuthSessionVerifierProvider,
      Provider<UserLogOut> userLogoutProvider,
      Provider<ILiveStreamNotifier> liveStreamNotifierProvider) {
    this.iOAuthSessionIdentifierProvider = iOAuthSessionIdentifierProvider;
    this.iOAuthSessionVerifierProvider = iOAuthSessionVerifierProvider;
    this.userLogoutProvider = userLogoutProvider;
    this.liveStreamNotifierProvider = liveStreamNotifierProvider;
  }

  /**
   * Static factory; its provider order matches the constructor's.
   */
  public static MembersInjector<YoutubeLiveStreamActivity> create(
      Provider<IOAuthSessionIdentifierProvider> iOAuthSessionIdentifierProvider,
      Provider<IOAuthSessionVerifier> iOAuthSessionVerifierProvider,
      Provider<UserLogOut> userLogoutProvider,
      Provider<ILiveStreamNotifier> liveStreamNotifierProvider) {
    return new YoutubeLiveStreamActivity_MembersInjector(iOAuthSessionIdentifierProvider, iOAuthSessionVerifierProvider, userLogoutProvider, liveStreamNotifierProvider);
  }

  @Override
  public void injectMembers(YoutubeLiveStreamActivity instance) {
    BaseActivity_MembersInjector.injectIOAuthSessionIdentifierProvider(instance, iOAuthSessionIdentifierProvider.get());
    BaseActivity_MembersInjector.injectIOAuthSessionVerifier(instance, iOAuthSessionVerifierProvider.get());
    BaseActivity_MembersInjector.injectUserLogout(instance, userLogoutProvider.get());
    injectLiveStreamNotifier(instance, liveStreamNotifierProvider.get());
  }

  /**
   * Writes the field directly, so liveStreamNotifier must not be private in the activity.
   */
  public static void injectLiveStreamNotifier(YoutubeLiveStreamActivity instance,
      ILiveStreamNotifier liveStreamNotifier) {
    instance.liveStreamNotifier = liveStreamNotifier;
  }
}
