package com.belredex.allysian.di.module.tags;

import com.belredex.allysian.ui.tags.details.TagDetailsPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * The tag details screen's presenter.
 */
@Module
public class TagDetailsModule {

    @Provides
    public TagDetailsPresenter provideTagDetailsPresenter() {
        return new TagDetailsPresenter();
    }
}
