package com.belredex.allysian.ui.post;

import android.content.Context;

import com.altazo.responses.MissionWidgetMetadata;
import com.belredex.allysian.di.module.app.AppModule;

/**
 * A metadata generator for trying the widget out: the post screens replace the server's metadata
 * with the one it makes.
 */
public class TestMissionWidgetMetadataGenerator extends MissionWidgetMetadataGenerator {

    public TestMissionWidgetMetadataGenerator(Context context, AppModule.ILoggerImpl logger,
                                              AppModule.AppStringResourceManager stringResourceManager) {
        super(context, logger, stringResourceManager);
    }

    @Override
    public MissionWidgetMetadata generateMetadata(MissionWidgetMetadata source) {
        return new MissionWidgetMetadata();
    }
}
