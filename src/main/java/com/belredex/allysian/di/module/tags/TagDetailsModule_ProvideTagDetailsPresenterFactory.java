package com.belredex.allysian.di.module.tags;

import com.belredex.allysian.ui.tags.details.TagDetailsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TagDetailsModule_ProvideTagDetailsPresenterFactory implements Factory<TagDetailsPresenter> {
  private final TagDetailsModule module;

  public TagDetailsModule_ProvideTagDetailsPresenterFactory(TagDetailsModule module) {
    this.module = module;
  }

  @Override
  public TagDetailsPresenter get() {
    return provideTagDetailsPresenter(module);
  }

  public static TagDetailsModule_ProvideTagDetailsPresenterFactory create(TagDetailsModule module) {
    return new TagDetailsModule_ProvideTagDetailsPresenterFactory(module);
  }

  public static TagDetailsPresenter provideTagDetailsPresenter(TagDetailsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTagDetailsPresenter());
  }
}
