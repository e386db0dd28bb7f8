package com.belredex.allysian.di.module.audience;

import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.ui.audience.search.AudienceSearchContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AudienceModule_ProvideSearchPresenterFactory implements Factory<AudienceSearchContract.Presenter> {
  private final AudienceModule module;

  private final Provider<WhiteLabelRepository> whiteLabelRepositoryProvider;

  private final Provider<AudienceSearchContract.DataModelConverter> dataModelConverterProvider;

  private final Provider<AudienceSearchContract.StringResourceManager> stringResourceManagerProvider;

  public AudienceModule_ProvideSearchPresenterFactory(AudienceModule module, Provider<WhiteLabelRepository> whiteLabelRepositoryProvider, Provider<AudienceSearchContract.DataModelConverter> dataModelConverterProvider, Provider<AudienceSearchContract.StringResourceManager> stringResourceManagerProvider) {
    this.module = module;
    this.whiteLabelRepositoryProvider = whiteLabelRepositoryProvider;
    this.dataModelConverterProvider = dataModelConverterProvider;
    this.stringResourceManagerProvider = stringResourceManagerProvider;
  }

  @Override
  public AudienceSearchContract.Presenter get() {
    return provideSearchPresenter(module, whiteLabelRepositoryProvider.get(), dataModelConverterProvider.get(), stringResourceManagerProvider.get());
  }

  public static AudienceModule_ProvideSearchPresenterFactory create(AudienceModule module, Provider<WhiteLabelRepository> whiteLabelRepositoryProvider, Provider<AudienceSearchContract.DataModelConverter> dataModelConverterProvider, Provider<AudienceSearchContract.StringResourceManager> stringResourceManagerProvider) {
    return new AudienceModule_ProvideSearchPresenterFactory(module, whiteLabelRepositoryProvider, dataModelConverterProvider, stringResourceManagerProvider);
  }

  public static AudienceSearchContract.Presenter provideSearchPresenter(AudienceModule instance, WhiteLabelRepository whiteLabelRepository, AudienceSearchContract.DataModelConverter dataModelConverter, AudienceSearchContract.StringResourceManager stringResourceManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideSearchPresenter(whiteLabelRepository, dataModelConverter, stringResourceManager));
  }
}
