package com.belredex.allysian.di.module.tags;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.data.database.homedata.tagsv2.DefaultTagsV2SaverForProfile;
import com.belredex.allysian.data.database.homedata.tagsv2.interfaces.ITagsV2SaverForProfile;
import com.belredex.allysian.data.repository.TagsDataRepository;
import com.belredex.allysian.di.module.app.AppModule;
import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;
import com.belredex.allysian.domain.interactor.chat.ChatInteractor;
import com.belredex.allysian.domain.interactor.wl_settings.GetBrandingColor;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.ui.tags.TagsPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * The tag menu's presenter and the saver of the profile's tags.
 */
@Module
public class TagMenuModule {

    @Provides
    public TagsPresenter provideTagPresenter(WhiteLabelRepository whiteLabelRepository, ChatInteractor chatInteractor) {
        return new TagsPresenter(new GetBrandingColor(whiteLabelRepository, new JobExecutor(), new UIThread()),
                new TagsDataRepository(Dependencies.getServerAPI()), chatInteractor);
    }

    @Provides
    public ITagsV2SaverForProfile getProfileTagsV2Saver(AppModule.ILoggerImpl logger) {
        return new DefaultTagsV2SaverForProfile(logger);
    }
}
