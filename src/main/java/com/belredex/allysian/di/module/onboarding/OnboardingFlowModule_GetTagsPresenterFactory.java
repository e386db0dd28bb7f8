/*
 * Adapts OnboardingFlowModule.getTagsPresenter to Dagger's Factory interface, supplying an
 * IOnboardingTagsPresenter. The factory holds providers for WhiteLabelRepository and
 * IIdentityTagsProvider. Each get() resolves both and passes them through the static method to the
 * module. The IIdentityTagsProvider input has the same type that ProfileModule's
 * getIdentityTagsProvider factory produces.
 */
package com.belredex.allysian.di.module.onboarding;

import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.ui.tags.interfaces.IIdentityTagsProvider;
import com.belredex.allysian.ui.tags.interfaces.IOnboardingTagsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardingFlowModule_GetTagsPresenterFactory implements Factory<IOnboardingTagsPresenter> {
  private final OnboardingFlowModule module;

  private final Provider<WhiteLabelRepository> whiteLabelRepositoryProvider;

  /**
   * Named without the usual Provider suffix, but it is a Provider of IIdentityTagsProvider, so
   * calling get() on it yields the tags provider itself.
   */
  private final Provider<IIdentityTagsProvider> identityTagsProvider;

  public OnboardingFlowModule_GetTagsPresenterFactory(OnboardingFlowModule module,
      Provider<WhiteLabelRepository> whiteLabelRepositoryProvider,
      Provider<IIdentityTagsProvider> identityTagsProvider) {
    this.module = module;
    this.whiteLabelRepositoryProvider = whiteLabelRepositoryProvider;
    this.identityTagsProvider = identityTagsProvider;
  }

  @Override
  public IOnboardingTagsPresenter get() {
    // The repository is resolved before the identity tags provider; both are fetched anew on every
    // call.
    return getTagsPresenter(module, whiteLabelRepositoryProvider.get(), identityTagsProvider.get());
  }

  public static OnboardingFlowModule_GetTagsPresenterFactory create(OnboardingFlowModule module,
      Provider<WhiteLabelRepository> whiteLabelRepositoryProvider,
      Provider<IIdentityTagsProvider> identityTagsProvider) {
    return new OnboardingFlowModule_GetTagsPresenterFactory(module, whiteLabelRepositoryProvider, identityTagsProvider);
  }

  public static IOnboardingTagsPresenter getTagsPresenter(OnboardingFlowModule instance,
      WhiteLabelRepository whiteLabelRepository, IIdentityTagsProvider identityTagsProvider) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException rather
    // than an injected null.
    return Preconditions.checkNotNullFromProvides(instance.getTagsPresenter(whiteLabelRepository, identityTagsProvider));
  }
}
