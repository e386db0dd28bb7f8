package com.belredex.allysian.di.module.audience;

import com.belredex.allysian.ui.audience.search.AudienceSearchContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AudienceModule_ProvideSearchAdapterFactory implements Factory<AudienceSearchContract.Adapter> {
  private final AudienceModule module;

  public AudienceModule_ProvideSearchAdapterFactory(AudienceModule module) {
    this.module = module;
  }

  @Override
  public AudienceSearchContract.Adapter get() {
    return provideSearchAdapter(module);
  }

  public static AudienceModule_ProvideSearchAdapterFactory create(AudienceModule module) {
    return new AudienceModule_ProvideSearchAdapterFactory(module);
  }

  public static AudienceSearchContract.Adapter provideSearchAdapter(AudienceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSearchAdapter());
  }
}
