package com.belredex.allysian.di.module.groups;

import android.content.Context;
import com.belredex.allysian.ui.groups.profile.ProfilePagesContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfilePagesModule_ProvideTextWithUrlManipulatorFactory implements Factory<ProfilePagesContract.TextWithUrlManipulator> {
  private final ProfilePagesModule module;

  private final Provider<Context> contextProvider;

  public ProfilePagesModule_ProvideTextWithUrlManipulatorFactory(ProfilePagesModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ProfilePagesContract.TextWithUrlManipulator get() {
    return provideTextWithUrlManipulator(module, contextProvider.get());
  }

  public static ProfilePagesModule_ProvideTextWithUrlManipulatorFactory create(ProfilePagesModule module, Provider<Context> contextProvider) {
    return new ProfilePagesModule_ProvideTextWithUrlManipulatorFactory(module, contextProvider);
  }

  public static ProfilePagesContract.TextWithUrlManipulator provideTextWithUrlManipulator(ProfilePagesModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideTextWithUrlManipulator(context));
  }
}
