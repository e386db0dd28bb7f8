package com.belredex.allysian.di.module.liker;

import com.belredex.allysian.ui.common.liker.LikerPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * The presenter of the list of users who liked a post.
 */
@Module
public class LikerModule {

    @Provides
    public LikerPresenter provideLikerPresenter() {
        return new LikerPresenter();
    }
}
