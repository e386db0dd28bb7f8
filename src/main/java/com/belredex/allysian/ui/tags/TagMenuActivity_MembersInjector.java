package com.belredex.allysian.ui.tags;

import dagger.MembersInjector;

public final class TagMenuActivity_MembersInjector implements MembersInjector<TagMenuActivity> {
  private final javax.inject.Provider<TagsPresenter> tagsPresenterProvider;

  public TagMenuActivity_MembersInjector(javax.inject.Provider<TagsPresenter> tagsPresenterProvider) {
    this.tagsPresenterProvider = tagsPresenterProvider;
  }

  public static MembersInjector<TagMenuActivity> create(javax.inject.Provider<TagsPresenter> tagsPresenterProvider) {
    return new TagMenuActivity_MembersInjector(tagsPresenterProvider);
  }

  @Override
  public void injectMembers(TagMenuActivity instance) {
    injectTagsPresenter(instance, tagsPresenterProvider.get());
  }

  public static void injectTagsPresenter(TagMenuActivity instance, TagsPresenter tagsPresenter) {
    instance.tagsPresenter = tagsPresenter;
  }
}
