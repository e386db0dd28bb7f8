/*
 * Builds UserGreetingWidgetViewModel for the Dagger graph from a logged-in user provider and the
 * Application. Each get call resolves both providers and passes the values to newInstance, which
 * runs the constructor. The javax.inject create overload first adapts its providers to Dagger's
 * Provider type.
 */
package com.altazo.views.ui.widget.usergreeting;

import android.app.Application;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UserGreetingWidgetViewModel_Factory implements Factory<UserGreetingWidgetViewModel> {
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<Application> applicationProvider;

  public UserGreetingWidgetViewModel_Factory(Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<Application> applicationProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UserGreetingWidgetViewModel get() {
    // The user provider comes first and the Application second, matching the constructor; the two
    // types differ, so swapping them would not compile.
    return newInstance(loggedInUserProvider.get(), applicationProvider.get());
  }

  public static UserGreetingWidgetViewModel_Factory create(
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new UserGreetingWidgetViewModel_Factory(Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(applicationProvider));
  }

  public static UserGreetingWidgetViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<Application> applicationProvider) {
    return new UserGreetingWidgetViewModel_Factory(loggedInUserProvider, applicationProvider);
  }

  /**
   * Lets callers skip the providers when both values are already at hand.
   */
  public static UserGreetingWidgetViewModel newInstance(ILoggedInUserProvider loggedInUserProvider,
      Application application) {
    return new UserGreetingWidgetViewModel(loggedInUserProvider, application);
  }
}
