/*
 * Fills three dependency fields on the fragment from the providers it was built with.
 * injectMembers takes one value from each provider and hands it to the matching static setter. The
 * static setters write directly into the fragment's fields and can also be called on their own. A
 * provider is not queried until injectMembers runs, and it is queried again on every call.
 */
package com.belredex.allysian.presentation.auth.newsignup.whoareyou;

import com.belredex.allysian.ui.user.tags.EditProfileTagsContract;
import com.belredex.allysian.utils.HandleTextValidator;
import com.belredex.allysian.utils.localization.interfaces.ILanguageSelectedProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserProfileFragment_MembersInjector implements MembersInjector<UserProfileFragment> {
  private final Provider<HandleTextValidator> handleTextValidatorProvider;

  private final Provider<EditProfileTagsContract.Presenter> tagsPresenterProvider;

  private final Provider<ILanguageSelectedProvider> languageSelectedProvider;

  public UserProfileFragment_MembersInjector(
      Provider<HandleTextValidator> handleTextValidatorProvider,
      Provider<EditProfileTagsContract.Presenter> tagsPresenterProvider,
      Provider<ILanguageSelectedProvider> languageSelectedProvider) {
    this.handleTextValidatorProvider = handleTextValidatorProvider;
    this.tagsPresenterProvider = tagsPresenterProvider;
    this.languageSelectedProvider = languageSelectedProvider;
  }

  /**
   * Static factory that only forwards to the constructor, so callers can obtain the injector as a
   * MembersInjector.
   */
  public static MembersInjector<UserProfileFragment> create(
      Provider<HandleTextValidator> handleTextValidatorProvider,
      Provider<EditProfileTagsContract.Presenter> tagsPresenterProvider,
      Provider<ILanguageSelectedProvider> languageSelectedProvider) {
    return new UserProfileFragment_MembersInjector(handleTextValidatorProvider, tagsPresenterProvider, languageSelectedProvider);
  }

  @Override
  public void injectMembers(UserProfileFragment instance) {
    // The fields are assigned in declaration order, and no value is checked for null before
    // assignment.
    injectHandleTextValidator(instance, handleTextValidatorProvider.get());
    injectTagsPresenter(instance, tagsPresenterProvider.get());
    injectLanguageSelectedProvider(instance, languageSelectedProvider.get());
  }

  /**
   * Writes the field directly, so the field must be accessible from this package.
   */
  public static void injectHandleTextValidator(UserProfileFragment instance,
      HandleTextValidator handleTextValidator) {
    instance.handleTextValidator = handleTextValidator;
  }

  public static void injectTagsPresenter(UserProfileFragment instance,
      EditProfileTagsContract.Presenter tagsPresenter) {
    instance.tagsPresenter = tagsPresenter;
  }

  public static void injectLanguageSelectedProvider(UserProfileFragment instance,
      ILanguageSelectedProvider languageSelectedProvider) {
    instance.languageSelectedProvider = languageSelectedProvider;
  }
}
