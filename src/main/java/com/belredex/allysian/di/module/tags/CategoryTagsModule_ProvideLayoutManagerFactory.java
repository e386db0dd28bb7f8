package com.belredex.allysian.di.module.tags;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CategoryTagsModule_ProvideLayoutManagerFactory implements Factory<LinearLayoutManager> {
  private final CategoryTagsModule module;

  private final Provider<Context> contextProvider;

  public CategoryTagsModule_ProvideLayoutManagerFactory(CategoryTagsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LinearLayoutManager get() {
    return provideLayoutManager(module, contextProvider.get());
  }

  public static CategoryTagsModule_ProvideLayoutManagerFactory create(CategoryTagsModule module, Provider<Context> contextProvider) {
    return new CategoryTagsModule_ProvideLayoutManagerFactory(module, contextProvider);
  }

  public static LinearLayoutManager provideLayoutManager(CategoryTagsModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideLayoutManager(context));
  }
}
