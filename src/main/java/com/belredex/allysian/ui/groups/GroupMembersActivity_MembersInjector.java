package com.belredex.allysian.ui.groups;

import dagger.MembersInjector;

public final class GroupMembersActivity_MembersInjector implements MembersInjector<GroupMembersActivity> {
  private final javax.inject.Provider<GroupMembersPresenter> groupMembersPresenterProvider;

  public GroupMembersActivity_MembersInjector(javax.inject.Provider<GroupMembersPresenter> groupMembersPresenterProvider) {
    this.groupMembersPresenterProvider = groupMembersPresenterProvider;
  }

  public static MembersInjector<GroupMembersActivity> create(javax.inject.Provider<GroupMembersPresenter> groupMembersPresenterProvider) {
    return new GroupMembersActivity_MembersInjector(groupMembersPresenterProvider);
  }

  @Override
  public void injectMembers(GroupMembersActivity instance) {
    injectGroupMembersPresenter(instance, groupMembersPresenterProvider.get());
  }

  public static void injectGroupMembersPresenter(GroupMembersActivity instance, GroupMembersPresenter groupMembersPresenter) {
    instance.groupMembersPresenter = groupMembersPresenter;
  }
}
