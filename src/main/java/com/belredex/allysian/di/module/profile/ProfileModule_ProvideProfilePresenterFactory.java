package com.belredex.allysian.di.module.profile;

import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.ui.user.profile.ProfilePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileModule_ProvideProfilePresenterFactory implements Factory<ProfilePresenter> {
  private final ProfileModule module;

  private final Provider<WhiteLabelRepository> whiteLabelRepositoryProvider;

  public ProfileModule_ProvideProfilePresenterFactory(ProfileModule module, Provider<WhiteLabelRepository> whiteLabelRepositoryProvider) {
    this.module = module;
    this.whiteLabelRepositoryProvider = whiteLabelRepositoryProvider;
  }

  @Override
  public ProfilePresenter get() {
    return provideProfilePresenter(module, whiteLabelRepositoryProvider.get());
  }

  public static ProfileModule_ProvideProfilePresenterFactory create(ProfileModule module, Provider<WhiteLabelRepository> whiteLabelRepositoryProvider) {
    return new ProfileModule_ProvideProfilePresenterFactory(module, whiteLabelRepositoryProvider);
  }

  public static ProfilePresenter provideProfilePresenter(ProfileModule instance, WhiteLabelRepository whiteLabelRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideProfilePresenter(whiteLabelRepository));
  }
}
