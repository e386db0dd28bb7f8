package com.belredex.allysian.ui.tags.v2;

import com.belredex.allysian.di.module.app.AppModule;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.utils.localization.interfaces.ILanguageSelectedProvider;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class TagsV2FragmentStateAdapter_MembersInjector implements MembersInjector<TagsV2FragmentStateAdapter> {
  private final Provider<WhiteLabelRepository> whiteLabelDataRepositoryProvider;

  private final Provider<ILanguageSelectedProvider> languageSelectedProvider;

  private final Provider<AppModule.ILoggerImpl> loggerProvider;

  public TagsV2FragmentStateAdapter_MembersInjector(
      Provider<WhiteLabelRepository> whiteLabelDataRepositoryProvider,
      Provider<ILanguageSelectedProvider> languageSelectedProvider,
      Provider<AppModule.ILoggerImpl> loggerProvider) {
    this.whiteLabelDataRepositoryProvider = whiteLabelDataRepositoryProvider;
    this.languageSelectedProvider = languageSelectedProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<TagsV2FragmentStateAdapter> create(
      Provider<WhiteLabelRepository> whiteLabelDataRepositoryProvider,
      Provider<ILanguageSelectedProvider> languageSelectedProvider,
      Provider<AppModule.ILoggerImpl> loggerProvider) {
    return new TagsV2FragmentStateAdapter_MembersInjector(whiteLabelDataRepositoryProvider, languageSelectedProvider, loggerProvider);
  }

  @Override
  public void injectMembers(TagsV2FragmentStateAdapter instance) {
    injectWhiteLabelDataRepository(instance, whiteLabelDataRepositoryProvider.get());
    injectLanguageSelectedProvider(instance, languageSelectedProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectWhiteLabelDataRepository(TagsV2FragmentStateAdapter instance,
      WhiteLabelRepository whiteLabelDataRepository) {
    instance.whiteLabelDataRepository = whiteLabelDataRepository;
  }

  public static void injectLanguageSelectedProvider(TagsV2FragmentStateAdapter instance,
      ILanguageSelectedProvider languageSelectedProvider) {
    instance.languageSelectedProvider = languageSelectedProvider;
  }

  public static void injectLogger(TagsV2FragmentStateAdapter instance,
      AppModule.ILoggerImpl logger) {
    instance.logger = logger;
  }
}
