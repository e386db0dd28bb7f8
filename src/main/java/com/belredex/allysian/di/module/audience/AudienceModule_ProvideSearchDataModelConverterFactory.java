package com.belredex.allysian.di.module.audience;

import com.belredex.allysian.ui.audience.search.AudienceSearchContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AudienceModule_ProvideSearchDataModelConverterFactory implements Factory<AudienceSearchContract.DataModelConverter> {
  private final AudienceModule module;

  public AudienceModule_ProvideSearchDataModelConverterFactory(AudienceModule module) {
    this.module = module;
  }

  @Override
  public AudienceSearchContract.DataModelConverter get() {
    return provideSearchDataModelConverter(module);
  }

  public static AudienceModule_ProvideSearchDataModelConverterFactory create(AudienceModule module) {
    return new AudienceModule_ProvideSearchDataModelConverterFactory(module);
  }

  public static AudienceSearchContract.DataModelConverter provideSearchDataModelConverter(AudienceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSearchDataModelConverter());
  }
}
