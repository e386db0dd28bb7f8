package com.belredex.allysian.di.module.groups;

import android.content.Context;
import com.belredex.allysian.ui.groups.injectables.interfaces.IPageHandleUpdater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfilePagesModule_ProvidePageHandleUpdatorFactory implements Factory<IPageHandleUpdater> {
  private final ProfilePagesModule module;

  private final Provider<Context> contextProvider;

  public ProfilePagesModule_ProvidePageHandleUpdatorFactory(ProfilePagesModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IPageHandleUpdater get() {
    return providePageHandleUpdator(module, contextProvider.get());
  }

  public static ProfilePagesModule_ProvidePageHandleUpdatorFactory create(ProfilePagesModule module, Provider<Context> contextProvider) {
    return new ProfilePagesModule_ProvidePageHandleUpdatorFactory(module, contextProvider);
  }

  public static IPageHandleUpdater providePageHandleUpdator(ProfilePagesModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providePageHandleUpdator(context));
  }
}
