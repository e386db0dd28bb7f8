package com.belredex.allysian.ui.groups;

import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.ui.groups.injectables.interfaces.IPageHandleUpdater;
import com.belredex.allysian.ui.groups.profile.ProfilePagesContract;

import dagger.MembersInjector;

public final class CreatePagePresenter_MembersInjector implements MembersInjector<CreatePagePresenter> {
  private final javax.inject.Provider<IPageHandleUpdater> pageHandleUpdaterProvider;

  private final javax.inject.Provider<ProfilePagesContract.TextWithUrlManipulator> textWithUrlManipulatorProvider;

  private final javax.inject.Provider<WhiteLabelRepository> whiteLabelRepositoryProvider;

  public CreatePagePresenter_MembersInjector(javax.inject.Provider<IPageHandleUpdater> pageHandleUpdaterProvider, javax.inject.Provider<ProfilePagesContract.TextWithUrlManipulator> textWithUrlManipulatorProvider, javax.inject.Provider<WhiteLabelRepository> whiteLabelRepositoryProvider) {
    this.pageHandleUpdaterProvider = pageHandleUpdaterProvider;
    this.textWithUrlManipulatorProvider = textWithUrlManipulatorProvider;
    this.whiteLabelRepositoryProvider = whiteLabelRepositoryProvider;
  }

  public static MembersInjector<CreatePagePresenter> create(javax.inject.Provider<IPageHandleUpdater> pageHandleUpdaterProvider, javax.inject.Provider<ProfilePagesContract.TextWithUrlManipulator> textWithUrlManipulatorProvider, javax.inject.Provider<WhiteLabelRepository> whiteLabelRepositoryProvider) {
    return new CreatePagePresenter_MembersInjector(pageHandleUpdaterProvider, textWithUrlManipulatorProvider, whiteLabelRepositoryProvider);
  }

  @Override
  public void injectMembers(CreatePagePresenter instance) {
    injectPageHandleUpdater(instance, pageHandleUpdaterProvider.get());
    injectTextWithUrlManipulator(instance, textWithUrlManipulatorProvider.get());
    injectWhiteLabelRepository(instance, whiteLabelRepositoryProvider.get());
  }

  public static void injectPageHandleUpdater(CreatePagePresenter instance, IPageHandleUpdater pageHandleUpdater) {
    instance.pageHandleUpdater = pageHandleUpdater;
  }

  public static void injectTextWithUrlManipulator(CreatePagePresenter instance, ProfilePagesContract.TextWithUrlManipulator textWithUrlManipulator) {
    instance.textWithUrlManipulator = textWithUrlManipulator;
  }

  public static void injectWhiteLabelRepository(CreatePagePresenter instance, WhiteLabelRepository whiteLabelRepository) {
    instance.whiteLabelRepository = whiteLabelRepository;
  }
}
