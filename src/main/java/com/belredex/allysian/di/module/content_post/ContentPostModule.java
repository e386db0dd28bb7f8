package com.belredex.allysian.di.module.content_post;

import android.content.Context;

import com.belredex.allysian.di.module.app.AppModule;
import com.belredex.allysian.ui.post.IMissionWidgetMetadataGenerator;
import com.belredex.allysian.ui.post.IMissionWidgetViewGenerator;
import com.belredex.allysian.ui.post.MissionWidgetLayoutContract;
import com.belredex.allysian.ui.post.MissionWidgetLayoutPresenter;
import com.belredex.allysian.ui.post.MissionWidgetMetadataGenerator;
import com.belredex.allysian.ui.post.MissionWidgetViewGenerator;

import dagger.Module;
import dagger.Provides;

/**
 * The mission widget of the post screens: its metadata, its views and its presenter.
 */
@Module
public class ContentPostModule {

    @Provides
    public IMissionWidgetMetadataGenerator provideMissionWidgetMetadataGenerator(Context context, AppModule.ILoggerImpl logger,
                                                                                 AppModule.AppStringResourceManager stringResourceManager) {
        return new MissionWidgetMetadataGenerator(context, logger, stringResourceManager);
    }

    @Provides
    public IMissionWidgetViewGenerator provideMissionWidgetViewGenerator(Context context, AppModule.ILoggerImpl logger,
                                                                         IMissionWidgetMetadataGenerator metadataGenerator) {
        return new MissionWidgetViewGenerator(context, logger, metadataGenerator);
    }

    @Provides
    public MissionWidgetLayoutContract.Presenter provideMissionWidgetLayoutPresenter(Context context, AppModule.ILoggerImpl logger,
                                                                                     AppModule.AppStringResourceManager stringResourceManager) {
        return new MissionWidgetLayoutPresenter(context, logger, stringResourceManager);
    }
}
