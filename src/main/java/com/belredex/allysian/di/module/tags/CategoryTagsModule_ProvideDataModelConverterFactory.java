package com.belredex.allysian.di.module.tags;

import com.belredex.allysian.ui.tags.categories.CategoryTagsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CategoryTagsModule_ProvideDataModelConverterFactory implements Factory<CategoryTagsContract.DataModelConverter> {
  private final CategoryTagsModule module;

  public CategoryTagsModule_ProvideDataModelConverterFactory(CategoryTagsModule module) {
    this.module = module;
  }

  @Override
  public CategoryTagsContract.DataModelConverter get() {
    return provideDataModelConverter(module);
  }

  public static CategoryTagsModule_ProvideDataModelConverterFactory create(CategoryTagsModule module) {
    return new CategoryTagsModule_ProvideDataModelConverterFactory(module);
  }

  public static CategoryTagsContract.DataModelConverter provideDataModelConverter(CategoryTagsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDataModelConverter());
  }
}
