/*
 * Fills a CreateChatActivity's injected fields from four Dagger providers. injectMembers takes a
 * value from each provider on every call: the two OAuth session objects and the logout helper go
 * into the base activity's fields through BaseActivity_MembersInjector, and the chat presenter is
 * written directly into composeChatPresenter.
 */
package com.belredex.allysian.ui.chat_v2;

import com.belredex.allysian.oauth.interfaces.IOAuthSessionIdentifierProvider;
import com.belredex.allysian.oauth.interfaces.IOAuthSessionVerifier;
import com.belredex.allysian.ui.base.BaseActivity_MembersInjector;
import com.belredex.allysian.ui.user.UserLogOut;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateChatActivity_MembersInjector implements MembersInjector<CreateChatActivity> {
  private final Provider<IOAuthSessionIdentifierProvider> iOAuthSessionIdentifierProvider;

  private final Provider<IOAuthSessionVerifier> iOAuthSessionVerifierProvider;

  private final Provider<UserLogOut> userLogoutProvider;

  private final Provider<ICreateChatPresenter> composeChatPresenterProvider;

  public CreateChatActivity_MembersInjector(
      Provider<IOAuthSessionIdentifierProvider> iOAuthSessionIdentifierProvider,
      Provider<IOAuthSessionVerifier> iOAuthSessionVerifierProvider,
      Provider<UserLogOut> userLogoutProvider,
      Provider<ICreateChatPresenter> composeChatPresenterProvider) {
    this.iOAuthSessionIdentifierProvider = iOAuthSessionIdentifierProvider;
    this.iOAuthSessionVerifierProvider = iOAuthSessionVerifierProvider;
    this.userLogoutProvider = userLogoutProvider;
    this.composeChatPresenterProvider = composeChatPresenterProvider;
  }

  /**
   * Static factory that only forwards the four providers to the constructor.
   */
  public static MembersInjector<CreateChatActivity> create(
      Provider<IOAuthSessionIdentifierProvider> iOAuthSessionIdentifierProvider,
      Provider<IOAuthSessionVerifier> iOAuthSessionVerifierProvider,
      Provider<UserLogOut> userLogoutProvider,
      Provider<ICreateChatPresenter> composeChatPresenterProvider) {
    return new CreateChatActivity_MembersInjector(
        iOAuthSessionIdentifierProvider,
        iOAuthSessionVerifierProvider,
        userLogoutProvider,
        composeChatPresenterProvider);
  }

  @Override
  public void injectMembers(CreateChatActivity instance) {
    // Base activity fields are filled first, then the presenter field that is declared in
    // CreateChatActivity.
    BaseActivity_MembersInjector.injectIOAuthSessionIdentifierProvider(instance, iOAuthSessionIdentifierProvider.get());
    BaseActivity_MembersInjector.injectIOAuthSessionVerifier(instance, iOAuthSessionVerifierProvider.get());
    BaseActivity_MembersInjector.injectUserLogout(instance, userLogoutProvider.get());
    injectComposeChatPresenter(instance, composeChatPresenterProvider.get());
  }

  /**
   * Writes the package-visible field directly, which is why composeChatPresenter in the activity
   * is not private.
   */
  public static void injectComposeChatPresenter(CreateChatActivity instance,
      ICreateChatPresenter composeChatPresenter) {
    instance.composeChatPresenter = composeChatPresenter;
  }
}
