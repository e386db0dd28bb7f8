package com.belredex.allysian.di.module.groups;

import android.content.Context;
import com.belredex.allysian.ui.groups.profile.ProfilePagesPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfilePagesModule_ProvideProfilePagesPresenterFactory implements Factory<ProfilePagesPresenter> {
  private final ProfilePagesModule module;

  private final Provider<Context> contextProvider;

  public ProfilePagesModule_ProvideProfilePagesPresenterFactory(ProfilePagesModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ProfilePagesPresenter get() {
    return provideProfilePagesPresenter(module, contextProvider.get());
  }

  public static ProfilePagesModule_ProvideProfilePagesPresenterFactory create(ProfilePagesModule module, Provider<Context> contextProvider) {
    return new ProfilePagesModule_ProvideProfilePagesPresenterFactory(module, contextProvider);
  }

  public static ProfilePagesPresenter provideProfilePagesPresenter(ProfilePagesModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideProfilePagesPresenter(context));
  }
}
