/*
 * Fills ChatMembersActivity's injected fields from four providers. injectMembers first sets the
 * three fields declared on BaseActivity through BaseActivity_MembersInjector, then sets the
 * presenter. Each call asks every provider for a value, so what the activity receives depends on
 * how each provider is scoped.
 */
package com.belredex.allysian.ui.chat_v3;

import com.belredex.allysian.oauth.interfaces.IOAuthSessionIdentifierProvider;
import com.belredex.allysian.oauth.interfaces.IOAuthSessionVerifier;
import com.belredex.allysian.ui.base.BaseActivity_MembersInjector;
import com.belredex.allysian.ui.user.UserLogOut;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatMembersActivity_MembersInjector implements MembersInjector<ChatMembersActivity> {
  private final Provider<IOAuthSessionIdentifierProvider> iOAuthSessionIdentifierProvider;

  private final Provider<IOAuthSessionVerifier> iOAuthSessionVerifierProvider;

  private final Provider<UserLogOut> userLogoutProvider;

  private final Provider<ChatMembersPresenter> chatMembersPresenterProvider;

  public ChatMembersActivity_MembersInjector(
      Provider<IOAuthSessionIdentifierProvider> iOAuthSessionIdentifierProvider,
      Provider<IOAuthSessionVerifier> iOAuthSessionVerifierProvider,
      Provider<UserLogOut> userLogoutProvider,
      Provider<ChatMembersPresenter> chatMembersPresenterProvider) {
    this.iOAuthSessionIdentifierProvider = iOAuthSessionIdentifierProvider;
    this.iOAuthSessionVerifierProvider = iOAuthSessionVerifierProvider;
    this.userLogoutProvider = userLogoutProvider;
    this.chatMembersPresenterProvider = chatMembersPresenterProvider;
  }

  /**
   * Same as calling the constructor; the providers are stored and no values are fetched until
   * injectMembers runs.
   */
  public static MembersInjector<ChatMembersActivity> create(
      Provider<IOAuthSessionIdentifierProvider> iOAuthSessionIdentifierProvider,
      Provider<IOAuthSessionVerifier> iOAuthSessionVerifierProvider,
      Provider<UserLogOut> userLogoutProvider,
      Provider<ChatMembersPresenter> chatMembersPresenterProvider) {
    return new ChatMembersActivity_MembersInjector(
        iOAuthSessionIdentifierProvider,
        iOAuthSessionVerifierProvider,
        userLogoutProvider,
        chatMembersPresenterProvider);
  }

  @Override
  public void injectMembers(ChatMembersActivity instance) {
    // The base class fields are set before the presenter, so the activity's own field is written
    // last.
    BaseActivity_MembersInjector.injectIOAuthSessionIdentifierProvider(instance, iOAuthSessionIdentifierProvider.get());
    BaseActivity_MembersInjector.injectIOAuthSessionVerifier(instance, iOAuthSessionVerifierProvider.get());
    BaseActivity_MembersInjector.injectUserLogout(instance, userLogoutProvider.get());
    injectChatMembersPresenter(instance, chatMembersPresenterProvider.get());
  }

  /**
   * Writes the protected field directly, which works because this class is in the same package as
   * the activity.
   */
  public static void injectChatMembersPresenter(ChatMembersActivity instance,
      ChatMembersPresenter chatMembersPresenter) {
    instance.chatMembersPresenter = chatMembersPresenter;
  }
}
