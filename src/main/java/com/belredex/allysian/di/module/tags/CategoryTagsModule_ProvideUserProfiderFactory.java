package com.belredex.allysian.di.module.tags;

import com.belredex.allysian.ui.tags.categories.CategoryTagsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CategoryTagsModule_ProvideUserProfiderFactory implements Factory<CategoryTagsContract.UserProvider> {
  private final CategoryTagsModule module;

  public CategoryTagsModule_ProvideUserProfiderFactory(CategoryTagsModule module) {
    this.module = module;
  }

  @Override
  public CategoryTagsContract.UserProvider get() {
    return provideUserProfider(module);
  }

  public static CategoryTagsModule_ProvideUserProfiderFactory create(CategoryTagsModule module) {
    return new CategoryTagsModule_ProvideUserProfiderFactory(module);
  }

  public static CategoryTagsContract.UserProvider provideUserProfider(CategoryTagsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserProfider());
  }
}
