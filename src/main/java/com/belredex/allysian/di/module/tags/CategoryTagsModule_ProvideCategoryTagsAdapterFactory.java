package com.belredex.allysian.di.module.tags;

import com.belredex.allysian.ui.tags.categories.CategoryTagsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CategoryTagsModule_ProvideCategoryTagsAdapterFactory implements Factory<CategoryTagsContract.Adapter> {
  private final CategoryTagsModule module;

  public CategoryTagsModule_ProvideCategoryTagsAdapterFactory(CategoryTagsModule module) {
    this.module = module;
  }

  @Override
  public CategoryTagsContract.Adapter get() {
    return provideCategoryTagsAdapter(module);
  }

  public static CategoryTagsModule_ProvideCategoryTagsAdapterFactory create(CategoryTagsModule module) {
    return new CategoryTagsModule_ProvideCategoryTagsAdapterFactory(module);
  }

  public static CategoryTagsContract.Adapter provideCategoryTagsAdapter(CategoryTagsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCategoryTagsAdapter());
  }
}
