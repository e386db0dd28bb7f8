/*
 * Fills the two injectable fields of a TagsV2MenuSelectFragment for Dagger. The injector holds one
 * Provider per dependency, and injectMembers pulls a value from each provider and passes it to the
 * matching static setter. The setters are public and static, so a caller that already has the
 * values can assign them without providers. Nothing is cached: each injectMembers call invokes
 * get() on both providers again.
 */
package com.belredex.allysian.ui.tags.v2;

import com.belredex.allysian.ui.user.tags.EditProfileTagsContract;
import com.belredex.allysian.utils.localization.interfaces.ILanguageSelectedProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TagsV2MenuSelectFragment_MembersInjector
    implements MembersInjector<TagsV2MenuSelectFragment> {
  private final Provider<EditProfileTagsContract.Presenter> tagsPresenterProvider;

  private final Provider<ILanguageSelectedProvider> languageSelectedProvider;

  public TagsV2MenuSelectFragment_MembersInjector(
      Provider<EditProfileTagsContract.Presenter> tagsPresenterProvider,
      Provider<ILanguageSelectedProvider> languageSelectedProvider) {
    this.tagsPresenterProvider = tagsPresenterProvider;
    this.languageSelectedProvider = languageSelectedProvider;
  }

  /**
   * Factory form of the constructor; it only wraps the two providers.
   */
  public static MembersInjector<TagsV2MenuSelectFragment> create(
      Provider<EditProfileTagsContract.Presenter> tagsPresenterProvider,
      Provider<ILanguageSelectedProvider> languageSelectedProvider) {
    return new TagsV2MenuSelectFragment_MembersInjector(
        tagsPresenterProvider, languageSelectedProvider);
  }

  @Override
  public void injectMembers(TagsV2MenuSelectFragment instance) {
    // The presenter is assigned before the language provider; both fields are set once this method
    // returns.
    injectTagsPresenter(instance, tagsPresenterProvider.get());
    injectLanguageSelectedProvider(instance, languageSelectedProvider.get());
  }

  public static void injectTagsPresenter(
      TagsV2MenuSelectFragment instance, EditProfileTagsContract.Presenter tagsPresenter) {
    instance.tagsPresenter = tagsPresenter;
  }

  public static void injectLanguageSelectedProvider(
      TagsV2MenuSelectFragment instance, ILanguageSelectedProvider languageSelectedProvider) {
    instance.languageSelectedProvider = languageSelectedProvider;
  }
}
