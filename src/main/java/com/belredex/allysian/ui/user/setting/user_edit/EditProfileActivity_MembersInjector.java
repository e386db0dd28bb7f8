package com.belredex.allysian.ui.user.setting.user_edit;

import com.belredex.allysian.ui.user.tags.EditProfileTagsContract;
import com.belredex.allysian.utils.HandleTextValidator;
import com.belredex.allysian.utils.localization.interfaces.ILanguageSelectedProvider;

import dagger.MembersInjector;

public final class EditProfileActivity_MembersInjector implements MembersInjector<EditProfileActivity> {
  private final javax.inject.Provider<HandleTextValidator> handleTextValidatorProvider;

  private final javax.inject.Provider<ILanguageSelectedProvider> languageSelectedProviderProvider;

  private final javax.inject.Provider<EditProfileTagsContract.Presenter> tagsPresenterProvider;

  public EditProfileActivity_MembersInjector(javax.inject.Provider<HandleTextValidator> handleTextValidatorProvider, javax.inject.Provider<ILanguageSelectedProvider> languageSelectedProviderProvider, javax.inject.Provider<EditProfileTagsContract.Presenter> tagsPresenterProvider) {
    this.handleTextValidatorProvider = handleTextValidatorProvider;
    this.languageSelectedProviderProvider = languageSelectedProviderProvider;
    this.tagsPresenterProvider = tagsPresenterProvider;
  }

  public static MembersInjector<EditProfileActivity> create(javax.inject.Provider<HandleTextValidator> handleTextValidatorProvider, javax.inject.Provider<ILanguageSelectedProvider> languageSelectedProviderProvider, javax.inject.Provider<EditProfileTagsContract.Presenter> tagsPresenterProvider) {
    return new EditProfileActivity_MembersInjector(handleTextValidatorProvider, languageSelectedProviderProvider, tagsPresenterProvider);
  }

  @Override
  public void injectMembers(EditProfileActivity instance) {
    injectHandleTextValidator(instance, handleTextValidatorProvider.get());
    injectLanguageSelectedProvider(instance, languageSelectedProviderProvider.get());
    injectTagsPresenter(instance, tagsPresenterProvider.get());
  }

  public static void injectHandleTextValidator(EditProfileActivity instance, HandleTextValidator handleTextValidator) {
    instance.handleTextValidator = handleTextValidator;
  }

  public static void injectLanguageSelectedProvider(EditProfileActivity instance, ILanguageSelectedProvider languageSelectedProvider) {
    instance.languageSelectedProvider = languageSelectedProvider;
  }

  public static void injectTagsPresenter(EditProfileActivity instance, EditProfileTagsContract.Presenter tagsPresenter) {
    instance.tagsPresenter = tagsPresenter;
  }
}
