package com.belredex.allysian.ui.nearby;

import com.belredex.allysian.domain.repository.WhiteLabelRepository;

import dagger.MembersInjector;

public final class NearbyPagesAdapterModel_MembersInjector implements MembersInjector<NearbyPagesAdapterModel> {
  private final javax.inject.Provider<WhiteLabelRepository> whiteLabelRepositoryProvider;

  public NearbyPagesAdapterModel_MembersInjector(javax.inject.Provider<WhiteLabelRepository> whiteLabelRepositoryProvider) {
    this.whiteLabelRepositoryProvider = whiteLabelRepositoryProvider;
  }

  public static MembersInjector<NearbyPagesAdapterModel> create(javax.inject.Provider<WhiteLabelRepository> whiteLabelRepositoryProvider) {
    return new NearbyPagesAdapterModel_MembersInjector(whiteLabelRepositoryProvider);
  }

  @Override
  public void injectMembers(NearbyPagesAdapterModel instance) {
    injectWhiteLabelRepository(instance, whiteLabelRepositoryProvider.get());
  }

  public static void injectWhiteLabelRepository(NearbyPagesAdapterModel instance, WhiteLabelRepository whiteLabelRepository) {
    instance.whiteLabelRepository = whiteLabelRepository;
  }
}
