package com.belredex.allysian.ui.groups;

import dagger.MembersInjector;

public final class PageMembersActivity_MembersInjector implements MembersInjector<PageMembersActivity> {
  private final javax.inject.Provider<PageMembersPresenter> pageMembersPresenterProvider;

  public PageMembersActivity_MembersInjector(javax.inject.Provider<PageMembersPresenter> pageMembersPresenterProvider) {
    this.pageMembersPresenterProvider = pageMembersPresenterProvider;
  }

  public static MembersInjector<PageMembersActivity> create(javax.inject.Provider<PageMembersPresenter> pageMembersPresenterProvider) {
    return new PageMembersActivity_MembersInjector(pageMembersPresenterProvider);
  }

  @Override
  public void injectMembers(PageMembersActivity instance) {
    injectPageMembersPresenter(instance, pageMembersPresenterProvider.get());
  }

  public static void injectPageMembersPresenter(PageMembersActivity instance, PageMembersPresenter pageMembersPresenter) {
    instance.pageMembersPresenter = pageMembersPresenter;
  }
}
