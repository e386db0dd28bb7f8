package com.belredex.allysian.di.module.liker;

import com.belredex.allysian.ui.common.liker.LikerPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LikerModule_ProvideLikerPresenterFactory implements Factory<LikerPresenter> {
  private final LikerModule module;

  public LikerModule_ProvideLikerPresenterFactory(LikerModule module) {
    this.module = module;
  }

  @Override
  public LikerPresenter get() {
    return provideLikerPresenter(module);
  }

  public static LikerModule_ProvideLikerPresenterFactory create(LikerModule module) {
    return new LikerModule_ProvideLikerPresenterFactory(module);
  }

  public static LikerPresenter provideLikerPresenter(LikerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLikerPresenter());
  }
}
