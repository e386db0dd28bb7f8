package com.belredex.allysian.ui.post;

import android.content.Context;

import com.altazo.responses.MissionWidgetMetadata;
import com.belredex.allysian.di.module.app.AppModule;

/**
 * Gives the mission widget the metadata that the server sent with the post's content.
 */
public class MissionWidgetMetadataGenerator implements IMissionWidgetMetadataGenerator {

    protected final Context context;
    protected final AppModule.ILoggerImpl logger;
    protected final AppModule.AppStringResourceManager stringResourceManager;

    public MissionWidgetMetadataGenerator(Context context, AppModule.ILoggerImpl logger,
                                          AppModule.AppStringResourceManager stringResourceManager) {
        this.context = context;
        this.logger = logger;
        this.stringResourceManager = stringResourceManager;
    }

    @Override
    public MissionWidgetMetadata generateMetadata(MissionWidgetMetadata source) {
        return source != null ? source : new MissionWidgetMetadata();
    }

    @Override
    public void updateMetadata(MissionWidgetMetadata metadata) {
        if (metadata == null) {
            logger.d(MissionWidgetMetadataGenerator.class.getSimpleName(), "No mission metadata to update");
        }
    }
}
