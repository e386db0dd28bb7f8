/*
 * Builds MessageViewModel instances from three providers: the logged-in user provider, the
 * audience repository and the Application. The constructor only stores the providers. Each get()
 * call pulls one value from every provider and hands them to newInstance, which calls the
 * MessageViewModel constructor. The two create overloads differ only in whether the caller holds
 * javax.inject or dagger.internal providers.
 */
package com.altazo.views.ui.chat;

import android.app.Application;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.audience.AudienceRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MessageViewModel_Factory implements Factory<MessageViewModel> {
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<AudienceRepository> audienceRepositoryProvider;

  private final Provider<Application> applicationProvider;

  public MessageViewModel_Factory(Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<AudienceRepository> audienceRepositoryProvider,
      Provider<Application> applicationProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
    this.audienceRepositoryProvider = audienceRepositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MessageViewModel get() {
    // Providers are read on every call and nothing is cached, so each call builds a new
    // MessageViewModel; whether the dependencies themselves are shared depends on how each
    // provider is scoped.
    return newInstance(loggedInUserProvider.get(), audienceRepositoryProvider.get(), applicationProvider.get());
  }

  public static MessageViewModel_Factory create(
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<AudienceRepository> audienceRepositoryProvider,
      javax.inject.Provider<Application> applicationProvider) {
    // Providers.asDaggerProvider adapts each javax.inject provider to the dagger.internal.Provider
    // type the constructor requires.
    return new MessageViewModel_Factory(Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(audienceRepositoryProvider), Providers.asDaggerProvider(applicationProvider));
  }

  public static MessageViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<AudienceRepository> audienceRepositoryProvider,
      Provider<Application> applicationProvider) {
    return new MessageViewModel_Factory(loggedInUserProvider, audienceRepositoryProvider, applicationProvider);
  }

  /**
   * Arguments are forwarded in the constructor's declared order.
   */
  public static MessageViewModel newInstance(ILoggedInUserProvider loggedInUserProvider,
      AudienceRepository audienceRepository, Application application) {
    return new MessageViewModel(loggedInUserProvider, audienceRepository, application);
  }
}
