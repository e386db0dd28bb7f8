package com.belredex.allysian.di.module.groups;

import com.belredex.allysian.domain.repository.ContactsRepository;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.ui.groups.PageMembersPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PageMembersModule_ProvidePageMembersPresenterFactory implements Factory<PageMembersPresenter> {
  private final PageMembersModule module;

  private final Provider<WhiteLabelRepository> whiteLabelRepositoryProvider;

  private final Provider<ContactsRepository> contactsRepositoryProvider;

  public PageMembersModule_ProvidePageMembersPresenterFactory(PageMembersModule module, Provider<WhiteLabelRepository> whiteLabelRepositoryProvider, Provider<ContactsRepository> contactsRepositoryProvider) {
    this.module = module;
    this.whiteLabelRepositoryProvider = whiteLabelRepositoryProvider;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
  }

  @Override
  public PageMembersPresenter get() {
    return providePageMembersPresenter(module, whiteLabelRepositoryProvider.get(), contactsRepositoryProvider.get());
  }

  public static PageMembersModule_ProvidePageMembersPresenterFactory create(PageMembersModule module, Provider<WhiteLabelRepository> whiteLabelRepositoryProvider, Provider<ContactsRepository> contactsRepositoryProvider) {
    return new PageMembersModule_ProvidePageMembersPresenterFactory(module, whiteLabelRepositoryProvider, contactsRepositoryProvider);
  }

  public static PageMembersPresenter providePageMembersPresenter(PageMembersModule instance, WhiteLabelRepository whiteLabelRepository, ContactsRepository contactsRepository) {
    return Preconditions.checkNotNullFromProvides(instance.providePageMembersPresenter(whiteLabelRepository, contactsRepository));
  }
}
