/*
 * Assembles an IIdentityTagsProvider from five dependencies: a white-label repository, a tag
 * search provider, a category validator, a tag validator and a language-selection provider. It
 * passes them to LoginModule.getIdentityTagsProvider. The search and validator providers can be
 * the other LoginModule factories, so one get call here can build a whole chain of tag helpers.
 * The order of the constructor parameters must match the order of the module method's parameters.
 * Swapping two providers of the same type would compile but wire the wrong object.
 */
package com.belredex.allysian.di.module.login;

import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.ui.tags.interfaces.IIdentityTagsProvider;
import com.belredex.allysian.ui.tags.interfaces.ITagSearchProvider;
import com.belredex.allysian.ui.tags.interfaces.ITagValidator;
import com.belredex.allysian.ui.tags.interfaces.ITagsCategoryValidator;
import com.belredex.allysian.utils.localization.interfaces.ILanguageSelectedProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_GetIdentityTagsProviderFactory
    implements Factory<IIdentityTagsProvider> {
  /**
   * Holds the module instance whose method does the actual construction. The module is never
   * replaced after the constructor runs.
   */
  private final LoginModule module;

  private final Provider<WhiteLabelRepository> whiteLabelRepositoryProvider;

  private final Provider<ITagSearchProvider> tagSearchProvider;

  private final Provider<ITagsCategoryValidator> tagsCategoryValidatorProvider;

  private final Provider<ITagValidator> tagValidatorProvider;

  private final Provider<ILanguageSelectedProvider> languageSelectedProvider;

  public LoginModule_GetIdentityTagsProviderFactory(
      LoginModule module,
      Provider<WhiteLabelRepository> whiteLabelRepositoryProvider,
      Provider<ITagSearchProvider> tagSearchProvider,
      Provider<ITagsCategoryValidator> tagsCategoryValidatorProvider,
      Provider<ITagValidator> tagValidatorProvider,
      Provider<ILanguageSelectedProvider> languageSelectedProvider) {
    this.module = module;
    this.whiteLabelRepositoryProvider = whiteLabelRepositoryProvider;
    this.tagSearchProvider = tagSearchProvider;
    this.tagsCategoryValidatorProvider = tagsCategoryValidatorProvider;
    this.tagValidatorProvider = tagValidatorProvider;
    this.languageSelectedProvider = languageSelectedProvider;
  }

  @Override
  public IIdentityTagsProvider get() {
    // All five providers are resolved in argument order on every call. A failure in an earlier one
    // stops the later ones from being queried. A null result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        module.getIdentityTagsProvider(
            whiteLabelRepositoryProvider.get(),
            tagSearchProvider.get(),
            tagsCategoryValidatorProvider.get(),
            tagValidatorProvider.get(),
            languageSelectedProvider.get()));
  }

  /**
   * Only forwards to the constructor with the arguments in the same order. No dependency is
   * resolved yet.
   */
  public static LoginModule_GetIdentityTagsProviderFactory create(
      LoginModule module,
      Provider<WhiteLabelRepository> whiteLabelRepositoryProvider,
      Provider<ITagSearchProvider> tagSearchProvider,
      Provider<ITagsCategoryValidator> tagsCategoryValidatorProvider,
      Provider<ITagValidator> tagValidatorProvider,
      Provider<ILanguageSelectedProvider> languageSelectedProvider) {
    return new LoginModule_GetIdentityTagsProviderFactory(
        module,
        whiteLabelRepositoryProvider,
        tagSearchProvider,
        tagsCategoryValidatorProvider,
        tagValidatorProvider,
        languageSelectedProvider);
  }

  /**
   * Proxies {@link LoginModule#getIdentityTagsProvider(WhiteLabelRepository, ITagSearchProvider,
   * ITagsCategoryValidator, ITagValidator, ILanguageSelectedProvider)}.
   */
  public static IIdentityTagsProvider getIdentityTagsProvider(
      LoginModule instance,
      WhiteLabelRepository whiteLabelRepository,
      ITagSearchProvider tagSearchProvider,
      ITagsCategoryValidator tagsCategoryValidator,
      ITagValidator tagValidator,
      ILanguageSelectedProvider languageSelectedProvider) {
    // Same construction and null check as get, with instances supplied directly.
    return Preconditions.checkNotNullFromProvides(
        instance.getIdentityTagsProvider(
            whiteLabelRepository,
            tagSearchProvider,
            tagsCategoryValidator,
            tagValidator,
            languageSelectedProvider));
  }
}
