/*
 * Adapts ProfileModule.getIdentityTagsProvider to Dagger's Factory interface, building an
 * IIdentityTagsProvider from five inputs: WhiteLabelRepository, ITagSearchProvider,
 * ITagsCategoryValidator, ITagValidator and ILanguageSelectedProvider. The three tag-related
 * inputs have the types produced by ProfileModule's getTagSearchProvider, getTagCategoryValidator
 * and getTagValidator factories, so those factories can feed this one. Its output type in turn
 * matches an input of the onboarding tags presenter factory and the edit-profile tags presenter
 * factory, making it a hub in the tag wiring.
 */
package com.belredex.allysian.di.module.profile;

import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.ui.tags.interfaces.IIdentityTagsProvider;
import com.belredex.allysian.ui.tags.interfaces.ITagSearchProvider;
import com.belredex.allysian.ui.tags.interfaces.ITagValidator;
import com.belredex.allysian.ui.tags.interfaces.ITagsCategoryValidator;
import com.belredex.allysian.utils.localization.interfaces.ILanguageSelectedProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileModule_GetIdentityTagsProviderFactory implements Factory<IIdentityTagsProvider> {
  private final ProfileModule module;

  private final Provider<WhiteLabelRepository> whiteLabelRepositoryProvider;

  /**
   * Holds a Provider of ITagSearchProvider despite the name; get() on it returns the search
   * provider.
   */
  private final Provider<ITagSearchProvider> tagSearchProvider;

  private final Provider<ITagsCategoryValidator> tagsCategoryValidatorProvider;

  private final Provider<ITagValidator> tagValidatorProvider;

  private final Provider<ILanguageSelectedProvider> languageSelectedProvider;

  public ProfileModule_GetIdentityTagsProviderFactory(ProfileModule module,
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
    // All five providers are resolved on each call, in argument order, so an uncached tag search
    // provider or validator is rebuilt every time this factory is asked.
    return getIdentityTagsProvider(module, whiteLabelRepositoryProvider.get(), tagSearchProvider.get(), tagsCategoryValidatorProvider.get(), tagValidatorProvider.get(), languageSelectedProvider.get());
  }

  public static ProfileModule_GetIdentityTagsProviderFactory create(ProfileModule module,
      Provider<WhiteLabelRepository> whiteLabelRepositoryProvider,
      Provider<ITagSearchProvider> tagSearchProvider,
      Provider<ITagsCategoryValidator> tagsCategoryValidatorProvider,
      Provider<ITagValidator> tagValidatorProvider,
      Provider<ILanguageSelectedProvider> languageSelectedProvider) {
    // Providers are forwarded positionally; swapping two of the same-shaped interface providers
    // would compile only if their types matched, so order follows the module method's parameters.
    return new ProfileModule_GetIdentityTagsProviderFactory(module, whiteLabelRepositoryProvider, tagSearchProvider, tagsCategoryValidatorProvider, tagValidatorProvider, languageSelectedProvider);
  }

  public static IIdentityTagsProvider getIdentityTagsProvider(ProfileModule instance,
      WhiteLabelRepository whiteLabelRepository, ITagSearchProvider tagSearchProvider,
      ITagsCategoryValidator tagsCategoryValidator, ITagValidator tagValidator,
      ILanguageSelectedProvider languageSelectedProvider) {
    // Rejects a null result from the module with NullPointerException via
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.getIdentityTagsProvider(whiteLabelRepository, tagSearchProvider, tagsCategoryValidator, tagValidator, languageSelectedProvider));
  }
}
