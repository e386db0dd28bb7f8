package com.belredex.allysian.presentation.auth.newsignup.whoareyou;

import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class UserProfileActivity_MembersInjector implements MembersInjector<UserProfileActivity> {
  private final Provider<WhiteLabelRepository> whiteLabelRepositoryProvider;

  public UserProfileActivity_MembersInjector(Provider<WhiteLabelRepository> whiteLabelRepositoryProvider) {
    this.whiteLabelRepositoryProvider = whiteLabelRepositoryProvider;
  }

  public static MembersInjector<UserProfileActivity> create(Provider<WhiteLabelRepository> whiteLabelRepositoryProvider) {
    return new UserProfileActivity_MembersInjector(whiteLabelRepositoryProvider);
  }

  @Override
  public void injectMembers(UserProfileActivity instance) {
    injectWhiteLabelRepository(instance, whiteLabelRepositoryProvider.get());
  }

  public static void injectWhiteLabelRepository(UserProfileActivity instance, WhiteLabelRepository whiteLabelRepository) {
    instance.whiteLabelRepository = whiteLabelRepository;
  }
}
