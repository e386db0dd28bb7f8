/*
 * Builds CompletableActionRepository objects for Dagger from a CompletableActionClient provider
 * and an Application provider. get() reads the client first and the Application second, then
 * passes both to newInstance. This is the reverse of the order in AudienceRepository_Factory:
 * argument positions follow each repository's own constructor rather than a shared convention.
 */
package com.altazo.app_common.repository.completableaction;

import android.app.Application;

import com.altazo.app_common.network.CompletableActionClient;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CompletableActionRepository_Factory implements Factory<CompletableActionRepository> {
  private final Provider<CompletableActionClient> completableActionClientProvider;

  private final Provider<Application> applicationProvider;

  public CompletableActionRepository_Factory(
      Provider<CompletableActionClient> completableActionClientProvider,
      Provider<Application> applicationProvider) {
    this.completableActionClientProvider = completableActionClientProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CompletableActionRepository get() {
    return newInstance(completableActionClientProvider.get(), applicationProvider.get());
  }

  /**
   * Adapts javax.inject providers with Providers.asDaggerProvider. The overload below takes
   * dagger.internal providers unchanged.
   */
  public static CompletableActionRepository_Factory create(
      javax.inject.Provider<CompletableActionClient> completableActionClientProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new CompletableActionRepository_Factory(Providers.asDaggerProvider(completableActionClientProvider), Providers.asDaggerProvider(applicationProvider));
  }

  public static CompletableActionRepository_Factory create(
      Provider<CompletableActionClient> completableActionClientProvider,
      Provider<Application> applicationProvider) {
    return new CompletableActionRepository_Factory(completableActionClientProvider, applicationProvider);
  }

  /**
   * The client comes before the Application here, matching the CompletableActionRepository
   * constructor. Swapping them would not compile, because the two types differ.
   */
  public static CompletableActionRepository newInstance(
      CompletableActionClient completableActionClient, Application application) {
    return new CompletableActionRepository(completableActionClient, application);
  }
}
