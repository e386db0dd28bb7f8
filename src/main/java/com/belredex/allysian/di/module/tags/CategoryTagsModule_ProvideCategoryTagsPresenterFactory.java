package com.belredex.allysian.di.module.tags;

import android.content.Context;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.ui.tags.categories.CategoryTagsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CategoryTagsModule_ProvideCategoryTagsPresenterFactory implements Factory<CategoryTagsContract.Presenter> {
  private final CategoryTagsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<WhiteLabelRepository> whiteLabelRepositoryProvider;

  private final Provider<CategoryTagsContract.UserProvider> userProviderProvider;

  private final Provider<CategoryTagsContract.DataModelConverter> dataModelConverterProvider;

  public CategoryTagsModule_ProvideCategoryTagsPresenterFactory(CategoryTagsModule module, Provider<Context> contextProvider, Provider<WhiteLabelRepository> whiteLabelRepositoryProvider, Provider<CategoryTagsContract.UserProvider> userProviderProvider, Provider<CategoryTagsContract.DataModelConverter> dataModelConverterProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.whiteLabelRepositoryProvider = whiteLabelRepositoryProvider;
    this.userProviderProvider = userProviderProvider;
    this.dataModelConverterProvider = dataModelConverterProvider;
  }

  @Override
  public CategoryTagsContract.Presenter get() {
    return provideCategoryTagsPresenter(module, contextProvider.get(), whiteLabelRepositoryProvider.get(), userProviderProvider.get(), dataModelConverterProvider.get());
  }

  public static CategoryTagsModule_ProvideCategoryTagsPresenterFactory create(CategoryTagsModule module, Provider<Context> contextProvider, Provider<WhiteLabelRepository> whiteLabelRepositoryProvider, Provider<CategoryTagsContract.UserProvider> userProviderProvider, Provider<CategoryTagsContract.DataModelConverter> dataModelConverterProvider) {
    return new CategoryTagsModule_ProvideCategoryTagsPresenterFactory(module, contextProvider, whiteLabelRepositoryProvider, userProviderProvider, dataModelConverterProvider);
  }

  public static CategoryTagsContract.Presenter provideCategoryTagsPresenter(CategoryTagsModule instance, Context context, WhiteLabelRepository whiteLabelRepository, CategoryTagsContract.UserProvider userProvider, CategoryTagsContract.DataModelConverter dataModelConverter) {
    return Preconditions.checkNotNullFromProvides(instance.provideCategoryTagsPresenter(context, whiteLabelRepository, userProvider, dataModelConverter));
  }
}
