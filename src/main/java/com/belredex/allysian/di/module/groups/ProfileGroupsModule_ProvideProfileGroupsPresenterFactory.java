package com.belredex.allysian.di.module.groups;

import android.content.Context;
import com.belredex.allysian.ui.groups.profile.ProfileGroupsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileGroupsModule_ProvideProfileGroupsPresenterFactory implements Factory<ProfileGroupsPresenter> {
  private final ProfileGroupsModule module;

  private final Provider<Context> contextProvider;

  public ProfileGroupsModule_ProvideProfileGroupsPresenterFactory(ProfileGroupsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ProfileGroupsPresenter get() {
    return provideProfileGroupsPresenter(module, contextProvider.get());
  }

  public static ProfileGroupsModule_ProvideProfileGroupsPresenterFactory create(ProfileGroupsModule module, Provider<Context> contextProvider) {
    return new ProfileGroupsModule_ProvideProfileGroupsPresenterFactory(module, contextProvider);
  }

  public static ProfileGroupsPresenter provideProfileGroupsPresenter(ProfileGroupsModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideProfileGroupsPresenter(context));
  }
}
